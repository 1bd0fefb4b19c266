package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: NativeAdListener.

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
