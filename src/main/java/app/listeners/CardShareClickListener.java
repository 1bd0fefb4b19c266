package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Shares the card's quote view as a PNG image through a chooser.
 */
public class CardShareClickListener implements View.OnClickListener {

    public final SwipeCardsVsActivity.CardAdapter adapter;
    public final LinearLayout quoteView;
    public final CardView card;

    public CardShareClickListener(SwipeCardsVsActivity.CardAdapter adapter, LinearLayout quoteView, CardView card) {
        this.adapter = adapter;
        this.quoteView = quoteView;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        share(quoteView, null, null);
    }

    /**
     * Saves the quote view as a PNG and sends it: through a chooser when packageName is null, else
     * to that app, with a toast naming appName when it is not installed.
     */
    public static void share(LinearLayout quoteView, String packageName, String appName) {
        Context context = quoteView.getContext();
        Uri uri = SwipeCardsVsActivity.saveBitmapForSharing(SwipeCardsVsActivity.viewToBitmap(quoteView), context);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_using)));
            return;
        }
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, appName + " have not been installed.", Toast.LENGTH_LONG).show();
        }
    }
}
