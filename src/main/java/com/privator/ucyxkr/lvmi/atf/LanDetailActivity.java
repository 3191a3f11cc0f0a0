/*
 * Shows a list of loan entries requested for the channel and product id passed in the intent
 * extras "channel", "id" and "title". initViews sets the status bar colour and calls initView,
 * which reads the extras, sets up the list and swipe-to-refresh, and starts loadDetails; each
 * refresh calls loadDetails again. The response is parsed into LEntry. State 1 with data shows the
 * list through showContent then showEntries; anything else shows the error view.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaActivityLanDetailsBinding;
import com.privator.ucyxkr.lvmi.adapter.AppVerticalAdapter;
import com.privator.ucyxkr.lvmi.base.BaseActivity;
import com.privator.ucyxkr.lvmi.http.HttpClient;
import com.privator.ucyxkr.lvmi.util.ApiConfig;
import com.privator.ucyxkr.lvmi.util.AppUtil;
import com.privator.ucyxkr.lvmi.util.Logger;
import com.privator.ucyxkr.lvmi.util.ParamUtil;
import com.privator.ucyxkr.lvmi.util.UrlUtil;
import com.privator.ucyxkr.lvmi.entry.LEntry;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LanDetailActivity extends BaseActivity<NaActivityLanDetailsBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both are read from the extras and are -1 when the extra is absent.
     */
    private int channel;
    private int productId;

    public void initView() {
        showLoading();
        Intent intent = getIntent();
        productId = intent.getIntExtra("id", -1);
        channel = intent.getIntExtra("channel", -1);

        Logger.debug("channel:" + channel);
        if (channel != -1) {
            // The note shows only when the AUDITION_KEY flag is true and channel is 5. If the
            // channel extra is missing, the title is left empty and the note is hidden.
            getBinding().noteView.setVisibility(AppUtil.getBoolean(this, AppUtil.AUDITION_KEY) && channel == 5 ? View.VISIBLE : View.GONE);
            getBinding().titleView.setText(intent.getStringExtra("title"));
        } else {
            getBinding().noteView.setVisibility(View.GONE);
            getBinding().titleView.setText("");
        }
        getBinding().loanList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        getBinding().loanList.setNestedScrollingEnabled(false);
        getBinding().refreshLayout.setOnRefreshListener(this);
        loadDetails();
    }

    @Override
    public void initViews() {
        setStatusBarColor(this, R.color.white);
        initView();
    }

    private void showContent() {
        getBinding().refreshLayout.setRefreshing(false);
        getBinding().loanList.setVisibility(View.VISIBLE);
        getBinding().errorView.setVisibility(View.GONE);
        hideLoading();
    }

    private void showError() {
        Toast.makeText(context, R.string.na_load_fail, Toast.LENGTH_SHORT).show();
        getBinding().refreshLayout.setRefreshing(false);
        getBinding().loanList.setVisibility(View.GONE);
        getBinding().errorView.setVisibility(View.VISIBLE);
        hideLoading();
    }

    private void loadDetails() {
        StringBuilder builder = new StringBuilder();
        // Channel 5 gets base + API path + details path + "?" + app-code key "=" app code. Any
        // other channel also appends "&" + id key "=" + productId; for example, a missing id extra
        // sends id=-1.
        if (channel == 5) {
            builder.append(ApiConfig.BASE_URL).append(UrlUtil.getApiPath()).append(UrlUtil.getLanDetailsPath()).append("?").append(UrlUtil.getAppCodeKey()).append("=")
                    .append(ParamUtil.getAppCode());
        } else {
            builder.append(ApiConfig.BASE_URL).append(UrlUtil.getApiPath()).append(UrlUtil.getLanDetailsPath()).append("?").append(UrlUtil.getAppCodeKey()).append("=")
                    .append(ParamUtil.getAppCode()).append("&").append(UrlUtil.getIdKey()).append("=").append(productId);
        }
        HttpClient.get(builder.toString(), new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    LEntry entry = new Gson().fromJson(s, LEntry.class);
                    // Null entry, null data, a state other than 1, and exceptions thrown in
                    // showEntries all end in showError, since they happen inside the try block.
                    if (entry != null && entry.getData() != null) {
                        if (entry.getState() == 1) {
                            showContent();
                            showEntries(entry.getData());
                        } else {
                            showError();
                        }
                    } else {
                        showError();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.error("LanDetails Exception:" + e.getMessage());
                showError();
            }
        });
    }

    /**
     * list must be non-null. An empty list shows emptyView over an empty adapter. Each load copies
     * the list into a new adapter tagged with the channel, which replaces the previous one.
     */
    public void showEntries(List<LEntry.DataBean> list) {

        getBinding().emptyView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        List<LEntry.DataBean> beanList = new ArrayList<>(list);
        AppVerticalAdapter adapter = new AppVerticalAdapter(context, getSupportFragmentManager());
        adapter.setData(beanList);
        adapter.setChannelId(channel);
        getBinding().loanList.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.na_activity_lan_details;
    }

    @Override
    protected void initData() {
        getBinding().backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
