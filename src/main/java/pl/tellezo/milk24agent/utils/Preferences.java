/*
 * Wraps the Pref key-value store with typed getters and setters for app settings: a cached Android
 * ID, a session id, login, password, two report counters and a milking report id sequence. Each
 * counter reads the stored int, adds one and writes it back, and its getter returns it as a
 * string.
 */
package pl.tellezo.milk24agent.utils;

import android.provider.Settings;

import com.zalsarex.libs.prefcompat.Pref;

import pl.tellezo.milk24agent.MilkAgentApplication;

public class Preferences {
    private static final String ANDROID_ID = "android_id";
    private static final String SESSION_ID = "sessionId";
    private static final String RAW_REPORT_COUNTER = "rawReportCounter";
    private static final String RAW_REPORT_RECEIVED_COUNTER = "rawReportReceivedCounter";
    private static final String MILK_REPORT_ID = "milkReportId";
    private static final String LOGIN = "login";
    private static final String PASSWORD = "password";

    /**
     * An empty or missing stored value triggers a fresh read from Settings.Secure, and the result
     * is cached, so later calls skip the system lookup.
     */
    public static String getAndroidId() {
        String android_id = Pref.getString(ANDROID_ID);
        if(android_id==null || android_id.isEmpty()) {
            android_id = Settings.Secure.getString(MilkAgentApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Pref.putString(ANDROID_ID, android_id);
        }
        return android_id;
    }

    public static String getSessionId() {
        return Pref.getString(SESSION_ID, "");
    }

    public static void setSessionId(String sessionId) {
        Pref.putString(SESSION_ID, sessionId);
    }

    public static void countRawReport() {
        int rawcount = Pref.getInt(RAW_REPORT_COUNTER, 0);
        ++rawcount;
        Pref.putInt(RAW_REPORT_COUNTER, rawcount);
    }

    /**
     * Returns "0" before any count has been recorded.
     */
    public static String getRawReportCounter() {
        return String.valueOf(Pref.getInt(RAW_REPORT_COUNTER,0));
    }

    public static void countRawReportReceived() {
        int rawCounter = Pref.getInt(RAW_REPORT_RECEIVED_COUNTER, 0);
        ++rawCounter;
        Pref.putInt(RAW_REPORT_RECEIVED_COUNTER, rawCounter);
    }

    public static String getRawReportReceivedCounter() {
        return String.valueOf(Pref.getInt(RAW_REPORT_RECEIVED_COUNTER,0));
    }

    public static void setLogin(String login) {
        Pref.putString(LOGIN, login);
    }

    public static String getLogin() {
        return Pref.getString(LOGIN, "");
    }

    public static void setPassword(String pwd) {
        Pref.putString(PASSWORD, pwd);
    }

    public static String getPassword() {
        return Pref.getString(PASSWORD, "");
    }

    /**
     * Increments before returning, so the first id after a clear or a fresh install is 1: the
     * stored 0 becomes 1, which is saved and returned.
     */
    public static long incrementMilkingReportId() {
        long id = Pref.getLong(MILK_REPORT_ID, 0L) + 1;
        Pref.putLong(MILK_REPORT_ID, id);
        return id;
    }

    /**
     * Resets the sequence so that the next incrementMilkingReportId call returns 1.
     */
    public static void clearMilkingReportId() {
        Pref.putLong(MILK_REPORT_ID, 0L);
    }
}
