package com.google.android.gms.ads.initialization;

// Stand-in for Google Mobile Ads (pre-20 API): OnInitializationCompleteListener.

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
