/*
 * Checks LaunchActivity's countdown. The skip label counts down from 3 once a second while the
 * name view fades in; then home opens and the splash finishes. A tap on the label opens home at
 * once. Frames are paused and tied to looper time, so the fade-in only advances as idle() moves
 * the clock.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.privator.ucyxkr.lvmi.NaActivity;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends ApiHost {

    @Test
    public void countsDownWhileFadingInThenOpensHomeAndATapOpensItAtOnce() {
        // Frames, and so the fade-in, follow the clock: one 100 ms frame per 100 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView count = a.getBinding().countView;
        assertEquals("Lewati 3", count.getText().toString());
        // After 1 s the label reads 2, the fade-in is still running and no activity has started.
        idle(1000);
        assertEquals("Lewati 2", count.getText().toString());
        assertFalse(a.getBinding().nameView.getAnimation().hasEnded());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Another 2.1 s (3.1 s in total) passes the last tick, so the label reaches 0 and home
        // opens.
        idle(2100);
        assertEquals("Lewati 0", count.getText().toString());
        assertHome(a);

        // A fresh splash, so the tap is the only thing that can start home.
        LaunchActivity b = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        b.getBinding().countView.performClick();
        assertHome(b);
    }

    /**
     * Moves the clock 100 ms per step, one frame delay each, so ms is rounded up to a multiple of
     * 100: 2100 gives 21 steps.
     */
    private static void idle(int ms) {
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, MILLISECONDS);
        }
    }

    /**
     * Home must be the next activity started, and the splash must be finishing.
     */
    private static void assertHome(LaunchActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NaActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
