/*
 * Checks two animation helpers. The presets must return the same Animation they are given, with
 * its interpolator, duration, start offset and repeat settings overwritten. The bitmap loader must
 * decode a drawable resource as RGB_565 at 48x16 pixels.
 */
package com.privator.reh.re.animation;

import android.graphics.Bitmap;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bajueluk.dragonl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AnimationPresetsTest {

    @Test
    public void presetsOverwriteTheAnimationsParameters() {
        Animation a = new AlphaAnimation(0, 1);
        // A start offset and repeat count are set first, so the asserts below show that the short
        // preset resets both to zero instead of keeping them.
        a.setStartOffset(50);
        a.setRepeatCount(3);
        AnimationPresets presets = new AnimationPresets();
        assertSame(a, presets.applyShortAccelerate(a));
        assertTrue(a.getInterpolator() instanceof AccelerateInterpolator);
        assertEquals(100, a.getDuration());
        assertEquals(0, a.getStartOffset());
        assertEquals(0, a.getRepeatCount());

        // The second preset runs on the already changed animation, so it must replace the first
        // preset's interpolator and duration as well.
        assertSame(a, presets.applyRepeatingDecelerate(a));
        assertTrue(a.getInterpolator() instanceof AccelerateDecelerateInterpolator);
        assertEquals(180, a.getDuration());
        assertEquals(Animation.REVERSE, a.getRepeatMode());
        assertEquals(Animation.INFINITE, a.getRepeatCount());
    }

    @Test
    public void bitmapLoaderDecodesAsRgb565() {
        Bitmap b = BitmapLoader.loadResourceBitmap(R.drawable.na_tag_new_product,
                RuntimeEnvironment.getApplication());
        // RGB_565 keeps no alpha channel and stores two bytes per pixel.
        assertEquals(Bitmap.Config.RGB_565, b.getConfig());
        assertEquals(48, b.getWidth());
        assertEquals(16, b.getHeight());
    }
}
