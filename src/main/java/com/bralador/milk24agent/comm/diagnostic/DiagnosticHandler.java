/*
 * Sends a diagnostic report from a dedicated background thread every 20 minutes while pinging is
 * started. Each handled message queues the next one first and then sends the report. After
 * stopPing the message in flight still sends, but no further one is queued. The single instance
 * starts its HandlerThread on first use.
 */
package com.bralador.milk24agent.comm.diagnostic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bralador.milk24agent.models.dao.MilkReportDao;
import com.bralador.milk24agent.utils.BluetoothUtils;

public class DiagnosticHandler extends Handler {

    private static DiagnosticHandler instance;

    private static final String TAG = DiagnosticHandler.class.toString();

    private static final int DELAY = 20 * 60 * 1000; // 20 minutes

    private boolean mStarted;

    public static DiagnosticHandler getInstance() {
        if (instance == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            instance = new DiagnosticHandler(thread.getLooper());
        }
        return instance;
    }

    private DiagnosticHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The next ping is queued before the blocking upload starts, so a slow or failing send
        // does not delay or break the chain.
        if (mStarted)
            sendEmptyMessageDelayed(0, DELAY);
        DiagnosticClient.getClient().send(BluetoothUtils.getUtils().getPairedUnits(), MilkReportDao.countReports(),
                BluetoothUtils.getUtils().getConnectedDevices());
    }

    /**
     * Calls made while pinging is already started are ignored. A ping still queued from before a
     * stopPing is dropped, so only one chain of pings runs.
     */
    public synchronized void startPing() {
        if (!mStarted) {
            mStarted = true;
            removeMessages(0);
            sendEmptyMessage(0);
        }
    }

    public synchronized void stopPing() {
        mStarted = false;
    }
}
