/*
 * Exit button of a dialog on the main screen: it cancels the dialog first and then finishes
 * MainNewVsActivity, so one tap closes both the prompt and the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

public class ExitDialogClickListener implements View.OnClickListener {
    public final MainNewVsActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(MainNewVsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        this.activity.finish();
    }
}
