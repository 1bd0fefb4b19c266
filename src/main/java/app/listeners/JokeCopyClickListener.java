/*
 * Keeps the activity and a fixed message from construction. Each click puts that message on the
 * clipboard as plain text labelled "text" and shows the copy_clip string in a long toast. Because
 * the message is captured once, a listener made for one status always copies that status.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.R;

/**
 * Copies the status text to the clipboard.
 */
public class JokeCopyClickListener implements View.OnClickListener {

    public final JokesDetailsVsActivity activity;
    public final String message;

    public JokeCopyClickListener(JokesDetailsVsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", message));
        Toast.makeText(activity, activity.getResources().getString(R.string.copy_clip), Toast.LENGTH_LONG).show();
    }
}
