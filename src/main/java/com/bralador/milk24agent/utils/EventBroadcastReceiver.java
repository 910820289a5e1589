/*
 * Listens for app-wide broadcasts about Bluetooth discovery, milking report arrival and connection
 * state. Connection and pending-report broadcasts only show a toast. A received-report broadcast
 * looks up the unit by serial in BluetoothUtils and copies its latest report, with its flow events
 * and events, into Realm in one transaction. It then asks SyncClient to sync and bumps the
 * received-report counter in Preferences. RegisterBroadcastReceiver must run before broadcasts can
 * arrive, and shutdownBroadcastReceiver removes all five registrations at once.
 */
package com.bralador.milk24agent.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.bralador.dlcom.Device.MilkingUnitGladiator;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.comm.sync.SyncClient;
import com.bralador.milk24agent.models.EventObject;
import com.bralador.milk24agent.models.FlowEventObject;
import com.bralador.milk24agent.models.MilkReportObject;

import io.realm.Realm;

public class EventBroadcastReceiver extends BroadcastReceiver {
    private final static String LOG_TAG = "EventBroadcastReceiver";

    /**
     * Registers the same instance once per filter; a single unregisterReceiver call later removes
     * every registration.
     */
    public void RegisterBroadcastReceiver() {

        IntentFilter BTFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter MRFilter = new IntentFilter("com.bralador.dlcom.message.milkingreport.RECEIVED");
        IntentFilter MRPendingFilter = new IntentFilter("com.bralador.dlcom.message.milkingreport.PENDING");

        IntentFilter BTBaseClosedFilter = new IntentFilter("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.CLOSED");
        IntentFilter BTBaseOpenedFilter = new IntentFilter("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.OPENED");

        // Register the receiver

        MilkAgentApplication.getInstance().registerReceiver(this, BTFilter);
        MilkAgentApplication.getInstance().registerReceiver(this, MRFilter);
        MilkAgentApplication.getInstance().registerReceiver(this, MRPendingFilter);
        MilkAgentApplication.getInstance().registerReceiver(this, BTBaseClosedFilter);
        MilkAgentApplication.getInstance().registerReceiver(this, BTBaseOpenedFilter);
    }

    public void shutdownBroadcastReceiver() {
        MilkAgentApplication.getInstance().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dispatches on the action string, which must match the filter strings used at
        // registration; any other action falls through unhandled.
        String action = intent.getAction();
        Log.i(LOG_TAG, "Got INTENT " + action);

        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            bluetoothEventReceived(intent);
        } else if ("com.bralador.dlcom.message.milkingreport.RECEIVED".equals(action)) {
            MilkingReportEventReceived(intent);
        } else if ("com.bralador.dlcom.message.milkingreport.PENDING".equals(action)) {
            MilkingReportPendingEventReceived(intent);
        }else if ("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.CLOSED".equals(action)) {
            bluetoothConnectionException(intent);
        }else if ("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.OPENED".equals(action)) {
            bluetoothConnectionOpened(intent);
        }

    }

    private void bluetoothConnectionException(Intent intent) {
        String unitSerial = intent.getStringExtra("serial");
        Toast.makeText(MilkAgentApplication.getInstance(), "Connection to " + unitSerial + " stopped", Toast.LENGTH_LONG).show();
    }

    private void bluetoothConnectionOpened(Intent intent) {
        String unitSerial = intent.getStringExtra("serial");
        Toast.makeText(MilkAgentApplication.getInstance(), "Connection to " + unitSerial + " established", Toast.LENGTH_LONG).show();
    }

    private void bluetoothEventReceived(Intent intent){
    }

    private void MilkingReportPendingEventReceived(Intent intent) {
        String unitSerial = intent.getStringExtra("serial");
        // Missing extras default to 0, so the toast would read p:0, mp:0.
        int parlor = intent.getIntExtra("parlor", 0);
        int mpNumber = intent.getIntExtra("milkingPointNumber", 0);
        Toast.makeText(MilkAgentApplication.getInstance(), "Fetching milk report p:" + parlor + ", mp:" + mpNumber + " from " + unitSerial, Toast.LENGTH_LONG).show();
    }


    private void MilkingReportEventReceived(Intent intent){
        Log.i("MilkReport", "received");
        String unitSerial = intent.getStringExtra("serial");

        // The unit must already be in the BluetoothUtils registry. A serial that is not there
        // drops the broadcast silently.
        MilkingUnitGladiator milkingUnit = BluetoothUtils.getUtils().getMilkingUnitGladiators().get(unitSerial);

        if (milkingUnit == null) {
            return;
        }

        MilkingReport milkReport = milkingUnit.getMilkReport();

        if(milkReport != null){
            // Locks on this receiver so that only one save, sync and count sequence runs at a
            // time.
            synchronized (this){
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // The report and its child objects are built while the transaction is open, before
                // save writes them through this realm.
                final MilkReportObject milkReportOb = new MilkReportObject(milkReport);

                MilkingReport.FlowEvent[] flowEvents = milkReport.getFlowEvents();
                for (MilkingReport.FlowEvent flowEvent : flowEvents) {
                    final FlowEventObject flow = new FlowEventObject(flowEvent);
                    milkReportOb.addFlowEvent(flow);
                }

                MilkingReport.Event[] events = milkReport.getEvents();
                for (MilkingReport.Event event : events) {
                    final EventObject eventObject = new EventObject(event);
                    milkReportOb.addEvent(eventObject);
                }

                milkReportOb.save(realm,true);
                // Commits only after every flow event and event has been attached, so the report
                // is stored together with its children.
                realm.commitTransaction();

                realm.close();

                // Sync is requested only after the commit, so the new report is already persisted
                // when it runs.
                SyncClient.getClient().transceiverSync();

                Log.i("MilkReport", "received 2");

                // If saving throws, execution never reaches here and the counter stays unchanged.
                Preferences.countRawReportReceived();
            }
        }
    }
}
