package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: AdListener. The stand-in ads only ever call onError.

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
