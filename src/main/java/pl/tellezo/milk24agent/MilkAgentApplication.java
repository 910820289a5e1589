/*
 * Sets up the process and holds static state that the whole app shares. At process start the
 * constructor records the singleton. Then onCreate initialises preferences and Realm, installs the
 * default database configuration and builds the Stetho inspector, starting it only in debug
 * builds. It also loads the Bluetooth device list and registers the event broadcast receiver. Each
 * activity reports itself through setCurrentActivity, so other code can reach whichever screen
 * registered last.
 */
package pl.tellezo.milk24agent;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.facebook.stetho.Stetho;
import com.zalsarex.libs.prefcompat.Pref;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import pl.tellezo.milk24agent.utils.BluetoothUtils;
import pl.tellezo.milk24agent.utils.EventBroadcastReceiver;

public class MilkAgentApplication extends Application {

    /**
     * Assigned in the constructor, so getInstance returns null only before Android creates the
     * application object.
     */
    private static MilkAgentApplication instance;

    private static AppCompatActivity mCurrentActivity = null;

    private static EventBroadcastReceiver mReceiver;

    public static AppCompatActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public static void setCurrentActivity(AppCompatActivity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    public MilkAgentApplication() {
        instance = this;
    }

    public void onCreate() {
        super.onCreate();
        Pref.init(this);
        Realm.init(this);
        // Every later open of the default Realm uses this configuration. If the stored schema
        // needs a migration, the local database file is deleted rather than migrated, so all
        // stored records are lost.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("4milk.realm")
                .schemaVersion(48)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);

        // Create an InitializerBuilder
        Stetho.InitializerBuilder initializerBuilder =
                Stetho.newInitializerBuilder(this);

        // Enable command line interface
        initializerBuilder.enableDumpapp(
                Stetho.defaultDumperPluginsProvider(this));

        // Enable Chrome DevTools
        initializerBuilder.enableWebKitInspector(
                RealmInspectorModulesProvider.builder(this).build());

        // Use the InitializerBuilder to generate an Initializer
        Stetho.Initializer initializer = initializerBuilder.build();
        // Initialize Stetho with the Initializer; the inspector exposes the database, so only
        // debug builds start it.
        if (BuildConfig.DEBUG)
            Stetho.initialize(initializer);

        BluetoothUtils.getUtils().populateDeviceList();

        mReceiver = new EventBroadcastReceiver();
        mReceiver.RegisterBroadcastReceiver();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so stopping Bluetooth cannot
        // rely on this path alone.
        BluetoothUtils.getUtils().stopBluetooth();
    }

    public static MilkAgentApplication getInstance() {
        return instance;
    }
}
