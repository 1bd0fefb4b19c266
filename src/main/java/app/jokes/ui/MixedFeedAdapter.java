/*
 * Feeds a list of VideoItem entries into rows inflated from layout_feed_item2, leaving ad slots at
 * every nonzero multiple of 6 unbound. getItemCount, getItemViewType and onBindViewHolder must
 * agree on the same slot rule: the count adds one slot per full run between entries, and binding
 * maps a position back to its entry index. Each bound row gets a random pair of pictures, a like
 * state read from the entry, and click listeners that receive this adapter and the entry. The
 * context passed in supplies resources, the clipboard service and the StatusDbHelper.
 */
package app.jokes.ui;

import app.listeners.StatusDbHelper;
import app.listeners.CircleBitmapDrawable;

import app.model.VideoItem;
import utils.AppUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;
import java.util.Random;

/**
 * Adapter over a list of VideoItem. Positions that are nonzero multiples of 6 count as ad slots
 * and bind nothing. The other positions show the entries in order, between the ad slots.
 */
public class MixedFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<VideoItem> items;
    public CircleBitmapDrawable drawable;
    public Context context;
    public StatusDbHelper dbHelper;
    /**
     * View type codes; getItemViewType returns them and onBindViewHolder compares against them, so
     * the two values must stay distinct.
     */
    public int typeAd = 0, typeItem = 1;

    public MixedFeedAdapter(Context context, List<VideoItem> items, Activity activity) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // the ad slots at 6, 12, ... stand between entries: 6 entries before the first, 5 between
        // two, none after the last
        return items.size() + Math.max(items.size() - 2, 0) / 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Ad slots get the same layout and holder as entries; they are simply left unbound.
        view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feed_item2, parent, false);;

        return  new FeedItemHolder(view);
    }


    @TargetApi(11)
    public void copyToClipboard(String text) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Writes a plain-text clip labelled "text" as the primary clip, replacing whatever the
        // clipboard held.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public int getItemViewType(int position) {
        // every sixth position (except the first) is an ad slot
        if (position!=0 && position % 6 == 0 )
            return typeAd;
        return typeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A new helper is built on every bind and overwrites the shared field.
        dbHelper = new StatusDbHelper(context);

        // Repeats the test in getItemViewType instead of calling it; both must change together.
        int viewType = (i!=0 && i%6==0)?typeAd:typeItem;
        String type = "type=2";
        if(viewType == typeItem) {
            FeedItemHolder holder = (FeedItemHolder) viewHolder;

            // The index skips the ad slots before this position, so every entry is displayed.
            i -= i / 6;
            // For position 13 the index is 13 - 13/6 = 11, the entry after the ad slot at 12;
            // position 7 gives 6, the first entry after the slot at 6.
            VideoItem item = items.get(i);

            holder.titleView.setText(item.message);
            holder.countView.setText(item.title);

            holder.nameView.setText(item.message);

            holder.descView.setText(item.message);
            holder.descView.setText(item.message);

            // The profile picture is decoded and wrapped again on each bind and kept in the shared
            // drawable field.
            drawable = new CircleBitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.profile_pic));
            holder.bitmapView.setImageDrawable(drawable);


            // nextInt(6) yields 0 to 5, so num runs from 1 to 6 and exactly one of the six blocks
            // below sets a matching thumb and hand pair; num is also passed to the details
            // listener.
            int num = new Random().nextInt(6)+1;
            if(num==1)
            {
                holder.thumbLeft.setImageResource(R.drawable.thumb_1);
                holder.thumbRight.setImageResource(R.drawable.hand_1);
            }
            if(num==2) {
                holder.thumbLeft.setImageResource(R.drawable.thumb_2);
                holder.thumbRight.setImageResource(R.drawable.hand_2);
            }
            if(num==3) {
                holder.thumbLeft.setImageResource(R.drawable.thumb_3);
                holder.thumbRight.setImageResource(R.drawable.hand_3);
            }
            if(num==4)
            {
                holder.thumbLeft.setImageResource(R.drawable.thumb_4);
                holder.thumbRight.setImageResource(R.drawable.hand_4);
            }
            if(num==5)
            {
                holder.thumbLeft.setImageResource(R.drawable.thumb_5);
                holder.thumbRight.setImageResource(R.drawable.hand_5);
            }
            if(num==6)
            {
                holder.thumbLeft.setImageResource(R.drawable.thumb_6);
                holder.thumbRight.setImageResource(R.drawable.hand_6);
            }


            // Any other likeStatus, null included, leaves the icon and text from the holder's
            // previous bind.
            if("0".equalsIgnoreCase(item.likeStatus))
            {
                holder.likeIcon.setImageResource(R.mipmap.thumb);
                holder.actionText.setText("Like");
            }
            else if("1".equalsIgnoreCase(item.likeStatus))
            {
                holder.likeIcon.setImageResource(R.mipmap.unthumb);
                holder.actionText.setText("UnLike");
            }

            // Every listener gets this adapter and the bound entry; the details listener also gets
            // num and the like listener the holder, so a tap acts on the row as shown.
            holder.playButton.setOnClickListener(new CategoryClickListener(this, item));

            holder.countView.setOnClickListener(new JokeDetailsClickListener(this, item,num));

            holder.shareIcon.setOnClickListener(new CategoryCopyListener(this, item));

            holder.downloadIcon.setOnClickListener(new CategoryWhatsAppListener(this, item));

            holder.infoIcon.setOnClickListener(new CategoryShareListener(this, item));

            holder.likeIcon.setOnClickListener(new CategoryLikeListener(this, item,holder));

            item.imagePath.trim().replace("\\/", "/");

        }
        else{

            // In this branch the appended expression always evaluates to typeAd, so only the ad
            // code follows the type text.
            Log.d("ADTYPE",  AppUtils.newBuilder(type).append(i!=0 && i%6==0?typeAd:typeItem).toString());
        }

    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id shifts whenever items are inserted or removed
        // before it.
        return position;
    }

    /**
     * Looks up every view of layout_feed_item2 once, when the holder is created, so binding only
     * sets values.
     */
    public class FeedItemHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descView, nameView;
        public TextView countView;
        public TextView actionText;
        public ImageView bitmapView;
        public ImageView thumbRight;
        public ImageView thumbLeft;
        public ImageView likeIcon;
        public ImageView shareIcon;
        public ImageView downloadIcon;
        public ImageView infoIcon;
        public Button  playButton;
        public FeedItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descView = itemView.findViewById(R.id.description);
            nameView = itemView.findViewById(R.id.diet_name);
            countView = itemView.findViewById(R.id.count);
            actionText = itemView.findViewById(R.id.action);
            bitmapView = itemView.findViewById(R.id.author_bitmap);
            thumbRight = itemView.findViewById(R.id.img_right);
            thumbLeft = itemView.findViewById(R.id.img_left);

            likeIcon = itemView.findViewById(R.id.img_like);
            shareIcon = itemView.findViewById(R.id.img_share);
            downloadIcon = itemView.findViewById(R.id.img_download);
            infoIcon = itemView.findViewById(R.id.img_info);

            ScrollView layout = (ScrollView)itemView.findViewById(R.id.root_layout);
            playButton =(Button)itemView.findViewById(R.id.play_btn);
        }
    }


}
