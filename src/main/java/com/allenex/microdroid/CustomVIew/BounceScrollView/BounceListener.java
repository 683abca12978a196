package com.allenex.microdroid.CustomVIew.BounceScrollView;

/**
 * Fires on every offset change, including the final call with zero when the view comes to rest.
 */
public interface BounceListener {
    /**
     * Called as the scroll view changes its bounciness-offset.
     *
     * @param verticalOffset A float representing the current y value that the content is offset by.
     *                       While bouncing, verticalOffset will be non-zero. When the view is at
     *                       rest, verticalOffset will be zero.
     */
    void onScroll(float verticalOffset);
}
