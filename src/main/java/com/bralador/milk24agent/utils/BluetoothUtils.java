/*
 * Keeps one shared registry of paired milking units, keyed by serial number, and starts and stops
 * their connections. The first startBluetooth call fills the registry from bonded devices and
 * starts each unit. Later calls refresh the list through repopulateDeviceList instead. Connected
 * unit names collected by the receiver build up in a set until getConnectedDevices drains them
 * into one comma-separated string.
 */
package com.bralador.milk24agent.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.bralador.dlcom.Device.MilkingUnitGladiator;
import com.bralador.milk24agent.MilkAgentApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BluetoothUtils {
    private final static String TAG = "BluetoothUtils";

    private static BluetoothUtils mUtils;
    private boolean mCommunicationStarted = false;
    /**
     * Number of bonded devices of any kind found by the last scan; repopulateDeviceList compares
     * against it to detect unpairing.
     */
    private int mPairedCount;

    /**
     * A rescan never replaces an existing entry, so a unit object keeps its started state. The map
     * is emptied only when the bonded count drops.
     */
    private HashMap<String, MilkingUnitGladiator> mMilkingUnitGladiators = new HashMap<>();
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private Set<String> mConnectedUnits = new HashSet<>();

    public static BluetoothUtils getUtils() {
        if (mUtils == null) {
            mUtils = new BluetoothUtils();
        }
        return mUtils;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public HashMap<String, MilkingUnitGladiator> getMilkingUnitGladiators() {
        return mMilkingUnitGladiators;
    }

    public void populateDeviceList() {
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        // Counts every bonded device, not only milking units, so unpairing an unrelated device
        // also triggers the full restart.
        mPairedCount = pairedDevices.size();

        for (BluetoothDevice device : pairedDevices) {
            if (MilkingUnitGladiator.bluetoothDeviceIsAMilkingUnitGladiator(device)) {
                addMilkingUnitGladiator(new MilkingUnitGladiator(device, MilkAgentApplication.getInstance()));
            }
        }
    }

    private void addMilkingUnitGladiator(MilkingUnitGladiator milkingUnit) {
        if (!mMilkingUnitGladiators.containsKey(milkingUnit.getSerialNumber())) {
            mMilkingUnitGladiators.put(milkingUnit.getSerialNumber(), milkingUnit);
        }
    }

    public void startBluetooth() {
        if (mCommunicationStarted) {
            repopulateDeviceList();
            return;
        }

        mCommunicationStarted = true;
        populateDeviceList();
        for (MilkingUnitGladiator mu : mMilkingUnitGladiators.values()) {
            mu.start(true);
        }

    }

    public void stopBluetooth() {
        if (!mCommunicationStarted)
            return;

        mCommunicationStarted = false;
        for (MilkingUnitGladiator mu : mMilkingUnitGladiators.values()) {
            mu.stop();
        }
    }

    public void repopulateDeviceList(){
        int pairedCount = mPairedCount;
        populateDeviceList();
        // Example: 5 bonded before and 4 now takes the else branch. stopBluetooth clears the
        // started flag, so the following startBluetooth runs its full path instead of calling back
        // here.
        if(mPairedCount >= pairedCount){
            Log.i(TAG, "same or more");
            for (MilkingUnitGladiator mu : mMilkingUnitGladiators.values()) {
                if(!mu.isStarted()) {
                    mu.start(true);
                }
            }
        } else {
            Log.i(TAG, "less");
            stopBluetooth();
            mMilkingUnitGladiators.clear();
            startBluetooth();
        }
    }

    public List<String> getPairedUnits (){
        List<String> pairedUnits = new ArrayList<>();
        for (MilkingUnitGladiator mu : mMilkingUnitGladiators.values()) {
            pairedUnits.add(mu.getSerialNumber());
        }
        return pairedUnits;
    }

    public void addConnectedDevice(String deviceName){
        if(deviceName!=null && deviceName.contains(MilkingUnitGladiator.bluetoothDeviceNamePrefix)){
            Log.d("ConnectedDevices", deviceName);
            mConnectedUnits.add(deviceName);
        }
    }

    public String getConnectedDevices(){
        String connectedDevices="";
        StringBuilder str=new StringBuilder();
        for(String item:mConnectedUnits){
            // Adds a separator before every item except the first.
            if(!str.toString().isEmpty()) {
                str.append(", ");
            }
            str.append(item);
        }
        connectedDevices=str.toString();
        // Clearing after reading reports each name once; a second call with no new connections
        // returns an empty string.
        mConnectedUnits.clear();
        return connectedDevices;
    }
}
