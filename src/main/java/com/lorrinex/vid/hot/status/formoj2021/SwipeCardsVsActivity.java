/*
 * Shows text cards from the database as a swipeable stack, loading them by category when the mode
 * extra is isCategory. Each swipe, by gesture or by the left and right buttons, stores the next
 * card's text and filter value with the swiped index in ActivityPrefs. getView stores the first
 * card's data, so the copy menu item can read the card on top. Every eighth swipe posts an ad
 * task, and every third back press posts one instead of finishing. The two static helpers turn a
 * card view into a PNG file and a shareable content Uri.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.StatusDbHelper;
import app.listeners.CardCatalog;
import app.listeners.CardCopyClickListener;
import app.listeners.CardFacebookClickListener;
import app.listeners.CardItem;
import app.listeners.CardShareClickListener;
import app.listeners.CardTwitterClickListener;
import app.listeners.CardWhatsAppClickListener;
import app.listeners.InterstitialAdTask;
import app.listeners.LeftSwipeTask;
import app.listeners.RightSwipeTask;

import app.data.ActivityPrefs;

import app.api.PrefsHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

import link.fls.swipestack.SwipeStack;

public class SwipeCardsVsActivity extends AppCompatActivity implements SwipeStack.SwipeStackListener, View.OnClickListener {
    CardCatalog cardCatalog = new CardCatalog();

    /**
     * Replaced by a new ActivityPrefs on each swipe and each getView call, so it holds whichever
     * one was made last.
     */
    public ActivityPrefs cardPreferences;

    /**
     * Only isCategory loads cards; any other value leaves the stack empty.
     */
    public String mode;


    /**
     * onClick compares the clicked view against these two to choose the swipe direction.
     */
    public Button leftButton, rightButton;

    /**
     * The same list instance is handed to CardAdapter, so cards added here are the ones the
     * adapter serves.
     */
    public ArrayList<CardItem> cards;

    public CardAdapter cardAdapter;
    public SwipeStack swipeStack;


    public StatusDbHelper cardStore;

    @Override
    public void onViewSwipedToLeft(int position) {
        String quote = cardAdapter.cards.get(position).text;
        // The last card has no next card to remember.
        if (position + 1 < this.cards.size()) {
            // The card at position + 1 becomes the top one, so its data is saved, along with the
            // swiped index. Swiping card 0 saves the text of card 1 and position 0.
            CardItem item = this.cards.get(position + 1);
            ActivityPrefs cardPreferencesActivity = new ActivityPrefs(this);
            this.cardPreferences = cardPreferencesActivity;
            ActivityPrefs cardPreferencesActivity2 = new ActivityPrefs(this);
            this.cardPreferences = cardPreferencesActivity2;
            cardPreferencesActivity2.saveQuery(item.text);
            this.cardPreferences.saveFilterValue(item.filterValue);
            this.cardPreferences.savePosition(position);
        }
        // Posts the task for positions 8, 16, 24 and so on: position 8 gives 8 % 8 = 0. Position 0
        // is excluded, so the first card never triggers it.
        int n = position % 8;
        if (n == 0 && position!=0) {

            // Handler() binds to the looper of the calling thread, so LeftSwipeTask runs there
            // after 100 ms.
            new Handler().postDelayed(new LeftSwipeTask(this), 100);
        }
    }

    @Override
    public void onViewSwipedToRight(int position) {
        String quote = cardAdapter.cards.get(position).text;
        // The last card has no next card to remember.
        if (position + 1 < this.cards.size()) {
            // Same saving as the left swipe: the next card's text and filter value, with the
            // swiped index.
            CardItem item = this.cards.get(position + 1);
            ActivityPrefs cardPreferencesActivity = new ActivityPrefs(this);
            this.cardPreferences = cardPreferencesActivity;
            cardPreferencesActivity.saveQuery(item.text);
            this.cardPreferences.saveFilterValue(item.filterValue);
            this.cardPreferences.savePosition(position);
        }

        String strDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            int n = position % 8;
            // Same rule as the left swipe: every eighth position from 8 on posts RightSwipeTask.
            if (n == 0 && position!=0) {

                new Handler().postDelayed(new RightSwipeTask(this), 100);
            }

    }

    @Override
    public void onStackEmpty() {
        Toast.makeText(this, "Empty Cards", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBackPressed() {
        // The count is shared with JokesDetailsVsActivity and kept by PrefsHelper. When the new
        // value is a multiple of 3, the ad task is posted and this method does not call finish().
        // Going from 5 to 6 posts the task; going from 6 to 7 finishes.
        PrefsHelper.setBackCount(getApplicationContext(), PrefsHelper.getBackCount(getApplicationContext()) + 1);
        if (PrefsHelper.getBackCount(getApplicationContext()) % 3 == 0) {
            new Handler().postDelayed(new InterstitialAdTask(this), 100);
        } else {

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // View.equals is identity here, so only those exact button instances match.
        if (v.equals(leftButton)) {
            swipeStack.swipeTopViewToLeft();
        } else if (v.equals(rightButton)) {
            swipeStack.swipeTopViewToRight();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_cards_vs);

        SplashLaunchActivity.showInterstitial(this);
        SplashLaunchActivity.loadBanner(this,(RelativeLayout)findViewById(R.id.adContainer),(RelativeLayout)findViewById(R.id.bannerContainer),(ImageView)findViewById(R.id.noads));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Opens the same preferences file as MainNewVsActivity and resets TagInterstial to 0 each
        // time this screen is created.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("VsclubLatestVideostatusfortikApp_Pref", 0).edit();
        editor.putInt("TagInterstial", 0);
        editor.apply();

        // setStatusBarColor exists from API 21, so the window changes are made only there.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.material_blue_grey_950));
        }

        // Made before any swipe so the copy menu item has preferences to read from the start.
        this.cardPreferences = new ActivityPrefs(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardStore = new StatusDbHelper(this);

        swipeStack = (SwipeStack) findViewById(R.id.swipeStack);

        cards = new ArrayList<CardItem>();

        // Prepare the adapter
        cardAdapter = new CardAdapter(cards);

        // Set adapter
        swipeStack.setAdapter(cardAdapter);
        // Set the Listener
        swipeStack.setListener(this);

        // Requires extras with a mode string; without them, getExtras() or mode is null and this
        // throws.
        mode = getIntent().getExtras().getString("mode");

        if (mode.equals("isCategory")) {
            String bos = getIntent().getExtras().getString("category");
            String title = getIntent().getExtras().getString("categoryname");
            setTitle(title);
            // Cards go into the list the adapter already holds, after setAdapter, in the order
            // getCardsByCategory returns them.
            for (CardItem temp : cardStore.getCardsByCategory(bos)) {
                cards.add(temp);
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.swipe_cards_vs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // Up goes through onBackPressed, so it counts toward the every-third-press ad just like
        // Back.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (i == R.id.action_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/html");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + " App.\n No Limit to Download Videos.\n just download app from link 👉🏽 " + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

            return true;
        } else if (i == R.id.action_copytext) {
            // Reads the text stored under qte in the preferences of the last ActivityPrefs made;
            // this is null if nothing was stored.
            String text = cardPreferences.prefs.getString("qte", null);
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.copy_clip), Toast.LENGTH_LONG).show();
            return true;
        }
        return true;
    }


    /**
     * Feeds the stack from the shared card list: getItem gives a card's text, and the item id is
     * its position.
     */
    public class CardAdapter extends BaseAdapter {

        public List<CardItem> cards = Collections.emptyList();

        public CardAdapter(List<CardItem> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position).text;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled view is reused as is. Each view touched below is set again on every call,
            // so values from its previous card are replaced.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.layout_quote, parent, false);
            }

            CardItem card = this.cards.get(position);
            cardPreferences = new ActivityPrefs(SwipeCardsVsActivity.this);
            // Only position 0 is saved here, because the swipe handlers save each following card;
            // this covers the first card before any swipe.
            if (position == 0) {
                cardPreferences.saveQuery(card.text);
                cardPreferences.saveFilterValue(card.filterValue);
                cardPreferences.savePosition(position);
            }
            TextView quoteText = (TextView) convertView.findViewById(R.id.quote);

            final LinearLayout worldImage = convertView.findViewById(R.id.quote_view);

            quoteText.setText(card.text);
            quoteText.setVisibility(View.VISIBLE);

            final CardView mainContent = convertView.findViewById(R.id.card_view);
            LinearLayout rndColor = (LinearLayout) convertView.findViewById(R.id.cardColorValue);
            // card.color is parsed as a decimal integer and used as an ARGB color; a value that is
            // not a number throws NumberFormatException.
            rndColor.setBackgroundColor(Integer.valueOf(card.color));
            Random random = new Random();


            ((ImageView) convertView.findViewById(R.id.shareButton)).setOnClickListener(new CardShareClickListener(this, worldImage, mainContent));
            ((ImageView) convertView.findViewById(R.id.whatsappButton)).setOnClickListener(new CardWhatsAppClickListener(this, worldImage, mainContent));
            ((ImageView) convertView.findViewById(R.id.facebookButton)).setOnClickListener(new CardFacebookClickListener(this, worldImage, mainContent));
            ((ImageView) convertView.findViewById(R.id.twitterButton)).setOnClickListener(new CardTwitterClickListener(this, worldImage, mainContent));
            ((ImageView) convertView.findViewById(R.id.copyButton)).setOnClickListener(new CardCopyClickListener(this, worldImage, mainContent));

            return convertView;
        }
    }


    // To convert a View to a bitmap use the method viewToBitmap()
    public static Bitmap viewToBitmap(View view) {
        // The view should already be laid out, since getDrawingCache can return null otherwise and
        // createBitmap would then fail. createBitmap makes a separate bitmap from the cache, so
        // the result stays usable after the cache is turned off.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    // To save the bitmap call the saveBitmapForSharing() method and pass the bitmap and context to it.
    // It will return you a Uri from where the image is stored. That Uri can be used for sharing.
    public static Uri saveBitmapForSharing(Bitmap bitmap, Context context) {
        File cachePath;
        Uri contentUri = null;

        try {
            // Image file in the app's external pictures directory.
            cachePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");

            // The file name built above carries the current time in milliseconds, so each call
            // writes a new file, and nothing here deletes old ones.
            FileOutputStream stream = new FileOutputStream(cachePath);

            // Write the bitmap into the file as PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            // PNG is lossless, so the quality value 90 has no effect; the stream is closed before
            // the file is turned into a Uri.
            stream.close();

            // Create a shareable Uri from the File Object cachePath.
            contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", cachePath);
        } catch (IOException ex) {
            // On an IOException the method returns null, so callers must handle a null Uri. The
            // authority is the package name plus .provider and must match a FileProvider declared
            // for this directory; otherwise getUriForFile throws IllegalArgumentException, which
            // this catch does not handle.
            ex.printStackTrace();
        }

        return contentUri;
    }
}
