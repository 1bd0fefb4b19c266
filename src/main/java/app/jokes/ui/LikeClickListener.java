/*
 * Toggles a joke's like state when the heart is tapped. The new state is saved through the
 * adapter's dbHelper, and the card's heart icon and label are updated to match.
 */
package app.jokes.ui;

import android.view.View;
import android.widget.Toast;

import com.lorrinex.vid.hot.status.formoj2021.R;

import app.model.VideoItem;

public class LikeClickListener implements View.OnClickListener {

    public final JokesAdapter adapter;
    public final VideoItem joke;
    public final JokesAdapter.JokeViewHolder holder;

    public LikeClickListener(JokesAdapter adapter, VideoItem joke, JokesAdapter.JokeViewHolder holder) {
        this.adapter = adapter;
        this.joke = joke;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // null or "0" becomes "1" (liked) and "1" becomes "0"; any other value falls through, and
        // nothing is saved or changed.
        if (!"0".equalsIgnoreCase(joke.likeStatus) && (null != joke.likeStatus)) {
            if ("1".equalsIgnoreCase(joke.likeStatus)) {
                joke.likeStatus = "0";
                // dbHelper is read from the adapter at click time, so the save uses the helper
                // created by the most recent bind.
                adapter.dbHelper.saveLike(joke);
                holder.likeIcon.setImageResource(R.mipmap.pink_heart);
                Toast.makeText(adapter.context, "UnLike", Toast.LENGTH_SHORT).show();
                // The label names the action the next tap performs: after an unlike it offers Like
                // again.
                holder.likeLabel.setText("Like");
            }
        } else {
            joke.likeStatus = "1";
            adapter.dbHelper.saveLike(joke);
            holder.likeIcon.setImageResource(R.mipmap.pink_heart_filled);
            Toast.makeText(adapter.context, "Like", Toast.LENGTH_SHORT).show();
            holder.likeLabel.setText("UnLike");

        }
    }
}
