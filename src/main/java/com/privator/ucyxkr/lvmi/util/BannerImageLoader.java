/*
 * Displays one banner picture by handing its path to Glide, which loads the image into the given
 * ImageView.
 */
package com.privator.ucyxkr.lvmi.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows a banner's picture link with Glide.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide is given the path object as the banner passes it, whether a link string or another
        // source.
        Glide.with(context).load(path).into(imageView);
    }
}
