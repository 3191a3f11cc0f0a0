// Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils), written from what the app calls:
// asynchronous GETs on one shared OkHttpClient, answered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs GET requests on the client given at start-up and hands the results to the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpClient client;

    /**
     * Sets the client that all later requests use.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Enqueues a GET of url; a 2xx body goes to onResponse, anything else to onError.
     */
    public static void get(String url, final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // This needs initClient first, or client is null here; the library falls back to a default
        // OkHttpClient.
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    final String body = r.body() != null ? r.body().string() : "";
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }
        });
    }
}
