/*
 * Holds the splash activity and a dialog. A click dismisses the dialog before finishing the
 * activity, so the dialog does not outlive its activity's window.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class DismissCloseClickListener implements View.OnClickListener {
    public final SplashLaunchActivity activity;
    public final Dialog dialog;

    public DismissCloseClickListener(SplashLaunchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The offline dialog's exit: the dialog goes, then the app closes.
        this.dialog.dismiss();
        activity.finish();
    }
}
