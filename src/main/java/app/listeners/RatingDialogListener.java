/*
 * Click handler that starts two activities in a row from the given Activity: first the thank-you
 * screen, then a VIEW intent for the store listing built from this app's package name.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.AppThankYouActivity;

import utils.AppUtils;

/**
 * Rating, from the watch screen's prompt or the hub's menu: this app's store page opens over the
 * thank-you screen, so the thank-you screen shows when the user comes back from rating.
 */
public class RatingDialogListener implements View.OnClickListener {
    public final Activity activity;

    public RatingDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AppThankYouActivity.class));
        // The URL ends with getPackageName(), so it always points at the running app's own
        // listing, whatever package it is built under.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString())));
    }
}
