/*
 * Main working screen, shown while a session exists. It holds a partial wake lock for its whole
 * lifetime so the CPU keeps running with the screen off, and it lists cards through
 * TransceiverAdapter. On each resume it starts the diagnostic ping and then either asks the user
 * to enable Bluetooth or starts Bluetooth. The adapter calls back through CardInformationListener
 * for refresh, which triggers a sync, and for logout, which closes the screen and stops Bluetooth
 * and pinging.
 */
package pl.tellezo.milk24agent.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.R;
import pl.tellezo.milk24agent.adapters.TransceiverAdapter;
import com.bralador.milk24agent.comm.auth.AuthClient;
import com.bralador.milk24agent.comm.diagnostic.DiagnosticHandler;
import pl.tellezo.milk24agent.comm.sync.SyncClient;
import pl.tellezo.milk24agent.utils.BluetoothUtils;

public class TransceiverActivity extends AppCompatActivity implements TransceiverAdapter.CardInformationListener {

    /**
     * Request code that onActivityResult matches to recognise the result of the enable-Bluetooth
     * prompt.
     */
    private final static int REQUEST_ENABLE_BT = 1;
    private TransceiverAdapter mAdapter;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Set when the user declines the enable-Bluetooth prompt, so it is not reopened until the
     * screen has been left.
     */
    private boolean mBluetoothDeclined;

    /**
     * Initialize activity and get views from layout
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MilkAgentApplication.setCurrentActivity(this);

        PowerManager mgr = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        mWakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "4Milk");
        // Acquired without a timeout, so it stays held until onDestroy releases it.
        mWakeLock.acquire();

        setContentView(R.layout.activity_transceiver);
        RecyclerView recyclerView = findViewById(R.id.activity_fragment_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new TransceiverAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // True only for a non-OK result of the Bluetooth prompt; any other result, including
        // results for other request codes, clears the flag.
        mBluetoothDeclined = requestCode == REQUEST_ENABLE_BT && resultCode != RESULT_OK;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here means that leaving the screen and coming back shows the prompt
        // again.
        mBluetoothDeclined = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the enable-Bluetooth prompt runs onResume again. That repeats this check,
        // and startBluetooth runs only once the adapter reports enabled; a declined prompt is not
        // reopened.
        DiagnosticHandler.getInstance().startPing();
        mAdapter.notifyDataSetChanged();
        BluetoothAdapter btAdapter = BluetoothUtils.getUtils().getBluetoothAdapter();
        // A null adapter means the device has no Bluetooth, so only a message is shown and nothing
        // is started.
        if (btAdapter == null) {
            Toast.makeText(this, R.string.no_bluetooth, Toast.LENGTH_LONG).show();
        } else {
            if (!btAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                if (!mBluetoothDeclined)
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                BluetoothUtils.getUtils().startBluetooth();
            }
        }
    }

    @Override
    public void onRefresh() {
        mAdapter.notifyDataSetChanged();
        // The counters are redrawn before the sync is requested, so the cards show the values from
        // before this sync.
        SyncClient.getClient().transceiverSync();
        DiagnosticHandler.getInstance().startPing();
    }

    @Override
    public void onLogout() {
        // Cleanup runs only when the logout callback arrives; the wake lock is released later, in
        // onDestroy, after finish.
        AuthClient.getClient().logout(new AuthClient.AuthListener() {
            @Override
            public void onLogout() {
                TransceiverActivity.this.finish();
                BluetoothUtils.getUtils().stopBluetooth();
                DiagnosticHandler.getInstance().stopPing();
            }
        });
    }
}
