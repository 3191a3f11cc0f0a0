/*
 * Checks that dpToPx rounds density times dp to the nearest whole pixel on an hdpi (1.5x)
 * configuration.
 */
package com.privator.reh.re.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxRoundsToTheNearestPixel() {
        // The cached density is cleared so that the hdpi density is read for this call, not a
        // value kept from another configuration.
        DisplayUtils.cachedDensity = 0;
        // 1.5 * 3 = 4.5, rounded up (truncation would give 4)
        assertEquals(5, DisplayUtils.dpToPx(RuntimeEnvironment.getApplication(), 3));
    }
}
