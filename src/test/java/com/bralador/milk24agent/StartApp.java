/*
 * Runs the real app under Robolectric for a person to watch from the console. start prints the
 * first screen, then applies each step to whatever screen is current. run advances the main looper
 * in 50 ms slices; between slices it swaps in any activity the app starts and echoes each new
 * toast or dialog once. The fields screen, toasts and dialog carry that state between run calls.
 * print lays the window out at a fixed size, then prints every visible text it holds.
 */
package com.bralador.milk24agent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.milk24agent.activities.MainActivity;
import com.rey.material.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.HostApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: its name is outside the test run's patterns. Robolectric
 * is the host; it creates the app from the manifest with the stand-in server started and the
 * stand-in unit paired, launches MainActivity, runs the steps of the system property "steps"
 * (separated by ';': "type <view id> <text>", "click <view id>", "wait <seconds>") and prints the
 * screen the user sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.Paired.class)
public class StartApp {

    /**
     * Replaced by run whenever the app starts an activity, so step views are always looked up on
     * the newest screen.
     */
    private ActivityController<? extends Activity> screen;
    /**
     * Toasts and the dialog already echoed, so each pop-up prints once.
     */
    private int toasts;
    private Dialog dialog;

    @Test
    public void start() throws InterruptedException {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives MainActivity time to route to its next screen before the first print.
        run(0.5);
        print();
        String steps = System.getProperty("steps", "").trim();
        if (steps.isEmpty()) return;
        for (String step : steps.split(";")) {
            // A limit of 3 keeps spaces inside typed text; "type <id>" with no text sets an empty
            // string.
            String[] words = step.trim().split(" ", 3);
            System.out.println("> " + step.trim());
            if (words[0].equals("wait")) {
                run(Double.parseDouble(words[1]));
                continue;
            }
            // Ids are resolved by name in the app's own package; a name with no view on the
            // current screen ends the run with IllegalArgumentException.
            View view = screen.get().findViewById(screen.get().getResources().getIdentifier(words[1], "id", screen.get().getPackageName()));
            if (view == null) throw new IllegalArgumentException("no view " + words[1] + " on this screen");
            if (words[0].equals("type")) ((EditText) view).setText(words.length > 2 ? words[2] : "");
            else view.performClick();
            run(0.5);
        }
        print();
    }

    /** Lets the app run for that long, following the screens it opens and noting what pops up. */
    private void run(double seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The deadline is wall-clock time; each pass also sleeps 50 ms, so background threads such
        // as network calls get real time to post results to the looper.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // An intent without a component is an implicit request, not one of the app's
                // screens, so only its action is printed.
                if (next.getComponent() == null) {
                    System.out.println("(the app asks: " + next.getAction() + ")");
                    continue;
                }
                // The old screen is paused and stopped, but destroyed only if it finished itself,
                // so screens left on the back stack stay alive.
                screen.pause().stop();
                if (screen.get().isFinishing()) screen.destroy();
                screen = Robolectric.buildActivity(activityClass(next), next).setup();
            }
            // Only the latest toast's text is available, so two toasts within one slice print just
            // the second.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            // The identity check prints each dialog once, and only while it is showing.
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                System.out.println("(dialog:");
                printTexts(latest.getWindow().getDecorView(), "  ");
                System.out.println(")");
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class comes from the intent's component name; a missing class stops the run with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print() {
        View root = screen.get().getWindow().getDecorView();
        // A fixed 1080 x 1920 layout makes RecyclerView and similar views create their children
        // before the walk; isShown also depends on it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + screen.get().getClass().getSimpleName());
        printTexts(root, "  ");
    }

    private static void printTexts(View view, String indent) {
        // Hidden views are skipped together with their whole subtrees.
        if (!view.isShown()) return;
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        // Checked before the other branches, so a field prints as one line with its text, hint and
        // any error.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + id + ": [" + field.getText() + "] (" + field.getHint() + ")"
                    + (field.getError() == null ? "" : " error: " + field.getError()));
        } else if (view instanceof TextView) {
            System.out.println(indent + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // The indent is passed on unchanged, so the output is a flat list, not a tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
