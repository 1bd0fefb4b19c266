/*
 * Reacts to the outcome of an Audience Network banner load. A successful load makes the layout
 * holding the banner visible. A failure swaps in a randomly chosen promo image from
 * SplashLaunchActivity.bannerIcons, loaded with Glide. It then attaches a PromoItemClickListener
 * that opens the Play Store entry for the same index. Click and impression events are ignored.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import java.util.Random;

import com.bumptech.glide.Glide;

public final class BannerAdListener implements AdListener {
    public final ImageView imageView;
    public final Context context;
    public final RelativeLayout layout;

    public BannerAdListener(
            ImageView imageView,
            Context context,
            RelativeLayout layout) {
        this.imageView = imageView;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError error) {
        try {
            Random random = new Random();
            // Picks an index from 0 to 4 inclusive; for example nextInt(5) returning 3 selects
            // bannerIcons entry 3, and that same index later selects the bannerVideoUrls entry.
            int imagevalue = 0 + random.nextInt(5 - 0);
            // The promo is shown only if the entry is non-null, non-empty and not the text "null";
            // otherwise the image view keeps its current visibility and gets no click handler.
            if (SplashLaunchActivity.bannerIcons.get(imagevalue) != null && !SplashLaunchActivity.bannerIcons.get(imagevalue).isEmpty() && !SplashLaunchActivity.bannerIcons.get(imagevalue).equals("null")) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load("http://assets.example/images/subcategory/" + (String) SplashLaunchActivity.bannerIcons.get(imagevalue)).into(imageView);
                imageView.setOnClickListener(new PromoItemClickListener(this, imagevalue));
            }
        } catch (Exception e) {
            // Any exception while selecting or loading the promo is printed, and the remaining
            // steps of the fallback are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
