/*
 * Shows the exit dialog, asks SplashLaunchActivity to fill its banner and native ad placeholders,
 * and gives each of two buttons and two GIF views its own click listener built with this activity.
 * Pressing back runs BackPressHandler.handle() and then closes the screen.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.AppExitCategoryClickListener;
import app.listeners.AppExitGifClickListener;
import app.listeners.AppExitSecondClickListener;
import app.listeners.AppExitSecondGifClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

public class AppExitActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // The handler runs before finish(), so it still sees this activity as the live screen.
        BackPressHandler.handle();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.exit_app_dialog);


        SplashLaunchActivity.loadBanner(this,findViewById(R.id.banner_holder),findViewById(R.id.bannerNative_holder),findViewById(2131361916));
        SplashLaunchActivity.loadNativeAd(this,findViewById(R.id.shimmer_view_container),findViewById(R.id.native_adView),findViewById(R.id.rl_no_ad_native),findViewById(R.id.rl_no_ad_banner),findViewById(R.id.ll_load_ads));

        RelativeLayout magoj = findViewById(R.id.btn_magoj);
        RelativeLayout status = findViewById(R.id.btn_status);

        // These casts throw ClassCastException unless both ids are GifImageView widgets in
        // exit_app_dialog.
        ImageView gifImageView = (GifImageView) findViewById(R.id.magoj_en_gif);
        ImageView gifImageView_ = (GifImageView) findViewById(R.id.magoj_gi_gif);

        magoj.setOnClickListener(new AppExitCategoryClickListener(this));
        status.setOnClickListener(new AppExitSecondClickListener(this));
        gifImageView.setOnClickListener(new AppExitGifClickListener(this));
        gifImageView_.setOnClickListener(new AppExitSecondGifClickListener(this));



    }
}
