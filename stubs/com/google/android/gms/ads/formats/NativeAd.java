package com.google.android.gms.ads.formats;

// Stand-in for Google Mobile Ads (pre-20 API): formats.NativeAd, for its Image type.

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
