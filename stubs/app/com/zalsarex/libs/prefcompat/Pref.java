/*
 * Static access to one SharedPreferences file opened by init, which must run before any other
 * call; puts save with apply.
 */
package com.zalsarex.libs.prefcompat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the prefcompat library's Pref, which no registry serves: static access to the
 * app's default SharedPreferences, with only the calls the app makes.
 */
public final class Pref {

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return sPreferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return sPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return sPreferences.getLong(key, defaultValue);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }
}
