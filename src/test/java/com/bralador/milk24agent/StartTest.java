/*
 * Checks where MainActivity sends the user at start: with no stored session it opens AuthActivity
 * with its login form, and with a session id in Preferences it opens TransceiverActivity showing
 * its cards. routeFromMain runs MainActivity through setup and returns the first activity intent
 * it started, which each test then builds itself.
 */
package com.bralador.milk24agent;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bralador.milk24agent.activities.AuthActivity;
import com.bralador.milk24agent.activities.MainActivity;
import com.bralador.milk24agent.activities.TransceiverActivity;
import com.bralador.milk24agent.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start routes to the login or the transceiver screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Intent routeFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the first started intent not yet taken from the queue, so only the route
        // MainActivity chose is seen.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void withoutSessionShowsLogin() {
        // A release build starts no database inspector.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            assertFalse(thread.getName().startsWith("StethoListener"));
        Intent next = routeFromMain();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        assertNotNull(auth.findViewById(R.id.fragment_login_username));
        assertNotNull(auth.findViewById(R.id.fragment_login_password));
        assertNotNull(auth.findViewById(R.id.fragment_login_submit));
    }

    @Test
    public void withSessionShowsBothCards() {
        // Only the stored value decides the route here; no login call is made first.
        Preferences.setSessionId("SESSION=stored");
        Intent next = routeFromMain();
        assertEquals(TransceiverActivity.class.getName(), next.getComponent().getClassName());
        TransceiverActivity activity = Robolectric.buildActivity(TransceiverActivity.class, next).setup().get();
        RecyclerView cards = activity.findViewById(R.id.activity_fragment_recycler);
        // RecyclerView binds its cards only after measure and layout; measure(0, 0) is an
        // unspecified size, and without these calls the card views would not be found.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        assertNotNull(activity.findViewById(R.id.card_list_title));
        assertNotNull(activity.findViewById(R.id.card_settings_inf_sended));
    }
}
