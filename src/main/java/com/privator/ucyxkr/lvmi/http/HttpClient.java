/*
 * Wraps OkHttpUtils GET calls so LoadManager counts each request from its start until it ends. The
 * caller's callback runs only after the count has changed.
 */
package com.privator.ucyxkr.lvmi.http;

import com.privator.ucyxkr.lvmi.load.LoadManager;
import com.privator.ucyxkr.lvmi.util.LoadResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * GET requests on the client that SdkManager set up; each one is reported to LoadManager.
 */
public class HttpClient {

    public static void get(String url, final StringCallback callback) {
        // Counted before the request is sent, so even an answer that arrives at once finds the
        // count already raised.
        LoadManager.loadStarted();
        OkHttpUtils.get(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The count drops before the caller's code runs, so load listeners hear the end
                // before the caller handles the answer.
                LoadManager.loadFinished(LoadResult.Status.SUCCESS);
                callback.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are counted down too, so a failed request never leaves the count stuck
                // above zero.
                LoadManager.loadFinished(LoadResult.Status.FAILURE);
                callback.onError(call, e, id);
            }
        });
    }
}
