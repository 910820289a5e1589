/*
 * Static helpers turn raw numbers into display text and show a yes/no dialog. Epoch milliseconds
 * become dates in a chosen pattern, yields are divided by 1000 and shown with two decimals, and
 * second counts become "hh:mm" or "mm:ss". Conductivity is split into whole and remainder parts at
 * 1000, and milking-phase event types map to localized names through the application context. None
 * of these helpers keep state between calls.
 */
package com.bralador.milk24agent.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    public static final String DATE_FORMAT_MONTH_AND_DAY = "dd MMM";
    public static final String DATE_ONLY_FORMAT = "yyyy.MM.dd";
    public static final String DATE_FORMAT_FULL = "yyyy.MM.dd HH:mm:ss";
    public static final String DATE_FORMAT_WITH_TIME = "yyyy.MM.dd HH:mm";

    /**
     * A single listener serves both buttons and tells them apart by the which argument. With a
     * null callback, clicks still close the dialog but nothing else runs.
     */
    public static void showConfirmationDialog(Context context, final ConfirmationDialogCallback positiveAction) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (positiveAction != null) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            positiveAction.onPositiveAction();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            positiveAction.onNegativeAction();
                            dialog.dismiss();
                            break;
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The button labels and message are always the photo-delete strings, whatever the caller
        // is confirming.
        builder.setNegativeButton(R.string.photo_delete_dialog_decline_text, dialogClickListener).setPositiveButton(R.string.photo_delete_dialog_accept_text, dialogClickListener).setMessage(R.string.photo_delete_dialog_text).show();
    }

    /**
     * Callers must implement both methods. The negative one runs before the dialog is explicitly
     * dismissed.
     */
    public static interface ConfirmationDialogCallback {
        void onPositiveAction();
        void onNegativeAction();
    }

    /**
     * Uses the pattern year.month.day hours:minutes.
     */
    public static final String parseTimeMilisToDate(long time) {

        return parseTimeMilisToDate(DATE_FORMAT_WITH_TIME, time);
    }

    public static final String parseTimeMilisToDate(String format, long time) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // time is read as epoch milliseconds, and the default locale affects month names in
        // patterns such as "dd MMM".
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }

    /**
     * Shifts three decimal places, so 12340 gives "12.34 kg". String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    public static final String parseYieldToString(long yield) {
        return String.format("%.2f kg", (double)yield / 1000.0);
    }

    public static final String parseYieldToString(double yield) {
        return String.format("%.2f kg", yield / 1000.0);
    }

    /**
     * Same scaling as the kg versions but without the unit, so 2500.0 gives "2.50".
     */
    public static final String parseYieldToCleanString(double yield) {
        return String.format("%.2f", yield / 1000.0);
    }

    public static final String parseDurationToHoursString(long value) {

        double minutes, hours;
        minutes = hours = 0;

        // Value is seconds. The fractional part of the hours becomes minutes, so 5400 gives 1.5
        // hours and then 30 minutes.
        hours = (double)value / 3600;
        minutes = hours % 1 * 60;

        // Both casts truncate, so leftover seconds are dropped. "%1$02d" pads to at least two
        // digits, and hours above 99 simply print wider.
        return String.format("%1$02d", (int)hours) + ":" + String.format("%1$02d", (int)minutes);
    }

    public static final String parseDurationToHoursString(double value) {

        double minutes, hours;
        minutes = hours = 0;

        // Same arithmetic as the long overload; fractional seconds are lost by the casts.
        hours = value / 3600;
        minutes = hours % 1 * 60;

        return String.format("%1$02d", (int)hours) + ":" + String.format("%1$02d", (int)minutes);
    }

    public static final String parseDurationToHoursStringWithHrs(double value) {
        // 5400.0 gives "01:30 h".
        return parseDurationToHoursString(value) + " h";
    }

    public static final String parseDurationToHoursStringWithHrs(long value) {
        return parseDurationToHoursString(value) + " h";
    }

    /**
     * Value is seconds; the fraction of a minute becomes seconds: 90 gives "01:30".
     */
    public static final String parseDurationToMinuteString(long value) {

        double minutes, seconds;
        minutes = seconds = 0;

        minutes = (double)value / 60;
        seconds = minutes % 1 * 60;

        return String.format("%1$02d", (int)minutes) + ":" + String.format("%1$02d", (int)seconds);
    }

    /**
     * 90 gives "01:30 min".
     */
    public static final String parseDurationToMinuteStringWithMin(long value) {
        return parseDurationToMinuteString(value) + " min";
    }

    public static final String parseConductivityToString(int conductivity) {

        StringBuilder conductivityStringBuilder = new StringBuilder();
        // Whole part, then the remainder padded to three digits and cut to two: 5432 gives "5.43"
        // and 5043 gives "5.04".
        conductivityStringBuilder.append(((conductivity / 1000) + "."));
        try {
            // "%03d" keeps leading zeros in the remainder, so 5007 gives "5.00" rather than "5.7".
            conductivityStringBuilder.append(String.format("%03d", conductivity % 1000).substring(0,2));
        }
        catch(StringIndexOutOfBoundsException e) {
            conductivityStringBuilder.append(((conductivity % 1000) + "").substring(0,1));
        }
        return conductivityStringBuilder.toString();
    }

    public static final String parseConductivityToString(int normalConductivity, int abnormalConductivity) {

        // Each remainder is padded to three digits and cut to two: 5432 and 1005 give "5.43 (1.00)
        // mS/cm".
        StringBuilder conductivityStringBuilder = new StringBuilder();
        conductivityStringBuilder.append(((normalConductivity / 1000) + "."));
        try {
            // The abnormal value is formatted inline with the same pad-and-cut rule and wrapped in
            // parentheses before the unit.
            conductivityStringBuilder.append(String.format("%03d", normalConductivity % 1000).substring(0,2) + " (" + (abnormalConductivity / 1000) + "." + String.format("%03d", abnormalConductivity % 1000).substring(0,2) + ") mS/cm");
        }
        catch(StringIndexOutOfBoundsException e) {
            conductivityStringBuilder.append(((normalConductivity % 1000) + "").substring(0,1) + " (" + (abnormalConductivity / 1000) + "." + ((abnormalConductivity % 1000) + "").substring(0,1) + ") mS/cm");
        }
        return conductivityStringBuilder.toString();
    }

    /**
     * @param eventType    Event type to identify which message must be returned
     * @return The translated name to each event type
     */
    public static String getEventName(MilkingReport.EventTypes eventType) {
        // Strings come from the application context, so callers need no Context and the text
        // follows the app's current locale.
        final Context context = MilkAgentApplication.getInstance().getApplicationContext();
        // A null eventType throws NullPointerException at this switch.
        switch (eventType) {
            case enterPreMilkPhase:
                return context.getString(R.string.pre_milking_phase);

            case enterPostMilkPhase:
                return context.getString(R.string.post_milking_phase);

            case enterMainMilkPhase:
                return context.getString(R.string.main_milking_phase);

            default:
                // Event types other than the three phase entries get an empty name.
                return "";
        }
    }
}
