/*
 * Broadcast receiver that takes the Bluetooth device carried in an intent and passes its name to
 * the shared BluetoothUtils, which keeps only names of milking units.
 */
package com.bralador.milk24agent.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BluetoothDeviceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        if (device != null)
            BluetoothUtils.getUtils().addConnectedDevice(device.getName());
    }
}
