/*
 * Reads four app settings from the manifest meta-data into static fields in init. The getters
 * return null until init has run, or when a key is absent.
 */
package com.privator.ucyxkr.lvmi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The app's own settings, read once from the manifest's meta-data.
 */
public class ParamUtil {
    private static String channel;
    private static String appCode;
    private static String facebookAppId;
    private static String trackerGuid;

    /**
     * Must run before the getters are used. A second call reads everything again.
     */
    public static void init(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            channel = read(metaData, "channel");
            appCode = read(metaData, "app_code");
            facebookAppId = read(metaData, "facebook_app_id");
            trackerGuid = read(metaData, "tracker_guid");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("ParamUtil:" + e.getMessage());
        }
    }

    /**
     * aapt stores a numeric value as a number, so each value is read as an object.
     */
    private static String read(Bundle metaData, String key) {
        // A missing meta-data bundle or key gives null, and any other value is turned to text. For
        // example, a number stored by aapt as the integer 123 reads back as "123".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppCode() {
        return appCode;
    }

    public static String getFacebookAppId() {
        return facebookAppId;
    }

    public static String getTrackerGuid() {
        return trackerGuid;
    }

    /**
     * The device's id.
     */
    public static String getClientId(Context context) {
        // Read fresh on each call from the system's secure settings, not cached like the manifest
        // values.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
