/*
 * Exercises the app's server calls against the DairyServer from TestHost: login and registration
 * through AuthActivity, logout, re-login when the session is lost, error dialogs, diagnostics
 * pings and syncLogin. The server's public sessions, transceivers and diagnostics collections show
 * what reached it, and failNextCall makes its next reply fail with a given status and message.
 * Replies reach the app on the main looper, so tests wait with waitFor, which idles the looper
 * until a condition holds. started drains the app's queue of started activities to see where the
 * UI went.
 */
package com.bralador.milk24agent.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.milk24agent.R;
import com.bralador.milk24agent.activities.AuthActivity;
import com.bralador.milk24agent.activities.TransceiverActivity;
import com.bralador.milk24agent.comm.auth.AuthApi;
import com.bralador.milk24agent.comm.auth.AuthClient;
import com.bralador.milk24agent.comm.diagnostic.DiagnosticHandler;
import com.bralador.milk24agent.comm.model.ErrorObject;
import com.bralador.milk24agent.models.MilkReportObject;
import com.bralador.milk24agent.utils.Preferences;
import com.google.gson.JsonObject;
import com.rey.material.app.SimpleDialog;
import com.rey.material.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.bralador.milk24agent.TestHost;

import io.realm.Realm;
import standin.DairyServer;
import standin.HostApplication;

import static com.bralador.milk24agent.TestHost.LOGIN;
import static com.bralador.milk24agent.TestHost.PASSWORD;
import static com.bralador.milk24agent.TestHost.logIn;
import static com.bralador.milk24agent.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calls to the dairy server, against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    /**
     * The same server object the app talks to, so its collections reflect the app's calls.
     */
    private final DairyServer server = TestHost.server();

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Consumes the queued intents while searching, so a start seen once is not found again by a
     * later call.
     */
    private static boolean started(Class<?> activity) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) return true;
        }
        return false;
    }

    private static void submit(AuthActivity activity, String login, String password) {
        ((EditText) activity.findViewById(R.id.fragment_login_username)).setText(login);
        ((EditText) activity.findViewById(R.id.fragment_login_password)).setText(password);
        activity.findViewById(R.id.fragment_login_submit).performClick();
    }

    /**
     * Null when the field shows no error.
     */
    private static String error(AuthActivity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void storeReport() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Each stored report counts as unsent; the ping test stores two and reads back 2.
        new MilkReportObject(new MilkingReport("1234")).save(realm, true);
        realm.commitTransaction();
        realm.close();
    }

    private static String sessionCookie() {
        // Splitting on '=' or ';' takes the value after the cookie name: "SESSION=abc; Path=/"
        // gives "abc".
        return Preferences.getSessionId().split("[=;]")[1];
    }

    @Test
    public void logInChecksFieldsAndRegisters() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        submit(activity, "", "");
        assertEquals(text(R.string.empty_field), error(activity, R.id.fragment_login_username));
        assertEquals(text(R.string.empty_field), error(activity, R.id.fragment_login_password));

        submit(activity, LOGIN, "wrong");
        // A wrong password marks both fields with the same message once the reply arrives.
        waitFor("refusal", () -> text(R.string.incorrect).equals(error(activity, R.id.fragment_login_username)));
        assertEquals(text(R.string.incorrect), error(activity, R.id.fragment_login_password));

        submit(activity, LOGIN, PASSWORD);
        waitFor("transceiver screen", () -> started(TransceiverActivity.class));
        assertEquals(LOGIN, Preferences.getLogin());
        assertEquals(PASSWORD, Preferences.getPassword());
        assertTrue(server.sessions.contains(sessionCookie()));
        // Logging in also registers the transceiver under "t" plus the Android id, with the device
        // model as its value.
        assertEquals(Build.MODEL, server.transceivers.get("t" + HostApplication.ANDROID_ID));
    }

    @Test
    public void repliesAfterLeavingTheLoginScreenAreDropped() {
        ActivityController<AuthActivity> left = Robolectric.buildActivity(AuthActivity.class).setup();
        // The first screen is destroyed before its refusal arrives; the test passes only if that
        // late reply does not disturb the second screen, which gets its own refusal.
        submit(left.get(), LOGIN, "wrong");
        left.pause().stop().destroy();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        submit(activity, LOGIN, "wrong");
        waitFor("refusal", () -> text(R.string.incorrect).equals(error(activity, R.id.fragment_login_username)));
    }

    @Test
    public void failedRegistrationShowsConnectionError() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The next call answers 503; the user must see a SimpleDialog and stay on the login
        // screen.
        server.failNextCall(503, null);
        submit(activity, LOGIN, PASSWORD);
        waitFor("connection error", () -> ShadowDialog.getLatestDialog() instanceof SimpleDialog);
        assertFalse(started(TransceiverActivity.class));
    }

    @Test
    public void logOutClearsEverything() {
        logIn();
        Preferences.setLogin(LOGIN);
        Preferences.setPassword(PASSWORD);
        String session = sessionCookie();
        storeReport();
        TransceiverActivity activity = Robolectric.buildActivity(TransceiverActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.activity_fragment_recycler);
        cards.measure(0, 0);
        // The cards must be laid out before the logout button inside them exists to click.
        cards.layout(0, 0, 1000, 2000);
        activity.findViewById(R.id.card_settings_inf_logout).performClick();
        waitFor("login screen", () -> started(AuthActivity.class));
        // Logout ends the session on the server, empties the stored session, login and password,
        // deletes stored reports and resets the report counter, so the next increment gives 1.
        assertFalse(server.sessions.contains(session));
        assertEquals("", Preferences.getSessionId());
        assertEquals("", Preferences.getLogin());
        assertEquals("", Preferences.getPassword());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(MilkReportObject.class).count());
        realm.close();
        assertEquals(1, Preferences.incrementMilkingReportId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostSessionLogsInAgainOrOpensLogin() {
        logIn();
        Preferences.setLogin(LOGIN);
        Preferences.setPassword(PASSWORD);
        Robolectric.buildActivity(TransceiverActivity.class).setup();
        AuthApi api = RestClient.getRestAdapter().create(AuthApi.class);
        final AtomicBoolean again = new AtomicBoolean();
        // Clearing the server's sessions makes the stored cookie stale. With login and password
        // stored, BaseCallback logs in again on its own and reports it through onLoginSuccess.
        server.sessions.clear();
        api.logout(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
            }

            @Override
            public void onLoginSuccess() {
                again.set(true);
            }
        });
        waitFor("login again", again::get);
        assertTrue(server.sessions.contains(sessionCookie()));

        // With the password emptied, logging in again is not possible, so the app opens the login
        // screen instead.
        Preferences.setPassword("");
        server.sessions.clear();
        api.logout(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
            }
        });
        waitFor("login screen", () -> started(AuthActivity.class));
    }

    @Test
    public void errorStatusesShowDialogs() {
        logIn();
        Robolectric.buildActivity(AuthActivity.class).setup();
        AuthApi api = RestClient.getRestAdapter().create(AuthApi.class);
        final AtomicReference<ErrorObject> error = new AtomicReference<>();
        BaseCallback<Void> callback = new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
            }

            @Override
            public void onError(ErrorObject errorObject) {
                error.set(errorObject);
            }
        };
        // A 500 shows the generic server_error text and does not reach onError.
        server.failNextCall(500, "database down");
        api.logout(callback);
        waitFor("server error", () -> text(R.string.server_error).equals(dialogMessage()));
        assertNull(error.get());

        // A 409 shows the server's own message and passes it to onError.
        server.failNextCall(409, "Transceiver is locked");
        api.logout(callback);
        waitFor("server's message", () -> "Transceiver is locked".equals(dialogMessage()));
        assertEquals("Transceiver is locked", error.get().getErrorMessage());

        String endpoint = System.getProperty("milk24.endpoint");
        // The endpoint property is read when the adapter is built, so restoring it right after
        // affects only later adapters; port 1 on the loopback address makes the call fail to
        // connect.
        System.setProperty("milk24.endpoint", "http://127.0.0.1:1/rest/v1");
        AuthApi unreachable = RestClient.getRestAdapter().create(AuthApi.class);
        System.setProperty("milk24.endpoint", endpoint);
        unreachable.logout(callback);
        waitFor("connection problem", () -> text(R.string.connetction_problem).equals(dialogMessage()));
        assertNull(error.get());
    }

    @Config(application = HostApplication.Paired.class)
    @Test
    public void diagnosticsPingOnceWhileStarted() throws InterruptedException {
        logIn();
        storeReport();
        storeReport();
        // The first paired device from HostApplication.Paired; the ACL_CONNECTED broadcast,
        // delivered by the idle below, marks it as connected before the ping is sent.
        BluetoothDevice unit = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, unit));
        int before = server.diagnostics.size();
        shadowOf(Looper.getMainLooper()).idle();
        DiagnosticHandler.getInstance().startPing();
        waitFor("ping", () -> server.diagnostics.size() > before);
        JsonObject ping = server.diagnostics.get(before);
        assertEquals(Build.MODEL, ping.get("deviceModel").getAsString());
        assertEquals("1234", ping.get("pairedUnits").getAsString());
        assertEquals(2, ping.get("unsentReports").getAsLong());
        assertEquals(HostApplication.ANDROID_ID, ping.get("uuid").getAsString());
        assertEquals("BralaDor_940827801234", ping.get("connectedUnits").getAsString());

        // A second startPing while pinging is already under way sends nothing more; half a second
        // later the count is still one above the start.
        DiagnosticHandler.getInstance().startPing();
        Thread.sleep(500);
        assertEquals(before + 1, server.diagnostics.size());
    }

    @Test
    public void syncLoginIsTrueOnlyForTheRightUser() {
        assertTrue(AuthClient.getClient().syncLogin(LOGIN, PASSWORD));
        assertFalse(AuthClient.getClient().syncLogin(LOGIN, "wrong"));
        String endpoint = System.getProperty("milk24.endpoint");
        System.setProperty("milk24.endpoint", "http://127.0.0.1:1/rest/v1");
        // A new AuthClient reads the endpoint when it is built, unlike the shared getClient
        // instance, so it points at the unreachable address.
        AuthClient unreachable = ReflectionHelpers.callConstructor(AuthClient.class);
        System.setProperty("milk24.endpoint", endpoint);
        // An unreachable server gives false rather than an exception.
        assertFalse(unreachable.syncLogin(LOGIN, PASSWORD));
    }
}
