/*
 * Main screen after login: it shows a list through TransceiverAdapter and controls Bluetooth,
 * diagnostic pings and sync. A partial wake lock is taken in onCreate and released in onDestroy.
 * Each onResume restarts pinging, redraws the list, and then either asks the user to enable
 * Bluetooth or starts it. The adapter reports refresh and logout requests back through the two
 * listener methods.
 */
package com.bralador.milk24agent.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;
import com.bralador.milk24agent.adapters.TransceiverAdapter;
import com.bralador.milk24agent.comm.auth.AuthClient;
import com.bralador.milk24agent.comm.diagnostic.DiagnosticHandler;
import com.bralador.milk24agent.comm.sync.SyncClient;
import com.bralador.milk24agent.utils.BluetoothUtils;

/**
 * The Transceiver activity class.
 *
 * <p>
 * A transceiver activity. This activity is responsible for
 * setting up the adapters.
 * </p>
 */
public class TransceiverActivity extends AppCompatActivity implements TransceiverAdapter.CardInformationListener {

    private static final int REQUEST_ENABLE_BT = 1;

    private PowerManager.WakeLock mWakeLock;
    private TransceiverAdapter mAdapter;
    /**
     * Set when the user declines the enable-Bluetooth prompt, so it is not reopened until the
     * screen has been left.
     */
    private boolean mBluetoothDeclined;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MilkAgentApplication.setCurrentActivity(this);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off, for as long as this
        // activity exists.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "4Milk");
        mWakeLock.acquire();

        setContentView(R.layout.activity_transceiver);
        RecyclerView mainFragmentRecycler = findViewById(R.id.activity_fragment_recycler);
        mainFragmentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TransceiverAdapter(this);
        mainFragmentRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWakeLock != null)
            mWakeLock.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is recomputed on every result, so a result for any other request code clears
        // it; RESULT_CANCELED with REQUEST_ENABLE_BT sets it.
        mBluetoothDeclined = requestCode == REQUEST_ENABLE_BT && resultCode != RESULT_OK;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBluetoothDeclined = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DiagnosticHandler.getInstance().startPing();
        mAdapter.notifyDataSetChanged();

        // Initialize/start BluetoothUtils
        BluetoothAdapter bluetoothAdapter = BluetoothUtils.getUtils().getBluetoothAdapter();
        // With no adapter the device has no Bluetooth, so only a toast is shown and nothing is
        // started.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.no_bluetooth, Toast.LENGTH_LONG).show();
        } else if (!bluetoothAdapter.isEnabled()) {
            // Enable Bluetooth
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Bluetooth is not started here. When the prompt closes, onResume runs again and
            // starts it if the adapter is now enabled; a declined prompt is not reopened.
            if (!mBluetoothDeclined)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            // This branch runs on every resume while Bluetooth is enabled, so startBluetooth can
            // be called many times.
            BluetoothUtils.getUtils().startBluetooth();
        }
    }

    @Override
    public void onRefresh() {
        mAdapter.notifyDataSetChanged();
        // A manual refresh also starts a server sync, which onResume does not do.
        SyncClient.getClient().transceiverSync();
        DiagnosticHandler.getInstance().startPing();
    }

    @Override
    public void onLogout() {
        // Teardown runs only in the logout callback, after the activity is finished, so Bluetooth
        // and pings keep running until logout reports back.
        AuthClient.getClient().logout(new AuthClient.AuthListener() {
            @Override
            public void onLogout() {
                finish();
                BluetoothUtils.getUtils().stopBluetooth();
                DiagnosticHandler.getInstance().stopPing();
            }
        });
    }
}
