/*
 * Dismisses the held dialog on click; the constructor keeps only the dialog, not the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import android.app.Activity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
