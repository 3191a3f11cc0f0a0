// Stand-in for okhttputils' StringCallback (com.zhy:okhttputils), written from what the app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Receives a request's body as a string, or its failure; both on the main thread.
 */
public abstract class StringCallback {

    public abstract void onResponse(String response, int id);

    public abstract void onError(Call call, Exception e, int id);
}
