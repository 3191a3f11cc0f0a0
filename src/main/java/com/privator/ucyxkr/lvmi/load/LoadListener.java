/*
 * LoadManager calls these when the first request starts and when the last one ends.
 */
package com.privator.ucyxkr.lvmi.load;

import com.privator.ucyxkr.lvmi.util.LoadResult;

public interface LoadListener {
    void onLoadStart();

    void onLoadFinish(LoadResult.Status status);
}
