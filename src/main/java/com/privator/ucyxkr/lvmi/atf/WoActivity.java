/*
 * Shows a web page whose URL and title come from the intent extras "url" and "title", with a
 * progress bar while it loads. The back key first walks back through the page's history and closes
 * the screen only when there is none. onDestroy empties, detaches and destroys the WebView before
 * the activity is torn down.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaActivityWebBinding;
import com.privator.ucyxkr.lvmi.base.BaseActivity;

public class WoActivity extends BaseActivity<NaActivityWebBinding> {

    WebSettings webSettings;

    private void initWebView() {
        webSettings = getBinding().webView.getSettings();
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        getBinding().titleView.setText(title);

        getBinding().webView.loadUrl(url);

        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The bar is visible with the current value below 100 and hidden at exactly 100.
                if (progress < 100) {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                    getBinding().progressBar.setProgress(progress);
                } else if (progress == 100) {
                    getBinding().progressBar.setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.na_activity_web;
    }

    @Override
    public void initViews() {
        setStatusBarColor(this, R.color.white);
        initWebView();
    }

    @Override
    protected void initData() {
        // Handle back click event
        getBinding().backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (getBinding().webView != null) {
            // Teardown order: blank the content, clear the history, detach the view from its
            // parent, then destroy it, all before super.onDestroy.
            getBinding().webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            getBinding().webView.clearHistory();

            ((ViewGroup) getBinding().webView.getParent()).removeView(getBinding().webView);
            getBinding().webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the page has history; otherwise the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
