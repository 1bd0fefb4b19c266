/*
 * Opens a VIEW intent on a Play Store details page whose package id is
 * SplashLaunchActivity.bannerVideoUrls at the stored position. This is the index
 * FallbackAdCallback used to pick the promo image, so the image and its target stay paired.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import utils.AppUtils;

public class FallbackAdItemClickListener implements View.OnClickListener {
    public final FallbackAdCallback owner;
    public final int position;

    public FallbackAdItemClickListener(FallbackAdCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(SplashLaunchActivity.bannerVideoUrls.get(this.position)).toString())));
    }
}
