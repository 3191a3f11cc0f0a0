// Stand-in for Kochava's attribution Tracker (com.kochava.base), written from what the app calls:
// it only keeps and logs the configuration, and sends nothing.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

/**
 * Attribution tracker; holds the configuration it was given.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private static volatile Configuration configuration;

    /**
     * Keeps the configuration and logs it.
     */
    public static void configure(Configuration config) {
        // Unlike Kochava, which starts tracking here, this stub only stores and logs.
        configuration = config;
        Log.i(TAG, "configured " + config.context.getPackageName() + " appGuid=" + config.appGuid + " logLevel=" + config.logLevel);
    }

    /**
     * The tracker's settings: the app's GUID and the log level.
     */
    public static class Configuration {
        private final Context context;
        private String appGuid;
        private int logLevel;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
