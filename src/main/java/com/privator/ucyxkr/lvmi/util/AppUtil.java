package com.privator.ucyxkr.lvmi.util;

import android.content.Context;

/**
 * Flags kept in the app's preferences, so they outlive the process.
 */
public class AppUtil {
    /**
     * Set at start-up when the API's audition check allows the links.
     */
    public static final String AUDITION_KEY = "audition";
    private static final String PREFERENCES = "app_settings";

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background; getBoolean sees the new value at once.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key never stored reads as false.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
