/*
 * Click target for the promo image that NativeAdViewListener shows after a failed native ad load.
 * It opens the Play Store page whose package id is bannerVideoUrls at the same position used to
 * pick that image.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import utils.AppUtils;

public class NativeAdItemClickListener implements View.OnClickListener {
    public final NativeAdViewListener owner;
    public final int position;

    public NativeAdItemClickListener(NativeAdViewListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(SplashLaunchActivity.bannerVideoUrls.get(this.position)).toString())));
    }
}
