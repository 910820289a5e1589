package standin;

import android.bluetooth.BluetoothAdapter;
import android.provider.Settings;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.comm.BaseCallback;
import com.bralador.milk24agent.comm.diagnostic.DiagnosticHandler;
import com.bralador.milk24agent.comm.sync.SyncClient;
import com.bralador.milk24agent.utils.BluetoothUtils;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collections;

import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host setup for running the app under Robolectric: what a device gives the app before
 * MilkAgentApplication.onCreate runs. It starts the stand-in dairy server once and points the app's
 * endpoint at it, sets the android id, gives the Bluetooth adapter its bonded devices (none here;
 * Paired pairs the stand-in unit) and, as a new process would, starts the app's static singletons
 * and its in-memory database afresh, since Robolectric keeps statics from one test to the next.
 */
public class HostApplication extends MilkAgentApplication {

    public static final String ANDROID_ID = "5d3c1b2a90e8f7a6";
    private static DairyServer server;

    public static synchronized DairyServer server() {
        if (server == null) {
            try {
                server = new DairyServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("milk24.endpoint", server.endpoint());
        }
        return server;
    }

    @Override
    public void onCreate() {
        server();
        newProcess();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        pairDevices();
        super.onCreate();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    protected void pairDevices() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
    }

    private static void newProcess() {
        BluetoothUtils utils = ReflectionHelpers.getStaticField(BluetoothUtils.class, "mUtils");
        if (utils != null) utils.stopBluetooth();
        ReflectionHelpers.setStaticField(BluetoothUtils.class, "mUtils", null);
        DiagnosticHandler handler = ReflectionHelpers.getStaticField(DiagnosticHandler.class, "instance");
        if (handler != null) handler.getLooper().quit();
        ReflectionHelpers.setStaticField(DiagnosticHandler.class, "instance", null);
        ReflectionHelpers.setStaticField(SyncClient.class, "SEND_TRANSCEIVER", false);
        ReflectionHelpers.setStaticField(SyncClient.class, "SEND_TRANSCEIVER_AGAIN", false);
        ReflectionHelpers.setStaticField(BaseCallback.class, "loginCounter", 0);
        MilkingUnit.received.clear();
        MilkingUnit.connections = 0;
        MilkingUnit.outOfRange = false;
        MilkingUnit.linkUp = null;
    }

    /** The host with the stand-in milking unit paired. */
    public static class Paired extends HostApplication {
        @Override
        protected void pairDevices() {
            MilkingUnit.pair();
        }
    }
}
