package com.bralador.milk24agent;

import android.os.Looper;

import com.bralador.milk24agent.comm.BaseCallback;
import com.bralador.milk24agent.comm.auth.AuthClient;
import com.bralador.milk24agent.comm.model.UserObject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.DairyServer;
import standin.HostApplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in server, the sample user and waiting on the app's threads. */
public class TestHost {

    public static final String LOGIN = "farmer";
    public static final String PASSWORD = "milk24";

    public static DairyServer server() {
        return HostApplication.server();
    }

    /** Runs the main looper until the condition holds, as the app's threads post to it. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs the sample user in through the app's client, which stores the session cookie. */
    public static void logIn() {
        final AtomicBoolean done = new AtomicBoolean();
        AuthClient.getClient().login(LOGIN, PASSWORD, new BaseCallback<UserObject>(true) {
            @Override
            public void onSuccess(UserObject o) {
                done.set(true);
            }
        });
        waitFor("login", done::get);
    }
}
