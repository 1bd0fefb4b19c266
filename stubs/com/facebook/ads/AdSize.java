package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: AdSize (width -1 = the container's width).

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    /**
     * Width and height are dropped here; the SDK's AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
