package standin;

import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;

/**
 * Part of the milking unit stand-in: Robolectric's Bluetooth socket, which hands itself to
 * MilkingUnit once the app connects it, since the app keeps its socket private. Before that the
 * unit may be out of range or slow to answer (MilkingUnit.reach).
 */
@Implements(BluetoothSocket.class)
public class ShadowUnitSocket extends ShadowBluetoothSocket {

    @Implementation
    @Override
    protected void connect() throws IOException {
        MilkingUnit.reach();
        super.connect();
        MilkingUnit.connected(this);
    }
}
