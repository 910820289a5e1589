/*
 * Sets up shared process state at startup: preferences, the default Realm database, inspection in
 * debug builds only, the Bluetooth device list and an event receiver. It also exposes the
 * application and the current activity through static accessors, and activities update the current
 * activity as they start.
 */
package com.bralador.milk24agent;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.bralador.milk24agent.utils.BluetoothUtils;
import com.bralador.milk24agent.utils.EventBroadcastReceiver;
import com.facebook.stetho.Stetho;
import com.zalsarex.libs.prefcompat.Pref;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application.
 */
public class MilkAgentApplication extends Application {

    private static MilkAgentApplication instance;
    private static AppCompatActivity mCurrentActivity;
    private static EventBroadcastReceiver mReceiver;


    /**
     * Android constructs the application before any component runs, so getInstance returns null
     * only before that point.
     */
    public MilkAgentApplication() {
        instance = this;
    }

    public static AppCompatActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public static void setCurrentActivity(AppCompatActivity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Preferences
        Pref.init(this);

        // Initialize Realm
        Realm.init(this);
        // A schema mismatch is handled by deleting the stored database instead of migrating it, so
        // raising the schema version discards all local data.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("4milk.realm")
                .schemaVersion(48)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfig);

        Stetho.Initializer initializer = Stetho.newInitializerBuilder(this)
                .enableDumpapp(
                        Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(RealmInspectorModulesProvider.builder(this)
                        .build())
                .build();
        // The inspector exposes the database, so only debug builds start it.
        if (BuildConfig.DEBUG)
            Stetho.initialize(initializer);

        BluetoothUtils.getUtils().populateDeviceList();
        mReceiver = new EventBroadcastReceiver();
        mReceiver.RegisterBroadcastReceiver();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on real devices Bluetooth is
        // not stopped here.
        BluetoothUtils.getUtils().stopBluetooth();
    }

    public static MilkAgentApplication getInstance() {
        return instance;
    }
}
