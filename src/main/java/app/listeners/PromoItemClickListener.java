/*
 * Click target for the promo image that BannerAdListener shows when a banner fails. It uses the
 * owner's context to open the Play Store page whose package id is bannerVideoUrls at the position
 * that picked the image.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import utils.AppUtils;

public class PromoItemClickListener implements View.OnClickListener {
    public final BannerAdListener owner;
    public final int position;

    public PromoItemClickListener(BannerAdListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(SplashLaunchActivity.bannerVideoUrls.get(this.position)).toString())));
    }
}
