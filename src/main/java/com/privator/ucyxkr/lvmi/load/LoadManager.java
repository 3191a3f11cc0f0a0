package com.privator.ucyxkr.lvmi.load;

import android.content.Context;

import com.privator.ucyxkr.lvmi.util.LoadResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the requests in flight and tells its listeners when work starts and when the last
 * request ends. Listeners may hear it off the main thread.
 */
public class LoadManager {
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop runs.
     */
    private static final List<LoadListener> listeners = new CopyOnWriteArrayList<>();
    private static int inFlight = 0;

    public static synchronized void init(Context context) {
        inFlight = 0;
    }

    public static void addListener(LoadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(LoadListener listener) {
        listeners.remove(listener);
    }

    /**
     * On low memory: drops the listeners and the count.
     */
    public static synchronized void release(Context context) {
        listeners.clear();
        inFlight = 0;
    }

    public static synchronized void loadStarted() {
        // Only the step from 0 to 1 notifies: three overlapping requests give one onLoadStart.
        if (inFlight++ == 0) {
            for (LoadListener listener : listeners) {
                listener.onLoadStart();
            }
        }
    }

    public static synchronized void loadFinished(LoadResult.Status status) {
        // Extra finishes never push the count below zero. Only the last one notifies, with its own
        // status: a failure followed by a success reports SUCCESS.
        if (inFlight > 0 && --inFlight == 0) {
            for (LoadListener listener : listeners) {
                listener.onLoadFinish(status);
            }
        }
    }
}
