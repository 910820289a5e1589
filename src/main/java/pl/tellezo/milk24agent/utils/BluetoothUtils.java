package pl.tellezo.milk24agent.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.bralador.dlcom.Device.MilkingUnitGladiator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.tellezo.milk24agent.MilkAgentApplication;

/**
 * Holds the adapter and the paired milking units keyed by serial number, reached through
 * getUtils().
 */
public class BluetoothUtils {
    private static BluetoothUtils mUtils;
    private static final String TAG = "BluetoothUtils";

    // Stores if Bluetooth communication has been started.
    private boolean mCommunicationStarted = false;

    /**
     * Adapter
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * List of all paired milking units
     */
    private HashMap<String, MilkingUnitGladiator> mMilkingUnitGladiators = new HashMap<>();

    private int mPairedCount;

    private Set<String> mConnectedUnits = new HashSet<>();

    public static BluetoothUtils getUtils() {
        if(mUtils==null) {
            mUtils = new BluetoothUtils();
        }
        return mUtils;
    }

    public BluetoothUtils(){
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }
    public HashMap<String, MilkingUnitGladiator> getMilkingUnitGladiators() {
        return mMilkingUnitGladiators;
    }

    public void populateDeviceList() {

        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        // This counts every bonded device, not only milking units, and repopulateDeviceList
        // compares it to decide whether to rebuild.
        mPairedCount = pairedDevices.size();

        for (BluetoothDevice elem : pairedDevices){
            // Set<BluetoothDevice> pairedDevices will contain all paired
            // Bluetooth devices, so it may contain extra devices.
            // Add a Milking Unit to the list
            if (MilkingUnitGladiator.bluetoothDeviceIsAMilkingUnitGladiator(elem)){
                MilkingUnitGladiator mug = new MilkingUnitGladiator(elem, MilkAgentApplication.getInstance());
                addMilkingUnitGladiator(mug);
            }
        }
    }

    private void addMilkingUnitGladiator(MilkingUnitGladiator mug) {
        // Add the Milking Unit if not already in our list.
        if (!mMilkingUnitGladiators.containsKey(mug.getSerialNumber())) {
            mMilkingUnitGladiators.put(mug.getSerialNumber(), mug);
        }
    }

    /**
     * A second call does not restart running units. It rescans and starts only the units that are
     * not yet running.
     */
    public void startBluetooth() {
        if (mCommunicationStarted) {
            repopulateDeviceList();
            return;
        }
        mCommunicationStarted = true;
        populateDeviceList();
        for (MilkingUnitGladiator elem : mMilkingUnitGladiators.values()) {
            elem.start(true);
        }
    }

    /**
     * Stops Bluetooth device communication.
     */
    public void stopBluetooth() {
        // A second call does nothing, because the flag was already cleared.
        if (!mCommunicationStarted) return;
        mCommunicationStarted = false;

        /*
         * Close all Milking Unit. Send a close events to all Milking Unit Gladiators.
         * This will close all Milking Unit Gladiators and in that way stop the thread/threads
         * that are spawned and clean up resources.
         */
        for (MilkingUnitGladiator elem : mMilkingUnitGladiators.values()) {
            elem.stop();
        }
    }
    /**
     * We might have got new paired devices or maybe we lost some. Lets repopulate the list.
     */
    public void repopulateDeviceList() {
        // Only the total bonded count is compared. For example, 3 devices before and 3 after
        // counts as "same or more" even if one unit was swapped for another.
        int count = mPairedCount;
        populateDeviceList();
        if(mPairedCount>=count) {
            Log.i(TAG, "same or more");
            for(MilkingUnitGladiator gladiator: mMilkingUnitGladiators.values()) {
                if(!gladiator.isStarted()) {
                    gladiator.start(true);
                }
            }
        } else {
            Log.i(TAG, "less");
            stopBluetooth();
            // Stopping first resets the flag, and clearing before the restart makes startBluetooth
            // rebuild the map from the currently bonded devices only, dropping units that are no
            // longer paired.
            mMilkingUnitGladiators.clear();
            startBluetooth();
        }
    }

    public List<String> getPairedUnits() {
        List<String> units = new ArrayList<>();
        for(MilkingUnitGladiator gladiator: mMilkingUnitGladiators.values()) {
            units.add(gladiator.getSerialNumber());
        }
        return units;
    }

    public void addConnectedDevice(String name) {
        if(name!=null && name.contains(MilkingUnitGladiator.bluetoothDeviceNamePrefix)) {
            Log.d("ConnectedDevices",name);
            mConnectedUnits.add(name);
        }
    }

    /**
     * Joins names with ", ", e.g. "A, B", in no fixed order. It then empties the set, so each name
     * is reported once until it is seen again.
     */
    public String getConnectedDevices() {
        StringBuilder sb = new StringBuilder();
        for(String name: mConnectedUnits) {
            if(!sb.toString().isEmpty())
                sb.append(", ");
            sb.append(name);
        }
        mConnectedUnits.clear();
        return sb.toString();
    }
}
