/*
 * A click listener that reads the quote TextView inside the card at click time, so it copies
 * whatever text the card shows then. It puts that text on the clipboard as plain text labelled
 * "text" and confirms with a long toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Copies the card's quote text to the clipboard.
 */
public class CardCopyClickListener implements View.OnClickListener {

    public final CardView card;

    /**
     * The adapter and quote view arguments are unused; the text is read from the card.
     */
    public CardCopyClickListener(SwipeCardsVsActivity.CardAdapter adapter, LinearLayout quoteView, CardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        Context context = card.getContext();
        // R.id.quote must exist in the card's layout. Otherwise findViewById returns null and the
        // getText call throws a NullPointerException.
        String text = ((TextView) card.findViewById(R.id.quote)).getText().toString();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, context.getResources().getString(R.string.copy_clip), Toast.LENGTH_LONG).show();
    }
}
