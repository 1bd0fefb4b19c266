/*
 * Click handler that branches on the dialog type it was built with, delegating either to
 * RatingDialogListener or to PopupItemOneListener.shareApp.
 */
package app.listeners;

import android.view.View;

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
        // The Integer is unboxed for this comparison, so a null dialogType throws; every value
        // other than 1 falls through to sharing.
        if (this.dialogType == 1) {
            new RatingDialogListener(this.activity).onClick(v);
            return;
        }
        PopupItemOneListener.shareApp(this.activity);
    }
}
