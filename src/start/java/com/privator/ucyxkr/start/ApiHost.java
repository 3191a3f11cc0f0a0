package com.privator.ucyxkr.start;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part around the app under Robolectric: the API stand-in runs before the application
 * (whose start-up asks the API), and the main looper runs while answers come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiHost {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before Robolectric creates the application for the first test, so start-up finds
        // the API listening.
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, frames going on, until done holds or ten seconds have passed.
     */
    public static void runUntil(Callable<Boolean> done) throws Exception {
        // Checks first, then sleeps 100 ms and idles 100 ms, for at most 100 rounds or about ten
        // seconds. A timeout returns without failing.
        for (int wait = 0; wait < 100 && !done.call(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }
}
