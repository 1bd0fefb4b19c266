package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

/**
 * "Yes" of the watch screen's prompt: dialog type 1 rates the app, type 2 shares the app's link.
 */
public class RateDialogButtonListener implements View.OnClickListener {
    public final WatchVsVideoActivity activity;
    public final Integer dialogType;

    public RateDialogButtonListener(WatchVsVideoActivity activity, Integer dialogType) {
        this.activity = activity;
        this.dialogType = dialogType;
    }

    @Override
    public void onClick(View v) {
        if (this.dialogType == 1) {
            new RatingDialogListener(this.activity).onClick(v);
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", "Hi, I am invited you to try " + this.activity.getResources().getString(R.string.app_name) + " App.\n No Limit to Download Videos.\n just download app from link \ud83d\udc49\ud83c\udffd " + " https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        shareIntent.setType("text/plain");
        this.activity.startActivity(shareIntent);
    }
}
