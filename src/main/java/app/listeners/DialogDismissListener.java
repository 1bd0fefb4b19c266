package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

/**
 * "No" of the watch screen's rating/share prompt: closes the dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(WatchVsVideoActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
