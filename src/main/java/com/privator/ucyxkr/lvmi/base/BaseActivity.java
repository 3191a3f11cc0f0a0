/*
 * Base class for data-bound activities. onCreate inflates getLayoutId() through DataBindingUtil,
 * stores the binding and context, and then calls initViews before initData, so subclasses can use
 * binding in both. It also offers activity launching and a shared loading dialog. For status-bar
 * tinting, API 21 and above colors the system bar directly. API 19–20 instead makes the bar
 * translucent, paints a tagged view of status-bar height under it and pushes the content down by a
 * top margin. The bar height is read by reflection and falls back to 0.
 */
package com.privator.ucyxkr.lvmi.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.lvmi.util.LoadingDialog;

public abstract class BaseActivity<V extends ViewDataBinding> extends android.support.v7.app.AppCompatActivity {
    /**
     * Set to this in onCreate; null before that.
     */
    public Context context;
    /**
     * Null until onCreate has set the content view through data binding.
     */
    protected V binding;

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    public V getBinding() {
        return binding;
    }

    /**
     * Removes the previously added status bar view, if any.
     */
    private static void removeStatusBarView(Activity activity) {
        // The tag lookup matches the tag set in addStatusBarView, so calling both in turn replaces
        // the painted view instead of stacking copies.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeView = decorView.findViewWithTag("statusBarView");
        if (fakeView != null) {
            decorView.removeView(fakeView);
        }
    }

    /**
     * Adds a colored view of status bar height at the top of the decor view.
     */
    private static void addStatusBarView(Activity activity, int color, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View view = new View(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        layoutParams.gravity = Gravity.TOP;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(color);
        view.setTag("statusBarView");
        decorView.addView(view);
    }

    /**
     * The "marginAdded" tag marks a view already shifted, so repeated calls add the margin only
     * once. It overwrites any tag the view held, and the cast expects FrameLayout parameters.
     */
    private static void addTopMargin(View view, int topMargin) {
        if (view == null) {
            return;
        }
        if (!"marginAdded".equals(view.getTag())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin += topMargin;
            view.setLayoutParams(layoutParams);
            view.setTag("marginAdded");
        }
    }

    @SuppressWarnings("ResourceType")
    private static void setContentPadding(Activity activity, int height) {
        // Sets all four paddings, so any left, right or bottom padding on the content view becomes
        // 0.
        ViewGroup contentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        contentView.setPadding(0, height, 0, 0);
    }

    /**
     * Takes a color resource id, not a color value. Only R.color.white switches to the light
     * status-bar style; any other id clears the system UI visibility flags. Any exception is
     * printed and swallowed, leaving the bar as it was at that point.
     */
    public void setStatusBarColor(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                // The translucent flag would override the bar color, and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
                window.getDecorView().setSystemUiVisibility(color == R.color.white ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
                ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
                View mChildView = mContentView.getChildAt(0);
                if (mChildView != null) {
                    // Stops the content root from padding itself for the bar, then asks it to
                    // apply insets again with that setting.
                    mChildView.setFitsSystemWindows(false);
                    ViewCompat.requestApplyInsets(mChildView);
                }
            } else if (Build.VERSION.SDK_INT >= 19) {
                Window window = activity.getWindow();
                // With a translucent bar the content draws underneath it, hence the painted view
                // and the top margin that follow.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
                View mChildView = mContentView.getChildAt(0);
                int statusBarHeight = getStatusBarHeight();
                // Removing first keeps one painted view even when the color is set several times.
                removeStatusBarView(activity);
                addStatusBarView(activity, activity.getResources().getColor(color), statusBarHeight);
                addTopMargin(mChildView, statusBarHeight);
                if (mChildView != null) {
                    ViewCompat.setFitsSystemWindows(mChildView, false);
                }
                // The action bar is found by resource name at runtime. If it exists, the content
                // is padded by the theme's actionBarSize in pixels.
                int actionBarResId = activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName());
                if (activity.findViewById(actionBarResId) != null) {
                    TypedValue typedValue = new TypedValue();
                    if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                        int actionBarHeight = TypedValue.complexToDimensionPixelSize(
                                typedValue.data, activity.getResources().getDisplayMetrics());
                        setContentPadding(activity, actionBarHeight);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, getLayoutId());
        context = this;
        // Views are initialized before data, unlike BaseFragment, which calls initData first.
        initViews();
        initData();
    }

    public void showLoading() {
        // Shown with the localized loading text; the flags are passed on to LoadingDialog as
        // given.
        LoadingDialog.show(this, getString(R.string.na_loading), true, false);
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Status Height
     *
     * @return status height in pxs
     */
    public int getStatusBarHeight() {
        int statusHeight = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id through reflection. Any
            // failure leaves 0, and with 0 the painted view has no height and no margin is added.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int id = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
