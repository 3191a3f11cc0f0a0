/*
 * Sends info, error and debug messages to the Android log under one tag, but only after init has
 * been called.
 */
package com.privator.ucyxkr.lvmi.util;

import android.util.Log;

/**
 * Writes to the Android log once init has run.
 */
public class Logger {
    private static final String TAG = "dragonl";
    /**
     * Stays false until init, so every call before it is silently dropped.
     */
    private static boolean enabled = false;

    public static void init() {
        enabled = true;
    }

    public static void info(String message) {
        if (enabled) Log.i(TAG, message);
    }

    public static void error(String message) {
        if (enabled) Log.e(TAG, message);
    }

    public static void debug(String message) {
        if (enabled) Log.d(TAG, message);
    }
}
