package com.startapp.sdk.adsbase;

// Stand-in for the StartApp SDK: StartAppAd. No ad is available, so nothing is shown.

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
