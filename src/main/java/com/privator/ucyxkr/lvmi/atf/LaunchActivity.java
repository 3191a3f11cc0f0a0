/*
 * Splash screen that fades the name view in over 3000 ms while a countdown label updates once a
 * second. When the fade ends, or when the counter is tapped, navigateToMain opens NaActivity and
 * finishes this screen. The timer only updates text and is cancelled in onDestroy.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaActivityLaunchBinding;
import com.privator.ucyxkr.lvmi.NaActivity;
import com.privator.ucyxkr.lvmi.base.BaseActivity;

public class LaunchActivity extends BaseActivity<NaActivityLaunchBinding> {

    /**
     * Ticks every 1000 ms for 3000 ms. Remaining milliseconds are truncated to whole seconds; for
     * example, 1950 ms shows "1".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            String countString = String.format(getResources().getString(R.string.na_start_launcher_text_time), second);
            getBinding().countView.setText(countString);
        }

        @Override
        public void onFinish() {
            // Writes "0" explicitly, because the last tick can fire with more than a second still
            // left.
            String countString = String.format(getResources().getString(R.string.na_start_launcher_text_time), "0");
            getBinding().countView.setText(countString);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.na_activity_launch;
    }

    @Override
    public void initViews() {
        startSplash();
    }

    public void startSplash() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The timer and the fade both run for 3000 ms, but only the animation end triggers
        // navigation; the timer just updates the label.
        countDownTimer.start();
        alphaAnimation.setDuration(3000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Go to the main screen after the animation finishes
                navigateToMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getBinding().nameView.startAnimation(alphaAnimation);
    }

    /**
     * Both the animation end and a tap on the counter call this; once finishing, a later call opens
     * nothing, so the main screen opens once.
     */
    private void navigateToMain() {
        if (isFinishing()) {
            return;
        }
        openActivity(NaActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick writes to the views after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        getBinding().countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMain();
            }
        });
    }
}
