/*
 * Static helpers that turn raw readings into display text: epoch milliseconds into dates, yields
 * divided by 1000 into kilogram strings, second counts into two-part clock strings, thousandths
 * conductivity values into truncated decimals, and milking event types into localized phase names.
 * A yes/no confirmation dialog routes button presses to a caller's callback. The methods share no
 * mutable state, and getEventName depends on the application singleton being available.
 */
package pl.tellezo.milk24agent.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.R;

public class Utils
{
    private static final String TAG = Utils.class.getSimpleName();

    public static final String DATE_FORMAT_FULL       = "yyyy.MM.dd HH:mm:ss";
    public static final String DATE_FORMAT_WITH_TIME  = "yyyy.MM.dd HH:mm";
    public static final String DATE_ONLY_FORMAT       = "yyyy.MM.dd";
    public static final String DATE_FORMAT_MONTH_AND_DAY = "dd MMM";

    /**
     * Receives the button choice from showConfirmationDialog, one method per button.
     */
    public interface ConfirmationDialogCallback
    {
        void onPositiveAction();
        void onNegativeAction();
    }

    /**
     * One listener serves both buttons and branches on which; the texts come from the photo-delete
     * strings. With a null callback, clicks call nothing.
     */
    public static void showConfirmationDialog(Context context, final ConfirmationDialogCallback positiveAction)
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (positiveAction != null)
                {
                    switch (which)
                    {
                        case DialogInterface.BUTTON_POSITIVE:
                            positiveAction.onPositiveAction();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            positiveAction.onNegativeAction();
                            dialog.dismiss();
                    }
                }
            }
        };

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setNegativeButton(R.string.photo_delete_dialog_decline_text, dialogClickListener).setPositiveButton(R.string.photo_delete_dialog_accept_text, dialogClickListener)
               .setMessage(R.string.photo_delete_dialog_text).show();
    }

    public static final String parseTimeMilisToDate(long miliseconds)
    {
        return parseTimeMilisToDate(DATE_FORMAT_WITH_TIME, miliseconds);
    }

    public static final String parseTimeMilisToDate(String dateFormat, long miliseconds)
    {
        // A fresh formatter per call avoids sharing a SimpleDateFormat between callers; the
        // default locale also sets month names for the "dd MMM" pattern.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return formatter.format(new Date(miliseconds));
    }

    public static final String parseYieldToString(long yield)
    {
        // Divides by 1000 and keeps two decimals, e.g. 12340 becomes "12.34 kg"; String.format
        // uses the default locale, so the separator may be a comma.
        return String.format("%.2f kg", (double) yield / 1000);
    }

    public static final String parseYieldToString(double yield)
    {
        return String.format("%.2f kg", yield / 1000);
    }

    public static final String parseYieldToCleanString(double yield)
    {
        return String.format("%.2f", yield / 1000);
    }

    public static final String parseDurationToHoursString(long durationInSeconds)
    {
        // The whole part of the hour count gives hours and the fraction times 60 gives minutes,
        // both truncated, e.g. 5400 becomes 1.5 hours, shown as "01:30"; hours are not capped and
        // may take more than two digits.
        double duration = (double) durationInSeconds / 3600;

        return String.format("%1$02d", (int) duration) + ":" + String.format("%1$02d", (int) (duration % 1.0 * 60));
    }

    public static final String parseDurationToHoursString(double durationInSeconds)
    {
        // Same hour and minute split as the long overload, for fractional second counts.
        double duration = durationInSeconds / 3600;

        return String.format("%1$02d", (int) duration) + ":" + String.format("%1$02d", (int) (duration % 1.0 * 60));
    }

    public static final String parseDurationToHoursStringWithHrs(double durationInSeconds)
    {
        return parseDurationToHoursString(durationInSeconds) + " h";
    }

    public static final String parseDurationToHoursStringWithHrs(long durationInSeconds)
    {
        return parseDurationToHoursString(durationInSeconds) + " h";
    }

    public static final String parseDurationToMinuteString(long durationInSeconds)
    {
        // Same split in minutes and seconds, e.g. 90 becomes 1.5 minutes, shown as "01:30";
        // minutes are not folded into hours.
        double duration = (double) durationInSeconds / 60;

        return String.format("%1$02d", (int) duration) + ":" + String.format("%1$02d", (int) (duration % 1.0 * 60));
    }

    public static final String parseDurationToMinuteStringWithMin(long durationInSeconds)
    {
        return parseDurationToMinuteString(durationInSeconds) + " min";
    }

    public static final String parseConductivityToString(int first)
    {
            StringBuilder result = new StringBuilder();

            // The value is in thousandths: 5678 splits into whole 5 and fraction 678, which is
            // truncated to "67", giving "5.67" with no rounding.
            int wholePart = first / 1000;
            int fractionPart = first % 1000;

            result.append(wholePart + ".");
            try
            {
                // fractional part padded to three digits so leading zeros are kept
                String head = String.format("%03d", fractionPart).substring(0, 2);
                result.append(head);
            }
            catch (StringIndexOutOfBoundsException e)
            {
                String head = String.format("%03d", fractionPart).substring(0, 1);
                result.append(head);
            }

            return result.toString();
    }

    public static final String parseConductivityToString(int first, int mean)
    {
        StringBuilder result = new StringBuilder();

        // Both values use the same truncation, e.g. first 5678 and mean 5012 give "5.67 (5.01)
        // mS/cm".
        int wholePart = first / 1000;
        int fractionPart = first % 1000;

        int meanWholePart = mean / 1000;
        int meanFractionPart = mean % 1000;

        result.append(wholePart + ".");
        try
        {
            String head = String.format("%03d", fractionPart).substring(0, 2);

            result.append(head + " (" + meanWholePart + "." + String.format("%03d", meanFractionPart).substring(0, 2) + ") mS/cm");
        }
        catch (StringIndexOutOfBoundsException e)
        {
            String head = String.format("%03d", fractionPart).substring(0, 1);
            result.append(head + " (" + meanWholePart + "." + String.format("%03d", meanFractionPart).substring(0, 1) + ") mS/cm");
        }
        return result.toString();
    }

    public static String getEventName(MilkingReport.EventTypes eventType)
    {
        // Strings come from the application context, so the application instance must exist; a
        // null eventType makes the enum switch throw a NullPointerException.
        Context context = MilkAgentApplication.getInstance().getApplicationContext();

        switch (eventType)
        {
            case enterPreMilkPhase:  return context.getString(R.string.pre_milking_phase);
            case enterPostMilkPhase: return context.getString(R.string.post_milking_phase);
            case enterMainMilkPhase: return context.getString(R.string.main_milking_phase);
            // Event types other than the three phase entries map to an empty string.
            default: return "";
        }
    }
}
