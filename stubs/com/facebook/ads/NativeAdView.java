package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: NativeAdView, the template renderer. With no ad ever
// loaded, render gives an empty view.

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeAdView extends RelativeLayout {
    private NativeAdView(Context context) {
        super(context);
    }

    /**
     * The ad and the template type are ignored.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new NativeAdView(context);
    }

    public enum Type {
        HEIGHT_300
    }
}
