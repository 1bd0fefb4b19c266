/*
 * Shows one text message from the starting Intent on a background and frame picked by a numeric
 * extra, and wires five buttons that each get that same message through their own listener. Ads
 * are requested as the screen is created. Back and the toolbar up arrow both go through
 * onBackPressed, which adds one to the back-press count kept by PrefsHelper before finishing.
 * SwipeCardsVsActivity reads that same count.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.JokeCopyClickListener;
import app.listeners.JokeFacebookClickListener;
import app.listeners.JokeShareClickListener;
import app.listeners.JokeTwitterClickListener;
import app.listeners.JokeWhatsAppClickListener;

import app.api.PrefsHelper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class JokesDetailsVsActivity extends AppCompatActivity {
    List<Bitmap> bitmaps = new ArrayList<>();
    List<Integer> dataType = new ArrayList<>();
    /**
     * Filled from the catname and title extras; title becomes the screen title.
     */
    String category,title;


    @Override
    public void onBackPressed() {
        // The count is shared with SwipeCardsVsActivity, which shows an ad whenever it reaches a
        // multiple of 3, so a press here counts toward that screen's next ad.
        PrefsHelper.setBackCount(getApplicationContext(), PrefsHelper.getBackCount(getApplicationContext()) + 1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke_details_vs);

        SplashLaunchActivity.showInterstitial(this);
        SplashLaunchActivity.loadBanner(this,(RelativeLayout)findViewById(R.id.adContainer),(RelativeLayout)findViewById(R.id.bannerContainer),(ImageView)findViewById(R.id.noads));

        Intent myintent = getIntent();
        // Final so every listener below holds the same text; if the extra is absent it is null,
        // and that null is what they all get.
        final String msg = myintent.getStringExtra("message");
        category = myintent.getStringExtra("catname");
        title = myintent.getStringExtra("title");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that has one.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(title);

        // Defaults to 1 when the extra is missing, giving the first style. bg=4 selects quote_bg_4
        // with frame_4. A value outside 1 to 6 matches no branch and leaves both images as the
        // layout sets them.
        Integer backgroundResId = myintent.getIntExtra("bg", 1);
        ImageView backgroundView = findViewById(R.id.quoteBackground);
        ImageView frameView = findViewById(R.id.frameOverlay);
        TextView quoteText = findViewById(R.id.quoteText);
        quoteText.setText(msg);
        findViewById(R.id.shareButton).setOnClickListener(new JokeShareClickListener(this, msg));
        findViewById(R.id.whatsappButton).setOnClickListener(new JokeWhatsAppClickListener(this, msg));
        findViewById(R.id.facebookButton).setOnClickListener(new JokeFacebookClickListener(this, msg));
        findViewById(R.id.twitterButton).setOnClickListener(new JokeTwitterClickListener(this, msg));
        findViewById(R.id.copyButton).setOnClickListener(new JokeCopyClickListener(this, msg));
            if (backgroundResId == 1) {
                backgroundView.setImageResource(R.drawable.quote_bg_1);
                frameView.setImageResource(R.drawable.frame_1);
            }
            if (backgroundResId == 2) {
                backgroundView.setImageResource(R.drawable.quote_bg_2);
                frameView.setImageResource(R.drawable.frame_2);
            }
            if (backgroundResId == 3) {
                backgroundView.setImageResource(R.drawable.quote_bg_3);
                frameView.setImageResource(R.drawable.frame_3);
            }
            if (backgroundResId == 4) {
                backgroundView.setImageResource(R.drawable.quote_bg_4);
                frameView.setImageResource(R.drawable.frame_4);
            }
            if (backgroundResId == 5) {
                backgroundView.setImageResource(R.drawable.quote_bg_5);
                frameView.setImageResource(R.drawable.frame_5);
            }
            if (backgroundResId == 6) {
                backgroundView.setImageResource(R.drawable.quote_bg_6);
                frameView.setImageResource(R.drawable.frame_6);
            }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, yet every item returns true, so the menu treats all of
        // them as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }
}
