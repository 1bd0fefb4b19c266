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
    public final Context context;
    public final RelativeLayout layout;

    public BannerAdStateListener(Context context, RelativeLayout layout) {
        this.context = context;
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
