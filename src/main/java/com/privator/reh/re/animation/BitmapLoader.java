/*
 * Decodes drawable resources into bitmaps with one shared options object that asks for RGB_565,
 * which uses two bytes per pixel and has no alpha.
 */
package com.privator.reh.re.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    private static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    static {
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    public static Bitmap loadResourceBitmap(int resId, Context activityContext) {
        return BitmapFactory.decodeResource(activityContext.getResources(), resId, decodeOptions);
    }
}
