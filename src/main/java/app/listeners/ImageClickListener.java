/*
 * Passes the clicked view, together with the held hub activity, to FBAdsActivity.openPopupMenu.
 * The popup therefore anchors to whichever view this listener is attached to.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;

public class ImageClickListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public ImageClickListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The menu image opens the hub's popup menu, placed against it.
        FBAdsActivity.openPopupMenu(activity, v);
    }
}
