package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads (pre-20 API): AdListener. The stand-in ads only ever call
// onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL).

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
