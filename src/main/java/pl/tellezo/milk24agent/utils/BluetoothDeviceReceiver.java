package pl.tellezo.milk24agent.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BluetoothDeviceReceiver extends BroadcastReceiver {
    /**
     * receives bluetooth broadcast to keep track of connected devices
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a device extra are ignored. A device with a null name is filtered out
        // later by addConnectedDevice.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if(device!=null) {
            BluetoothUtils.getUtils().addConnectedDevice(device.getName());
        }
    }
}
