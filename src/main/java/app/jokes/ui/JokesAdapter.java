/*
 * Lists jokes as cards in a RecyclerView and places an empty header slot at positions 6, 12, 18
 * and so on, so adapter positions and list indexes differ. getItemViewType picks the slot kind,
 * getItemCount adds the header slots to the list size, and onBindViewHolder maps a position back
 * to a list index and fills the card. Each card's buttons get listeners that read context,
 * activity and dbHelper from this adapter at click time. The like state shown on bind is the
 * VideoItem's likeStatus string, which LikeClickListener also toggles.
 */
package app.jokes.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.vid.hot.status.formoj2021.MyVsApplication;
import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;
import java.util.Random;

import app.model.VideoItem;
import app.listeners.StatusDbHelper;
import app.listeners.CircleBitmapDrawable;

public class JokesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced on every bind, so it holds only the drawable made for the most recently bound card.
     */
    public CircleBitmapDrawable drawable;
    public StatusDbHelper dbHelper;
    /**
     * View type ids returned by getItemViewType and compared in onBindViewHolder; only the item
     * type gets content.
     */
    public int viewTypeHeader = 0;
    public int viewTypeItem = 1;
    /**
     * Backing list, read live; an adapter position maps into it as position - position / 6.
     */
    public List<VideoItem> jokes;
    /**
     * Starts the details, share and messaging intents and supplies the application object; context
     * is used for resources, clipboard and toasts.
     */
    public Activity activity;
    public Context context;



    /**
     * activity must be non-null and its application must be a MyVsApplication, or construction
     * throws.
     */
    public JokesAdapter(Context context, List<VideoItem> jokes, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.jokes = jokes;
        MyVsApplication application = (MyVsApplication) activity.getApplication();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item_joke layout and JokeViewHolder class.
        return new JokeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_joke, parent, false));
    }

    // Every sixth position except the first gets the header type, which is left unbound
    @Override
    public int getItemViewType(int position) {
        // Positions 6, 12 and 18 return the header type; 0 to 5 and 7 to 11 return the item type.
        // The headers stand between entries, so every list entry is displayed.
        if (position == 0 || (position % 6) != 0) {
            return this.viewTypeItem;
        } else {

                return this.viewTypeHeader;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new StatusDbHelper is created on every bind and stored in the field that like
        // listeners read at click time. Clicks therefore use the most recently created helper.
        dbHelper = new StatusDbHelper(this.context);


        int type = this.getItemViewType(position);
        if (type == this.viewTypeItem) {
            JokeViewHolder jokeHolder = (JokeViewHolder) holder;

            // Subtracts the header slots before this position: position 13 has 13 / 6 = 2 headers
            // (6 and 12) before it, so it shows jokes[11].
            VideoItem joke = jokes.get(position - position / 6);

            jokeHolder.titleView.setText(joke.title);
            jokeHolder.messageView.setText(joke.message);
            jokeHolder.categoryView.setText(joke.title);

            jokeHolder.subtitleView.setText(joke.title);
            jokeHolder.subtitleView.setText(joke.title);
            // Hidden on every bind, so the button never shows on a joke card.
            jokeHolder.button.setVisibility(View.GONE);

            // The launcher icon is decoded and wrapped as a circular drawable for the card's
            // background image.
            Bitmap original = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher);

            drawable = new CircleBitmapDrawable(original);
            jokeHolder.backgroundImage.setImageDrawable(drawable);

            // nextInt(6) + 1 gives a value from 1 to 6, chosen anew on every bind; it picks one of
            // six icon pairs and is also passed to the details listener.
            int value = new Random().nextInt((6 - 1) + 1) + 1;
            if (value == 1) {
                jokeHolder.rightIcon.setImageResource(R.drawable.chinese);
                jokeHolder.leftIcon.setImageResource(R.drawable.palace_aroundworld);
            }
            if (value == 2) {
                jokeHolder.rightIcon.setImageResource(R.drawable.headphone);
                jokeHolder.leftIcon.setImageResource(R.drawable.guitar_aroundworld);
            }
            if (value == 3) {
                jokeHolder.rightIcon.setImageResource(R.drawable.statue);
                jokeHolder.leftIcon.setImageResource(R.drawable.kid);
            }
            if (value == 4) {
                jokeHolder.rightIcon.setImageResource(R.drawable.nosign);
                jokeHolder.leftIcon.setImageResource(R.drawable.bueno_aroundworld);
            }
            if (value == 5) {
                jokeHolder.rightIcon.setImageResource(R.drawable.leaningtower);
                jokeHolder.leftIcon.setImageResource(R.drawable.police_aroundworld);
            }
            if (value == 6) {
                jokeHolder.rightIcon.setImageResource(R.drawable.duck);
                jokeHolder.leftIcon.setImageResource(R.drawable.aboriginal);
            }


            // Only "0" and "1" set the like UI; null or any other value leaves the icon and label
            // from the holder's previous bind.
            if ("0".equalsIgnoreCase(joke.likeStatus)) {
                jokeHolder.likeIcon.setImageResource(R.mipmap.pink_heart);
                jokeHolder.likeLabel.setText("Like");
            } else if ("1".equalsIgnoreCase(joke.likeStatus)) {
                jokeHolder.likeIcon.setImageResource(R.mipmap.pink_heart_filled);
                jokeHolder.likeLabel.setText("UnLike");
            }

            // The random value, not the adapter position, is passed as position, so the details
            // screen gets the same 1 to 6 number that picked the icons.
            jokeHolder.messageView.setOnClickListener(new OpenDetailsClickListener(this, joke, value));
            jokeHolder.copyIcon.setOnClickListener(new CopyClickListener( this, joke));
            jokeHolder.shareIcon.setOnClickListener(new ShareClickListener( this, joke));
            jokeHolder.whatsAppIcon.setOnClickListener(new WhatsAppShareListener( this, joke));

            // The holder goes with the listener so a tap can update this card's heart and label
            // directly.
            jokeHolder.likeIcon.setOnClickListener(new LikeClickListener( this, joke, jokeHolder));

            // The cleaned-up image URL is computed but not used
            String url = joke.imagePath;
            String url_found = url.trim().replace("\\/", "/");
        }
    }

    @Override
    public int getItemCount() {
        // the headers at 6, 12, ... stand between entries: 6 entries before the first, 5 between
        // two, none after the last
        return jokes.size() + Math.max(jokes.size() - 2, 0) / 5;
    }


    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing any
     * current clip; copy listeners call this with a joke's message.
     */
    @TargetApi(11)
    public void copyToClipboard(String text) {
        int sdkVersion = Build.VERSION.SDK_INT;
        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Looks up every card view once, so each bind only sets content and listeners.
     */
    public class JokeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public ImageView backgroundImage;
        public TextView messageView;
        public TextView categoryView;
        public TextView likeLabel;
        public ImageView copyIcon;
        public ImageView shareIcon;
        public ImageView leftIcon;
        public ImageView rightIcon;
        public ImageView likeIcon;
        public ImageView whatsAppIcon;

        public Button button;

        public JokeViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.text_view);
            subtitleView = (TextView) view.findViewById(R.id.sub_text_view);
            categoryView = (TextView) view.findViewById(R.id.category_view);
            messageView = (TextView) view.findViewById(R.id.message_view);
            likeLabel = (TextView) view.findViewById(R.id.like_label);
            backgroundImage = (ImageView) view.findViewById(R.id.background_image);
            leftIcon = (ImageView) view.findViewById(R.id.left_icon);
            rightIcon = (ImageView) view.findViewById(R.id.right_icon);
            likeIcon = (ImageView) view.findViewById(R.id.like_icon);
            copyIcon = (ImageView) view.findViewById(R.id.copy_icon);
            shareIcon = (ImageView) view.findViewById(R.id.share_icon);
            whatsAppIcon = (ImageView) view.findViewById(R.id.whatsapp_icon);

            ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
            button = (Button) view.findViewById(R.id.button);
        }
    }
}
