// Stand-in for the banner library's ImageLoader (com.youth.banner), written from what the app
// calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image (a link, resource or whatever the app passed) in an ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
