package com.privator.ucyxkr.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privator.ucyxkr.databinding.NaFragmentHomeBinding;
import com.privator.ucyxkr.lvmi.atf.HomeFragment;
import com.privator.ucyxkr.lvmi.NaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the API stand-in, then the launcher activity that the
 * manifest names (Robolectric creates the application first), through the splash into the home
 * screen. Prints what each screen shows a person. Run: see README.
 */
public class AppStart extends ApiHost {

    @Test
    public void start() throws Exception {
        // Resolved from the manifest, so the run follows whichever activity is the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // frames follow the clock, so the splash runs second by second as on a device
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // At most ten simulated seconds of splash, printed once per second.
        for (int second = 0; second < 10 && next == null; second++) {
            show("splash", splash);
            // 50 frames of 20 ms make one second.
            for (int frame = 0; frame < 50; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            }
            // Null until the splash starts the next activity.
            next = shadowOf(splash).getNextStartedActivity();
        }
        NaActivity home = Robolectric.buildActivity(NaActivity.class, next).setup().get();
        // The home activity's first fragment is taken as the HomeFragment; the cast fails
        // otherwise.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        NaFragmentHomeBinding binding = fragment.getBinding();
        // Waits until offers arrive or the failure text shows.
        runUntil(() -> binding.offerList.getAdapter() != null || binding.failView.getVisibility() == View.VISIBLE);
        // and a second for the pictures
        long shown = System.currentTimeMillis() + 1000;
        runUntil(() -> System.currentTimeMillis() > shown);
        show("home", home);
    }

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
    }

    /**
     * The visible texts in order, and a mark for each picture shown.
     */
    private static void print(View view) {
        // An invisible view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  [picture]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
