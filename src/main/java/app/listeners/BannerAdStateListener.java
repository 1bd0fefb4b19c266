/*
 * AdMob listener that toggles the banner container: VISIBLE on each loaded ad and GONE on a failed
 * load. A failed refresh therefore also hides a banner that loaded earlier.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * The AdMob banner's twin of BannerAdListener: the banner layout shows when an ad loads and is
 * hidden when none loads.
 */
public final class BannerAdStateListener extends AdListener {
    /**
     * The container whose visibility both callbacks set, so it must be non-null.
     */
    public final RelativeLayout layout;

    /**
     * The context argument is unused; only the layout's visibility changes.
     */
    public BannerAdStateListener(Context context, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        layout.setVisibility(View.GONE);
    }
}
