/*
 * Toggles a feed item's like state when the heart is tapped. The new state is saved through the
 * adapter's dbHelper, and the holder captured at bind time gets the matching heart icon and action
 * text. LikeClickListener does the same for JokesAdapter cards.
 */
package app.jokes.ui;

import android.view.View;
import android.widget.Toast;

import com.lorrinex.vid.hot.status.formoj2021.R;

import app.model.VideoItem;

public class CategoryLikeListener implements View.OnClickListener {

    public final MixedFeedAdapter adapter;
    public final VideoItem joke;
    /**
     * The holder is kept so a tap can update this row's icon and text directly, without rebinding.
     */
    public final MixedFeedAdapter.FeedItemHolder holder;

    public CategoryLikeListener(MixedFeedAdapter adapter, VideoItem joke, MixedFeedAdapter.FeedItemHolder holder) {
        this.adapter = adapter;
        this.joke = joke;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // Null or "0" becomes "1", and "1" becomes "0". Any other value changes nothing. The new
        // state is saved through dbHelper before the icon and text update.
        if (!"0".equalsIgnoreCase(joke.likeStatus) && (null != joke.likeStatus)) {
            if ("1".equalsIgnoreCase(joke.likeStatus)) {
                joke.likeStatus = "0";
                // dbHelper is read from the adapter at click time, so the save uses whichever
                // helper the adapter holds now.
                adapter.dbHelper.saveLike(joke);
                holder.likeIcon.setImageResource(R.mipmap.pink_heart);
                Toast.makeText(adapter.context, "UnLike", Toast.LENGTH_SHORT).show();
                // The text names the action the next tap performs: after an unlike it offers Like
                // again.
                holder.actionText.setText("Like");
            }
        } else {
            joke.likeStatus = "1";
            adapter.dbHelper.saveLike(joke);
            holder.likeIcon.setImageResource(R.mipmap.pink_heart_filled);
            Toast.makeText(adapter.context, "Like", Toast.LENGTH_SHORT).show();
            // After a like the text offers UnLike, matching the filled heart set just above.
            holder.actionText.setText("UnLike");

        }
    }
}
