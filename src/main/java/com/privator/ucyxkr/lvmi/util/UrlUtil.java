/*
 * Returns fixed API paths, query key names and Play Store strings, so request and link code builds
 * its addresses from one place.
 */
package com.privator.ucyxkr.lvmi.util;

/**
 * Paths and query keys of the API, and the Play Store addresses that links are rewritten with.
 */
public class UrlUtil {

    /**
     * Prefix for the endpoint paths that follow, for example "/api/v1" + "/home".
     */
    public static String getApiPath() {
        return "/api/v1";
    }

    public static String getStartPath() {
        return "/start";
    }

    public static String getEventPath() {
        return "/event";
    }

    public static String getHomePath() {
        return "/home";
    }

    public static String getLanDetailsPath() {
        return "/loans";
    }

    public static String getIdKey() {
        return "id";
    }

    public static String getAppCodeKey() {
        return "appCode";
    }

    public static String getSubValueKey() {
        return "subValue";
    }

    public static String getNameKey() {
        return "name";
    }

    public static String getValueKey() {
        return "value";
    }

    /**
     * The web store prefix and the market scheme form a pair: a link starting with the first can
     * have that prefix replaced by the second, so that com.android.vending opens it.
     */
    public static String getGooglePlayHost() {
        return "https://play.google.com/store/apps/";
    }

    public static String getGooglePlayReplacement() {
        return "market://";
    }

    public static String getPackageName() {
        return "com.android.vending";
    }
}
