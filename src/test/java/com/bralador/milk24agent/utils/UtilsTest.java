/*
 * Checks Utils text formatting of report values and its confirmation dialog under Robolectric,
 * with the default time zone and locale pinned to UTC and US around each test so the expected
 * strings do not depend on the machine.
 */
package com.bralador.milk24agent.utils;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport.EventTypes;
import com.bralador.milk24agent.R;
import com.bralador.milk24agent.activities.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Utils formatting and the confirmation dialog. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private TimeZone zone;
    private Locale locale;

    @Before
    public void fixZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    /**
     * Puts back the defaults saved before the test; both are JVM-wide, and later tests would
     * otherwise run in UTC and US.
     */
    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void formatsReportValues() {
        // 1447764194000 ms is 2015-11-17 12:43:14 UTC; the seconds are dropped.
        assertEquals("2015.11.17 12:43", Utils.parseTimeMilisToDate(1447764194000L));
        // The expected texts take yield in thousandths of a kilogram, 6910 to 6.91, and durations
        // in seconds, 5400 to 01:30 h and 93 to 01:33 min.
        assertEquals("6.91 kg", Utils.parseYieldToString(6910L));
        assertEquals("6.91", Utils.parseYieldToCleanString(6910.0));
        assertEquals("01:30 h", Utils.parseDurationToHoursStringWithHrs(5400L));
        assertEquals("01:33 min", Utils.parseDurationToMinuteStringWithMin(93));
    }

    @Test
    public void conductivityKeepsLeadingZerosOfTheFraction() {
        // Conductivity in thousandths shows two fraction digits, keeping the zero in 5043 to 5.04;
        // 1005 gives 1.00, so the third digit does not round up. The two-value form puts the
        // second value in brackets before the unit.
        assertEquals("5.43", Utils.parseConductivityToString(5432));
        assertEquals("5.04", Utils.parseConductivityToString(5043));
        assertEquals("1.00", Utils.parseConductivityToString(1005));
        assertEquals("5.04 (1.00) mS/cm", Utils.parseConductivityToString(5043, 1005));
    }

    @Test
    public void namesOnlyThePhases() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.pre_milking_phase), Utils.getEventName(EventTypes.enterPreMilkPhase));
        assertEquals(app.getString(R.string.main_milking_phase), Utils.getEventName(EventTypes.enterMainMilkPhase));
        assertEquals(app.getString(R.string.post_milking_phase), Utils.getEventName(EventTypes.enterPostMilkPhase));
        // airBleed is not a phase and is named with an empty string.
        assertEquals("", Utils.getEventName(EventTypes.airBleed));
    }

    @Test
    public void confirmationButtonsRunTheirActions() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        Utils.ConfirmationDialogCallback callback = new Utils.ConfirmationDialogCallback() {
            public void onPositiveAction() { calls.add("positive"); }
            public void onNegativeAction() { calls.add("negative"); }
        };
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Each pass shows a new dialog, clicks one button and idles the main looper so queued
            // work runs before the next pass; the callback must see positive, then negative, once
            // each.
            Utils.showConfirmationDialog(activity, callback);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("positive", "negative"), calls);
    }
}
