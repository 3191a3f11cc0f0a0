/*
 * Hosts the home screen. On view setup it adds a HomeFragment into the center container and
 * subscribes to LoadManager, so a loading view is shown between load start and load finish. The
 * listener registered in initViews is removed in onDestroy using the same stored instance. Back
 * presses follow a timed double-press rule before the activity closes.
 */
package com.privator.ucyxkr.lvmi;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaActivityBinding;
import com.privator.ucyxkr.lvmi.atf.HomeFragment;
import com.privator.ucyxkr.lvmi.base.BaseActivity;
import com.privator.ucyxkr.lvmi.load.LoadListener;
import com.privator.ucyxkr.lvmi.load.LoadManager;
import com.privator.ucyxkr.lvmi.util.LoadResult;

public class NaActivity extends BaseActivity<NaActivityBinding> {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 puts
     * the first press outside the 3000 ms window.
     */
    private long lastBackPressTime = 0;
    protected LoadListener loadListener = null;

    private void registerLoadListener() {
        // Both callbacks switch to the UI thread with runOnUiThread before touching the loading
        // view, so LoadManager may call them from any thread.
        loadListener = new LoadListener() {
            @Override
            public void onLoadStart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getBinding().loadingView != null) getBinding().loadingView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onLoadFinish(final LoadResult.Status status) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getBinding().loadingView != null) getBinding().loadingView.setVisibility(View.GONE);
                    }
                });
            }
        };
        LoadManager.addListener(loadListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.na_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViews() {
        showCenterFragment();
        registerLoadListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the instance stored by registerLoadListener; the field is still null if initViews
        // never ran.
        LoadManager.removeListener(loadListener);
    }

    public void showCenterFragment() {
        setStatusBarColor(this, R.color.white);
        HomeFragment landingFragment = new HomeFragment();

        // add the home fragment to the center container, show it and commit
        getSupportFragmentManager().beginTransaction().add(R.id.na_center_view, landingFragment).show(landingFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // a second back press within 3 seconds closes the activity
                if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                    lastBackPressTime = System.currentTimeMillis();
                    Toast.makeText(this, R.string.na_exit_toast, Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    // Example: presses at 10000 and 12500 ms differ by 2500, which is not over
                    // 3000, so the second press finishes; a press at 14000 after a toast at 10000
                    // only shows the toast again and restarts the window.
                    finish();
                }
                // Both branches end with false, so the back key never reaches super.onKeyDown.
                return false;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
