package com.bralador.dlcom.Device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.bralador.dlcom.Bluetooth.BluetoothConnectionMonitor;
import com.bralador.dlcom.Bluetooth.BluetoothDeviceConnection;
import com.bralador.dlcom.Bluetooth.BluetoothFrame;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReportPending;
import com.bralador.dlcom.Dlib.Message.Concrete.SendMilkingReport;
import com.bralador.dlcom.Dlib.Message.Concrete.StreamMilkingReport;
import com.bralador.dlcom.Dlib.Message.Concrete.Time;
import com.bralador.dlcom.Dlib.Message.Concrete.TimeOffset;
import com.bralador.dlcom.Dlib.Message.Message;
import com.bralador.dlcom.Dlib.Message.MessageDefinition;
import com.bralador.dlcom.Dlib.Message.MessageReceiver;
import com.bralador.dlcom.Intents.Intents;
import com.bralador.dlcom.Utils.Constants;

import java.util.Date;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks message, connection and activity for a single Milking robot.
 */

public class MilkingUnitGladiator implements  Runnable, BluetoothConnectionMonitor {

    /**
     * Devices are matched on this prefix anywhere in their name, and the constructor cuts it off
     * the name to get the serial number.
     */
    public static final String bluetoothDeviceNamePrefix = "BralaDor_94082780";

    public static final String articleNumber = "94082780";

    public static final String LOG_TAG = "MilkingUnitGladiator";

    // Keep track of threaded runnable.
    private final AtomicBoolean shouldBeRunning = new AtomicBoolean(false);
    private final AtomicBoolean autoConnect = new AtomicBoolean(false);
    private final AtomicBoolean isStarted = new AtomicBoolean(false);

    // Minimum time in ms between two milk report requests.
    private static final long MIN_TIME_BETWEEN_FETCH_MILKING_REPORTS = 1000;
    /**
     * This starts at 0, so the first request always passes the interval check.
     */
    private long fetchingMilkReportStart;

    private Thread messageWorker;
    private BluetoothDeviceConnection bluetoothDeviceConnection;
    private String serialNumber;

    private Context context;

    private MessageReceiver messageReceiver;
    private MilkingReport receivingMilkingReport;

    private Queue<MilkingReport> milkingReports = new ConcurrentLinkedQueue<>();

    // What messages should this milking unit be subscribed to
    private static MessageDefinition[] subscribeMessages =
            new MessageDefinition[]{
                    MessageDefinition.STREAM_MILKING_REPORT_BASE,
                    MessageDefinition.TIME_REQUEST,
                    MessageDefinition.MILKING_REP_PENDING_MSG
            };

    private boolean getMilkingReportsAutomatically = true;

    // Delay before attempting to reestablish an lost connection,
    // it is set to the default value when constructed.
    // It can be changed run-time.
    private static int defaultTimeOutBetweenConnectionAttempt = 9000;
    /**
     * Each unit copies the static default when constructed, so changing the default later affects
     * only units built afterwards.
     */
    private int timeOutBetweenConnectionAttempt = defaultTimeOutBetweenConnectionAttempt;


    /**
     * Use this method to determine if a blue tooth device should be a candidate for
     * retrieving milking data from.
     */
    public static boolean bluetoothDeviceIsAMilkingUnitGladiator(BluetoothDevice bluetoothDevice)
    {
        // Devices that report no name are never candidates.
        if(bluetoothDevice==null || bluetoothDevice.getName() == null)
            return false;
        return bluetoothDevice.getName().contains(bluetoothDeviceNamePrefix);
    }

    public boolean isStarted()
    {
        return isStarted.get();
    }

    /**
     * If {@code autoConnect} connection is retried when lost, otherwise a closed connection will
     * trigger a full stop.
     */
    public synchronized boolean start(boolean autoConnect)
    {
        // isStarted is cleared only when run() exits. Right after stop(), start() may still return
        // false until the old worker has finished.
        if(isStarted.get())
            return false;

        isStarted.set(true);
        shouldBeRunning.set(true);
        this.autoConnect.set(autoConnect);

        Log.e(LOG_TAG, "[" + serialNumber + "] Starting Message worker <" + Thread.currentThread().getName() + ">");
        messageWorker = new Thread(this);
        messageWorker.setName("MessageWorker_" + serialNumber + "  " + Thread.currentThread().getName());
        messageWorker.setDaemon(true);
        messageWorker.start();
        return true;
    }

    public boolean isRunning() {
        return shouldBeRunning.get();
    }

    public synchronized boolean stop()
    {
        if(!isStarted.get())
            return false;

        // autoConnect is cleared first, so the worker leaves its retry loop instead of
        // reconnecting.
        autoConnect.set(false);
        boolean val = stopInternal();

        Log.i(LOG_TAG, "[" + serialNumber + "] Stopped ");

        return val;
    }

    private boolean stopInternal()
    {
        // Returns false if a stop is already under way. The interrupt wakes the worker from a
        // blocking call that throws InterruptedException, or from the reconnect wait.
        if (!shouldBeRunning.get())
            return false;

        shouldBeRunning.set(false);
        messageWorker.interrupt();

        Log.i(LOG_TAG, "[" + serialNumber + "] Internal stop ");

        return true;
    }

    /**
     * This will trigger a bluetooth reply containing a milking report,
     * this reply will be asynchronously received by the message worker.
     *
     * If the previous request was sent less than MIN_TIME_BETWEEN_FETCH_MILKING_REPORTS ago it does nothing
     */

    public void sendGetMilkReportRequest(SendMilkingReport sendMilkingReport) {
        Date date = new Date();

        // Requests within the minimum interval are dropped.
        if( date.getTime() - fetchingMilkReportStart <  MIN_TIME_BETWEEN_FETCH_MILKING_REPORTS) {
            return;  // to soon since last time
        } else {
            fetchingMilkReportStart = date.getTime();
            BluetoothFrame send = new BluetoothFrame(sendMilkingReport.getFrameData());
            bluetoothDeviceConnection.send(send);
        }
    }

    /**
     * Handle a milking report pending message. If reports are fetched automatically a request is
     * sent, otherwise an intent about the pending report is sent to subscribers.
     */

    private void handle_MILKING_REP_PENDING_MSG_message(Message message)
    {
        MilkingReportPending milkingReportPending = new MilkingReportPending(message);

        if(isGetMilkingReportsAutomatically()) {
            Log.d(LOG_TAG, "[" + serialNumber + "] Milk report pending, sending request");
            SendMilkingReport sendMilkingReport =
                    new SendMilkingReport(milkingReportPending.getParlor(), milkingReportPending.getMilkingPoint());
            sendGetMilkReportRequest(sendMilkingReport);
        } else {
            Intents.sendMilkingReportPendingIntent(context, this.getSerialNumber(), milkingReportPending);
        }
    }

    /**
     * Send reply to time request
     */

    private void handle_TIME_REQUEST_message(Message message)
    {
        Log.d(LOG_TAG, "[" + serialNumber + "] Hey, what time is it!");

        Date date = new Date();

        Time time =
                new Time(date);
        // Time is sent before TimeOffset, and both are built from the same Date, so they describe
        // the same instant.
        BluetoothFrame sendTime = new BluetoothFrame(time.getFrameData());
        bluetoothDeviceConnection.send(sendTime);

        TimeOffset timeOffset =
                new TimeOffset(date);
        BluetoothFrame sendTimeOffset = new BluetoothFrame(timeOffset.getFrameData());
        bluetoothDeviceConnection.send(sendTimeOffset);

    }

    /**
     * Handle a milk report message. This could be an open, data, abort or close message.
     */

    private void handle_STREAM_MILKING_REPORT_BASE_message(Message message)
    {
        boolean sendReply = true;
        boolean closeReportStream = false;

        // A message type with no case below is still acknowledged.
        switch (message.getMessageType())
        {

            case Constants.MT_STREAM_OPEN:

                Log.d(LOG_TAG, "[" + serialNumber + "] Milking report Open Stream");

                // Start off a new milking report.
                receivingMilkingReport = new MilkingReport(serialNumber);
                break;

            case Constants.MT_STREAM_DATA:
                Log.d(LOG_TAG, "[" + serialNumber + "] Milking report Data Ok");

                if(receivingMilkingReport != null)
                    receivingMilkingReport.addMessage(message);
                else
                    Log.e(LOG_TAG, "[" + serialNumber + "] Milking report STREAM_DATA outside milking report!");
                break;

            case Constants.MT_STREAM_ABORT:
                Log.e(LOG_TAG, "[" + serialNumber + "] Milking report Abort Stream");
                // An abort is the only message type that is not acknowledged.
                sendReply = false;
                break;

            case Constants.MT_STREAM_CLOSE:
                Log.d(LOG_TAG, "[" + serialNumber + "] Milking report Close Stream");
                closeReportStream = true;
                break;

        }

        // The reply echoes the type of the received message.
        if(sendReply)
        {
            StreamMilkingReport streamMilkingReport = new StreamMilkingReport(message);

            BluetoothFrame ack =
                    streamMilkingReport.createBluetoothFrameStreamReply(message.getMessageType(),(byte)0);
            bluetoothDeviceConnection.send(ack);
        }

        // A close is acknowledged before parsing, so the unit receives the acknowledgement even
        // when parsing fails. A close with no report open, before any open or repeated after a
        // close, has nothing to parse.
        if(closeReportStream && receivingMilkingReport != null)
        {
            if(receivingMilkingReport.parseBML())
                handleNewMilkingReport(receivingMilkingReport);
            else
                sendErrorIntent("Milking report failed BML parsing", true);
            receivingMilkingReport = null;
        }
    }

    /**
     * When the report is received it is added to the report queue and an intent is sent to interested parties.
     */
    private void handleNewMilkingReport(MilkingReport milkingReport)
    {
        try {
            // Reports stay in the queue until they are polled with getMilkReport. The intent only
            // announces that one has arrived.
            milkingReports.add(milkingReport);
        } catch(Exception e) {
            String error = "Failed to add milking report to queue. " + e;
            sendErrorIntent(error,true);
            return;
        }

        Intents.sendMilkingReportReceivedIntent(context, getSerialNumber());
    }

    // create and send an intent with the given string as a parameter, log the string if logError is true
    private void sendErrorIntent(String error, boolean logError)
    {
        if(logError)
            Log.e(LOG_TAG, "[" + serialNumber + "] " + error);

        Intents.sendMilkingUnitError(context, getSerialNumber(), error);
    }

    /**
     * Get a milking report, if null no previous reports AVAILABLE!
     */
    public MilkingReport getMilkReport()
    {
        // Returns the oldest report first, or null when the queue is empty.
        return milkingReports.poll();
    }

    /**
     * returns how many milking reports are waiting in the report queue.
     */
    public int getMilkReportCount()
    {
        // The queue counts by traversal, so the result may be stale while other threads add or
        // poll.
        return milkingReports.size();
    }

    @Override
    public void run() {

        boolean retry = true;

        // Each pass makes one connection attempt. The loop ends once autoConnect is off after a
        // pass.
        while(isStarted.get() && retry) {

            try {
                // Set before connecting, so that a stop() during the attempt is not overwritten.
                shouldBeRunning.set(true);
                if (!bluetoothDeviceConnection.start()) {
                    Log.e(LOG_TAG, "["+ serialNumber + "] FAILED to start bluetoothDeviceConnection");
                    // A failed start is treated as stopped, so the cleanup and retry logic below
                    // still run.
                    shouldBeRunning.set(false);
                } else {
                    // Messaging loop
                    Message message;
                    // This loop ends when stopInternal clears the flag, either from stop() or from
                    // connectionException.
                    while (shouldBeRunning.get()) {

                        message = messageReceiver.getMessage();

                        // A null message is skipped. A message that matches none of the subscribed
                        // definitions is ignored.
                        if(message != null) {
                            // Each kind of received message has its own handling method.

                            // Milking report stream: open report, data and close report.
                            if (MessageDefinition.STREAM_MILKING_REPORT_BASE.matchesCobId(message.getCobId())) {
                                handle_STREAM_MILKING_REPORT_BASE_message(message);
                            }

                            // Its time for our time sync
                            else if (MessageDefinition.TIME_REQUEST.matchesCobId(message.getCobId())) {
                                handle_TIME_REQUEST_message(message);
                            }

                            // A milking report is pending.
                            else if (MessageDefinition.MILKING_REP_PENDING_MSG.matchesCobId(message.getCobId())) {
                                handle_MILKING_REP_PENDING_MSG_message(message);
                            }
                        }
                    }
                }
            }
            catch (InterruptedException e)
            {
                Log.d(LOG_TAG, "["+ serialNumber + "] InterruptedException in Message receiving: " + e);
            }

            // Did the operation stop after the message loop
            if(!shouldBeRunning.get())
            {
                // If the connection was open
                if(bluetoothDeviceConnection.stop()) {
                    Intents.sendBluetoothDeviceConnectionClosed(context, getSerialNumber(), "Connection closed");
                }
            }

            // Determine if to go away or to stay for another round.
            if(autoConnect.get()) {
                // Up to 999 ms of random time is added to the delay. The default of 9000 gives a
                // wait of 9000 to 9999 ms, which spreads out retries from several units.
                Random random  = new Random();
                try {
                    synchronized (messageWorker) {
                        int rand_time = random.nextInt(1000);
                        // wait needs the monitor of messageWorker. An interrupt from stop() ends
                        // the wait early. A total of 0 ms waits until the thread is interrupted or
                        // notified.
                        messageWorker.wait(timeOutBetweenConnectionAttempt + rand_time);
                    }
                } catch (InterruptedException ie) {
                    Log.d(LOG_TAG,"["+ serialNumber + "] Starter Interrupted while waiting to restart");
                }
            }
            // autoConnect is read again after the wait, so a stop() during the wait ends the loop.
            retry = autoConnect.get();
        }
        // Clearing this is what lets start() launch a new worker.
        isStarted.set(false);
        Log.d(LOG_TAG,"["+ serialNumber + "] Receiving worker stopped");
    }

    public boolean isGetMilkingReportsAutomatically() {
        return getMilkingReportsAutomatically;
    }

    public void setGetMilkingReportsAutomatically(boolean getMilkingReportsAutomatically) {
        this.getMilkingReportsAutomatically = getMilkingReportsAutomatically;
    }

    // Constructs a milking unit with the serial number taken from the device name.
    public MilkingUnitGladiator(BluetoothDevice device, Context context)
    {
        String deviceName = device.getName();

        // The serial number is the part of the name after the prefix, e.g. the prefix followed by
        // 1234 gives 1234. A name no longer than the prefix is used whole.
        if(deviceName.length() > bluetoothDeviceNamePrefix.length())
            this.setSerialNumber(device.getName().substring(deviceName.indexOf(bluetoothDeviceNamePrefix) + bluetoothDeviceNamePrefix.length()));
        else
            this.setSerialNumber(deviceName);

        this.context = context;

        // Construct a bluetooth device connection and automatically register this object as
        // monitor so that connection errors are detected and handled.
        bluetoothDeviceConnection = new BluetoothDeviceConnection(device, this);

        messageReceiver = new MessageReceiver(subscribeMessages);
        bluetoothDeviceConnection.registerMessageReceiver(messageReceiver);
    }


    public static void setDefaultTimeOutBetweenConnectionAttempt(int timeOut_ms)
    {
        defaultTimeOutBetweenConnectionAttempt = timeOut_ms;
    }

    public static int getDefaultTimeOutBetweenConnectionAttempt(int timeOut_ms)
    {
        return defaultTimeOutBetweenConnectionAttempt;
    }

    public void setTimeOutBetweenConnectionAttempt(int timeOut_ms)
    {
        timeOutBetweenConnectionAttempt = timeOut_ms;
    }

    public int getTimeOutBetweenConnectionAttempt()
    {
        return timeOutBetweenConnectionAttempt;
    }


    @Override
    public void connectionException(String reason) {
        // Make sure we are flagged as stopping!
        stopInternal();
        Intents.sendBluetoothDeviceConnectionClosed(context,this.getSerialNumber(),reason);
    }

    @Override
    public void connectionEstablished(String reason) {
        Intents.sendBluetoothDeviceConnectionEstablished(context,this.getSerialNumber(),reason);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isAutoConnect() {
        return autoConnect.get();
    }
}
