/*
 * Drives a placeholder area for an Audience Network native ad, where a shimmer effect stands in
 * while loading. On success the shimmer and the fallback image are hidden, and the ad is rendered
 * with the HEIGHT_300 template into the layout. On failure a random promo from
 * SplashLaunchActivity.bannerIcons takes the slot instead, and a NativeAdItemClickListener opens
 * the matching Play Store entry. Click, impression and media events are ignored.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import java.util.Random;

import com.bumptech.glide.Glide;

public final class NativeAdViewListener implements NativeAdListener {
    public final Context context;
    /**
     * The ad whose load result this listener receives; onAdLoaded renders this instance rather
     * than the Ad argument it is given.
     */
    public final com.facebook.ads.NativeAd nativeAd;
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdViewListener(
            Context context,
            ImageView imageView,
            RelativeLayout layout,
            ShimmerFrameLayout shimmerLayout,
            com.facebook.ads.NativeAd nativeAd) {
        this.context = context;
        this.imageView = imageView;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        final ImageView imageHide = imageView;
        imageHide.setVisibility(View.GONE);
        final ShimmerFrameLayout shimmerHide = shimmerLayout;
        // The shimmer animation is stopped before its view is hidden, so it does not keep running
        // out of sight.
        shimmerHide.stopShimmer();
        shimmerHide.setVisibility(View.GONE);

        final View adView =
                NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
        // The rendered view is appended with addView, so any children the layout already holds
        // stay in place.
        layout.addView(adView);
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError error) {
        try {
            Random random = new Random();
            // The index covers 5 to 9 inclusive, the same range FallbackAdCallback uses; a draw of
            // 0 selects entry 5.
            int imagevalue = 5 + random.nextInt(5);
            Glide.with(context)
                    .load("http://assets.example/images/subcategory/" + (String) SplashLaunchActivity.bannerIcons.get(imagevalue)).into(imageView);
            RelativeLayout layoutHide = layout;
            // On failure the ad layout and the shimmer are both hidden, leaving the promo image as
            // the only visible content of the slot.
            layoutHide.setVisibility(View.GONE);
            final ShimmerFrameLayout shimmerHide = shimmerLayout;
            shimmerHide.stopShimmer();
            shimmerHide.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new NativeAdItemClickListener(this, imagevalue));
        } catch (Exception e) {
            // Any exception while picking or loading the promo is printed, and the visibility
            // changes after the failing step are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
    }
}
