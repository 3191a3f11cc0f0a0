// Stand-in for the banner library's OnBannerListener (com.youth.banner), written from what the app
// calls.
package com.youth.banner.listener;

/**
 * Told which page of a banner was tapped.
 */
public interface OnBannerListener {

    /**
     * position is the tapped page's 0-based index in the banner's images.
     */
    void OnBannerClick(int position);
}
