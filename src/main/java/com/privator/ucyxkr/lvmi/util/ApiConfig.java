package com.privator.ucyxkr.lvmi.util;

/**
 * BASE_URL is read once when the class loads; later property changes are ignored.
 */
public class ApiConfig {
    /**
     * The API's address; "api.base.url" points it elsewhere, by default at this machine, where
     * the stand-in server from stubs/ listens.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:18686");
}
