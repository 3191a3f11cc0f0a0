/*
 * Process-wide singleton that init() sets up in a fixed order: logger, load manager, an OkHttp
 * client, ParamUtil, Facebook and Tracker configuration, and finally a start request whose reply
 * may store the AUDITION_KEY flag. ParamUtil.init must run before its ID getters are read, and the
 * HTTP client must exist before any request. Besides setup, it opens URLs, sending Google Play
 * links to a package-targeted view intent and other links to WoActivity. It also reports events as
 * GET requests.
 */
package com.privator.ucyxkr.lvmi.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.lvmi.atf.WoActivity;
import com.privator.ucyxkr.lvmi.http.HttpClient;
import com.privator.ucyxkr.lvmi.load.LoadManager;
import com.privator.ucyxkr.lvmi.util.ApiConfig;
import com.privator.ucyxkr.lvmi.util.AppUtil;
import com.privator.ucyxkr.lvmi.util.Logger;
import com.privator.ucyxkr.lvmi.util.ParamUtil;
import com.privator.ucyxkr.lvmi.util.UrlUtil;
import com.privator.ucyxkr.lvmi.entry.SEntry;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.kochava.base.Tracker;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class SdkManager {
    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and safely under class-initialization rules.
     */
    @SuppressLint("StaticFieldLeak")
    private static class InstanceHolder {
        private static final SdkManager instance = new SdkManager();
    }

    public static SdkManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Stored by init; null until then.
     */
    public Context context;

    private SdkManager() {
    }

    /**
     * Skipped entirely when either the context or the app id is null.
     */
    private void initFacebook(Context context, String appId) {
        if (context != null && appId != null) {
            FacebookSdk.setApplicationId(appId);
            FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
                @Override
                public void onInitialized() {
                    Logger.info("onInit");
                }
            });
        }
    }

    /**
     * Fire-and-forget request: the reply and any error are only logged.
     */
    private void postEvent(String url) {
        HttpClient.get(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Logger.info("Event Response:" + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.error("Event Exception:" + e.getMessage());
            }
        });
    }

    /**
     * Both the connect and read timeouts are 10000 ms, that is 10 seconds.
     */
    private void initHttpClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }

    /**
     * Sends the channel as the id parameter to the start path. The flag is stored only when the
     * reply parses, state is 1, data is present and isAudition is 0. Nothing here ever sets it
     * back to false, so a stored true persists. Parse errors are printed and network errors are
     * logged.
     */
    private void checkAuditionState(final Context context) {
        String baseUrl = ApiConfig.BASE_URL + UrlUtil.getApiPath() + UrlUtil.getStartPath();
        String url = baseUrl + "?" + UrlUtil.getIdKey() + "=" + ParamUtil.getChannel();
        HttpClient.get(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    SEntry s = new Gson().fromJson(response, SEntry.class);
                    if (s != null && s.getData() != null && s.getState() == 1) {
                        boolean isAudition = s.getData().getIsAudition() == 0;
                        if (isAudition) {
                            AppUtil.putBoolean(context, AppUtil.AUDITION_KEY, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.error("Start Exception:" + e.getMessage());
            }
        });
    }

    private void initTracker(Context context, String guid) {
        if (context != null && guid != null) {
            // Configures the tracker only when both the context and the guid are non-null.
            Tracker.configure(new Tracker.Configuration(context)
                    .setAppGuid(guid)
                    .setLogLevel(4));
        }
    }

    /**
     * The order matters: the client and ParamUtil must be ready before the initializers and the
     * request that use them.
     */
    public void init(Context context) {
        this.context = context;
        Logger.init();
        LoadManager.init(context);
        initHttpClient();
        ParamUtil.init(context);
        initFacebook(context, ParamUtil.getFacebookAppId());
        initTracker(context, ParamUtil.getTrackerGuid());
        checkAuditionState(context);
    }

    /**
     * Does nothing if any argument is null or the URL is empty. A Google Play URL has its host
     * string replaced, and the view intent is limited to UrlUtil's package; if nothing handles it,
     * a toast is shown. Other URLs open WoActivity with "url" and "title" extras. That branch adds
     * no NEW_TASK flag, so it expects an Activity context.
     */
    public void openUrl(Context context, String title, String url) {
        if (context != null && title != null && url != null && !url.equals("")) {
            if (url.contains(UrlUtil.getGooglePlayHost())) {
                String packageName = UrlUtil.getPackageName();
                try {
                    Uri uri = Uri.parse(url.replace(UrlUtil.getGooglePlayHost(), UrlUtil.getGooglePlayReplacement()));
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(packageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.na_no_google_play, Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(context, WoActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }
    }

    public void trackEvent(String id, String name, int value, int subValue) {
        // -1 in value or subValue means no event; the call returns before anything is logged or
        // sent.
        if (id == null || name == null || subValue == -1 || value == -1) {
            return;
        }
        Logger.info("onEvent");
        String url = ApiConfig.BASE_URL + UrlUtil.getApiPath() + UrlUtil.getEventPath();
        // The query lists the id, sub value, name and value in that order, each as key=value
        // joined by "&", with the values concatenated exactly as given.
        String params = "?" + UrlUtil.getIdKey() + "=" + id + "&" + UrlUtil.getSubValueKey() + "="
                + subValue + "&" + UrlUtil.getNameKey() + "=" + name + "&" + UrlUtil.getValueKey() + "=" + value;
        postEvent(url + params);
    }
}
