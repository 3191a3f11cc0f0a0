/*
 * Configures a caller's Animation in place with fixed timing presets and returns the same object
 * so calls can be chained. Both presets go through one helper that sets interpolator, duration,
 * start offset, repeat mode and repeat count together.
 */
package com.privator.reh.re.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimationPresets {

    /**
     * The interpolators hold no state, so one of each is shared by every instance and preset.
     */
    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    private static final Interpolator linearInterpolator = new LinearInterpolator();

    private void applyAnimationParams(
            Animation animation, Interpolator interpolator, int duration, int offset, int repeatMode, int repeatCount) {
        animation.setInterpolator(interpolator);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        animation.setRepeatMode(repeatMode);
        animation.setRepeatCount(repeatCount);
    }

    /**
     * 100ms, accelerate, no repeat
     */
    public Animation applyShortAccelerate(Animation animation) {
        applyAnimationParams(animation, accelerateInterpolator,
                100, 0, 0, 0);
        return animation;
    }

    /**
     * Runs 180 ms per pass with no start offset; REVERSE with INFINITE plays it forward, then
     * backward, until it is cancelled.
     */
    public Animation applyRepeatingDecelerate(Animation animation) {
        applyAnimationParams(animation, accelerateDecelerateInterpolator,
                180, 0, Animation.REVERSE, Animation.INFINITE);
        return animation;
    }
}
