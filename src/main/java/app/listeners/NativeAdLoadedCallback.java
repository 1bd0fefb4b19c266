/*
 * Shows each newly loaded Mobile Ads native ad in a given frame. The ad is kept in the shared
 * SplashLaunchActivity.nativeAd slot, and the native ad layout is inflated.
 * SplashLaunchActivity.populateNativeAdView fills that layout, and it becomes the frame's only
 * child.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FrameLayout layout;
    public final Activity activity;

    public NativeAdLoadedCallback(FrameLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Release the previously shown ad before replacing it.
        UnifiedNativeAd old = SplashLaunchActivity.nativeAd;
        if (old != null) old.destroy();
        // The new ad is stored only after the old one is destroyed, so the static slot refers to
        // the ad about to be shown.
        SplashLaunchActivity.nativeAd = nativeAd;
        layout.setVisibility(View.VISIBLE);

        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        SplashLaunchActivity.populateNativeAdView(nativeAd, adView);

        // Clearing the frame first means repeated loads replace earlier ad views instead of
        // stacking them.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
