/*
 * Rate action of a dialog on the main screen: it cancels the dialog, then opens a VIEW intent on
 * the Play Store details page for this app's own package name. MainNewVsActivity is not finished
 * here.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

import utils.AppUtils;

public class RateNowClickListener implements View.OnClickListener {
    public final MainNewVsActivity activity;
    public final Dialog dialog;

    public RateNowClickListener(MainNewVsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.newBuilder("http://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString())));
    }
}
