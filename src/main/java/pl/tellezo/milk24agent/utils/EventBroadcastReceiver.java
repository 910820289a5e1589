/*
 * Listens for milking unit broadcasts while registered on the application context. It shows toasts
 * for connection and pending-report events. On a received report it pulls the report from the
 * matching unit, stores it in Realm with its flow events and events, then starts a sync and bumps
 * the received counter. RegisterBroadcastReceiver must run before any intent can arrive, and
 * shutdownBroadcastReceiver undoes it; the same receiver object is registered once per filter,
 * five times in all.
 */
package pl.tellezo.milk24agent.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.bralador.dlcom.Device.MilkingUnitGladiator;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;

import io.realm.Realm;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.comm.sync.SyncClient;
import pl.tellezo.milk24agent.models.EventObject;
import pl.tellezo.milk24agent.models.FlowEventObject;
import pl.tellezo.milk24agent.models.MilkReportObject;

public class EventBroadcastReceiver extends BroadcastReceiver {
	
	private static final String LOG_TAG = "EventBroadcastReceiver";

    public EventBroadcastReceiver() {
	}

    /**
     * Each action gets its own filter; the action strings must match the ones compared in
     * onReceive exactly, or the intent is never dispatched.
     */
    public void RegisterBroadcastReceiver(){
    	IntentFilter deviceFoundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter reportReceivedFilter = new IntentFilter("com.bralador.dlcom.message.milkingreport.RECEIVED");
        IntentFilter reportPendingFilter = new IntentFilter("com.bralador.dlcom.message.milkingreport.PENDING");
        
        IntentFilter connectionClosedFilter = new IntentFilter("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.CLOSED");
        IntentFilter connectionOpenedFilter = new IntentFilter("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.OPENED");
        
        MilkAgentApplication milkAgentApplication = MilkAgentApplication.getInstance();
        registerNotExported(milkAgentApplication, deviceFoundFilter);
        registerNotExported(milkAgentApplication, reportReceivedFilter);
        registerNotExported(milkAgentApplication, reportPendingFilter);
        registerNotExported(milkAgentApplication, connectionClosedFilter);
        registerNotExported(milkAgentApplication, connectionOpenedFilter);
    }

    private void registerNotExported(Context context, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists only from API 33; with it, other apps cannot deliver these
        // actions to this receiver. Older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }
    
    public void shutdownBroadcastReceiver() {
    	MilkAgentApplication milkAgentApplication = MilkAgentApplication.getInstance();
    	// One unregister call removes every filter this object was registered with; calling it
    	// while not registered throws IllegalArgumentException.
    	milkAgentApplication.unregisterReceiver(this);
    }
    
    // Dispatches Bluetooth and milking unit broadcasts to their handlers.
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		Log.i(LOG_TAG, "Got INTENT " + action);
		
		if (BluetoothDevice.ACTION_FOUND.equals(action)) { // Bluetooth device found
			bluetoothEventReceived(intent);
			
		} else if ("com.bralador.dlcom.message.milkingreport.RECEIVED".equals(action)) {
			MilkingReportEventReceived(intent);

		}  else if ("com.bralador.dlcom.message.milkingreport.PENDING".equals(action)) {
			MilkingReportPendingEventReceived(intent);
		} else if ("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.CLOSED".equals(action)) {
			
			bluetoothConnectionException(intent);
			
			
		} else if ("com.bralador.dlcom.bluetooth.BluetoothDeviceConnection.OPENED".equals(action)) {
			
			bluetoothConnectionOpened(intent);
		}
		
	}
	
	private void bluetoothConnectionException(Intent intent) {
        // A missing serial extra gives null, which appears as "null" in the toast text.
        String serial = intent.getStringExtra("serial");
        Toast.makeText(MilkAgentApplication.getInstance(), "Connection to " + serial + " stopped", Toast.LENGTH_LONG).show();
	}
	
	private void bluetoothConnectionOpened(Intent intent) {
        String serial = intent.getStringExtra("serial");
        Toast.makeText(MilkAgentApplication.getInstance(), "Connection to " + serial + " established", Toast.LENGTH_LONG).show();
		
	}
	
	private void bluetoothEventReceived(Intent intent) {
	}
	
	private void MilkingReportPendingEventReceived(Intent intent) {
		String serial = intent.getStringExtra("serial");
        // Missing extras default to 0, so a toast reading p:0 or mp:0 can mean the value was
        // absent.
        int parlor = intent.getIntExtra("parlor", 0);
        int milkingPoint = intent.getIntExtra("milkingPointNumber", 0);
        
        Toast.makeText(MilkAgentApplication.getInstance(), "Fetching milk report p:" + parlor + 
        		", mp:" + milkingPoint + " from " + serial, Toast.LENGTH_LONG).show();
    	
	}
	
	private void MilkingReportEventReceived(Intent intent) {
        Log.i("MilkReport","received");
		String serial = intent.getStringExtra("serial");

        // The serial from the intent is the map key, so a report from a unit not yet paired and
        // populated in BluetoothUtils is dropped silently.
        MilkingUnitGladiator gladiator = BluetoothUtils.getUtils().getMilkingUnitGladiators().get(serial);
        if (gladiator == null) return;
    	
        MilkingReport milkReport = gladiator.getMilkReport();
        if (milkReport == null) return;

        // Locking on this receiver makes report handling through this method run one at a time.
        synchronized (this) {
            Realm realm = Realm.getDefaultInstance();
            // The report, its flow events and its events are created and saved inside one
            // transaction, and they become visible to other Realm instances only at commit.
            realm.beginTransaction();
            MilkReportObject milkingReportObject = new MilkReportObject(milkReport);
            MilkingReport.FlowEvent[] flowEventList = milkReport.getFlowEvents();
            for (MilkingReport.FlowEvent flowEvent : flowEventList) {
                milkingReportObject.addFlowEvent(new FlowEventObject(flowEvent));
            }


            MilkingReport.Event[] eventList = milkReport.getEvents();
            for (MilkingReport.Event event : eventList) {
                milkingReportObject.addEvent(new EventObject(event));
            }

            milkingReportObject.save(realm, true);
            realm.commitTransaction();
            // The Realm is closed only after the commit, so the sync and the counter run once the
            // data is written.
            realm.close();
            SyncClient.getClient().transceiverSync();
            Log.i("MilkReport","received 2");
            // Increments the persisted received-report counter once for each stored report.
            Preferences.countRawReportReceived();

        }
	}
}
