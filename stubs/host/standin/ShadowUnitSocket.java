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
        boolean interrupted = MilkingUnit.reach();
        super.connect();
        // As a real connect, the wait is not ended by an interrupt, which stays set for the caller.
        if (interrupted) Thread.currentThread().interrupt();
        MilkingUnit.connected(this);
    }

    /** Whether the app has not closed this socket yet. */
    boolean open() {
        return isConnected();
    }
}
