package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads (pre-20 API): AdSize.

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * The sizes are not kept, unlike the SDK's AdSize, which returns them from getWidth and
     * getHeight.
     */
    public AdSize(int width, int height) {
    }
}
