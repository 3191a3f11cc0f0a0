// Stand-in for the banner library's Transformer (com.youth.banner), written from what the app
// calls: page animations for the banner's ViewPager.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformers for Banner#setBannerAnimation.
 */
public class Transformer {

    /**
     * The plain slide: pages move with the pager, untouched.
     */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    };
}
