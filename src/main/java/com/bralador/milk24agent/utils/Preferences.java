/*
 * Static wrappers around the Pref key-value store for the session id, login credentials, a cached
 * device id and running counters. Each counter is read, incremented and written back as separate
 * calls, and the counter getters return the value as text.
 */
package com.bralador.milk24agent.utils;

import android.provider.Settings;

import com.bralador.milk24agent.MilkAgentApplication;
import com.zalsarex.libs.prefcompat.Pref;

public class Preferences {

	private static final String SESSION_ID = "sessionId";
	private static final String RAW_REPORT_COUNTER  ="rawReportCounter";
	private static final String RAW_REPORT_RECEIVED_COUNTER  ="rawReportReceivedCounter";

	private static final String LOGIN = "login";
	private static final String PASSWORD = "password";
	private static final String ANDROID_ID = "android_id";
	private static final String MILK_REPORT_ID = "milkReportId";

    public static String getAndroidId() {
		String id = Pref.getString(ANDROID_ID);
		// The first call, or any call that finds a null or empty value, reads the system
		// ANDROID_ID and caches it, so later calls skip the content resolver.
		if (id == null || id.isEmpty()) {
			id = Settings.Secure.getString(MilkAgentApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
			Pref.putString(ANDROID_ID, id);
		}
		return id;
	}

	public static String getSessionId() {
		return Pref.getString(SESSION_ID,"");
	}

	public static void setSessionId(String sessionId) {
		Pref.putString(SESSION_ID, sessionId);
	}

	public static void countRawReport(){
		int count =Pref.getInt(RAW_REPORT_COUNTER,0);
		// Pre-increment stores the new value, so the first call turns 0 into 1.
		Pref.putInt(RAW_REPORT_COUNTER,++count);
	}

	public static String getRawReportCounter(){
		return String.valueOf(Pref.getInt(RAW_REPORT_COUNTER,0));
	}

	public static void countRawReportReceived(){
		int count =Pref.getInt(RAW_REPORT_RECEIVED_COUNTER,0);
		Pref.putInt(RAW_REPORT_RECEIVED_COUNTER,++count);
	}

	public static String getRawReportReceivedCounter(){
		return String.valueOf(Pref.getInt(RAW_REPORT_RECEIVED_COUNTER,0));
	}


	public static void setLogin(String login){
		Pref.putString(LOGIN,login);
	}

	public static String getLogin() {
		return Pref.getString(LOGIN,"");
	}

	public static void setPassword(String password){
		Pref.putString(PASSWORD,password);
	}

	public static String getPassword() {
		return Pref.getString(PASSWORD,"");
	}

	/**
	 * Returns the value after incrementing, so the first id after clearMilkingReportId is 1.
	 */
	public static long incrementMilkingReportId(){
		long value = Pref.getLong(MILK_REPORT_ID,0L);
		value++;
		Pref.putLong(MILK_REPORT_ID, value);
		return value;
	}

	public static void clearMilkingReportId(){
		Pref.putLong(MILK_REPORT_ID, 0L);
	}

}
