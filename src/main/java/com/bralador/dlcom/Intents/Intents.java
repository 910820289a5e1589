/*
 * Turns device events into Android broadcasts. Each public send method creates an Intent carrying
 * one action string from this class and adds any extras specific to the event. It then hands the
 * Intent to broadCast, which adds the device serial, logs the Intent and sends it through the
 * given Context. Receivers match on the action constants and read extras by the key constants
 * declared here, so both sides must use identical strings.
 */
package com.bralador.dlcom.Intents;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReportPending;

public class Intents {

    public static final String LOG_TAG = "Intents";

    /**
     * Action strings are the contract with receivers: changing one means every filter registered
     * for the old value stops matching.
     */
    public static final String INTENT_ACTION_CONNECTION_OPENED = "com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.OPENED";
    public static final String INTENT_ACTION_CONNECTION_CLOSED = "com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.CLOSED";

    public static final String INTENT_EXTRA_SERIAL = "serial";

    /**
     * Key for a free-text message; the unit-error, connection-closed and connection-opened intents
     * all put their message argument under it.
     */
    public static final String INTENT_EXTRA_MESSAGE = "errorMessage";

    public static final String INTENT_ACTION_MILKING_REPORT_RECEIVED = "com.bralador.dlcom.message.milkingreport.RECEIVED";

    public static final String INTENT_ACTION_MILKING_REPORT_PENDING = "com.bralador.dlcom.message.milkingreport.PENDING";

    public static final String INTENT_EXTRA_PARLOR = "parlor";
    public static final String INTENT_EXTRA_MP = "milkingPointNumber";
    public static final String INTENT_EXTRA_NUM_PENDING_REPORTS = "numberOfPendingMilkingReports";

    public static final String INTENT_ACTION_MILKING_UNIT_ERROR = "com.bralador.dlcom.message.milkingunit.ERROR";

    /**
     * Copies the parlor, milking point and pending-report count out of the message into three
     * extras before broadcasting.
     */
    public static void sendMilkingReportPendingIntent(Context context, String serial, MilkingReportPending mreport) {
        Intent intent = new Intent(INTENT_ACTION_MILKING_REPORT_PENDING);
        intent.putExtra(INTENT_EXTRA_PARLOR, mreport.getParlor());
        intent.putExtra(INTENT_EXTRA_MP, mreport.getMilkingPoint());
        intent.putExtra(INTENT_EXTRA_NUM_PENDING_REPORTS, mreport.getNumberOfPendingReports());

        broadCast(context, intent, serial);
    }

    public static void sendMilkingReportReceivedIntent(Context context, String serial) {
        Intent intent = new Intent(INTENT_ACTION_MILKING_REPORT_RECEIVED);
        broadCast(context, intent, serial);
    }

    public static void sendMilkingUnitError(Context context, String serial, String errorMessage) {
        Intent intent = new Intent(INTENT_ACTION_MILKING_UNIT_ERROR);
        intent.putExtra(INTENT_EXTRA_MESSAGE, errorMessage);

        broadCast(context, intent, serial);
    }

    public static void sendBluetoothDeviceConnectionClosed(Context context, String serial, String errorMessage) {
        Intent intent = new Intent(INTENT_ACTION_CONNECTION_CLOSED);
        intent.putExtra(INTENT_EXTRA_MESSAGE, errorMessage);

        broadCast(context, intent, serial);
    }

    public static void sendBluetoothDeviceConnectionEstablished(Context context, String serial, String errorMessage) {
        Intent intent = new Intent(INTENT_ACTION_CONNECTION_OPENED);
        intent.putExtra(INTENT_EXTRA_MESSAGE, errorMessage);

        broadCast(context, intent, serial);
    }

    /**
     * The serial is added after the caller's extras, so any value already stored under the serial
     * key is overwritten; the serial also prefixes the debug log line.
     */
    private static void broadCast(Context context, Intent intent, String serial) {
        intent.putExtra(INTENT_EXTRA_SERIAL, serial);
        Log.d(LOG_TAG, "[" + serial + "] Broadcasting " + intent);
        context.sendBroadcast(intent);
    }
}
