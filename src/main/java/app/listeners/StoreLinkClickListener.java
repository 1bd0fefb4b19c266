/*
 * Opens the Play Store details page for a promoted app when clicked. The package id is
 * SplashLaunchActivity.bannerVideoUrls at the position given at construction, and the VIEW intent
 * starts from the supplied context, so callers choose both the entry and the launching context.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import utils.AppUtils;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final int position;
    public final Context context;

    public StoreLinkClickListener(int position, Context context) {
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(SplashLaunchActivity.bannerVideoUrls.get(this.position)).toString()));
        this.context.startActivity(intent);
    }
}
