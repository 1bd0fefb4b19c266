/*
 * Shows the thank-you-for-rating screen, has SplashLaunchActivity load a native ad into its
 * placeholder views, and hands taps on the open-app image to AppThankYouClickListener. Pressing
 * back runs BackPressHandler.handle() and then finishes.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.AppThankYouClickListener;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AppThankYouActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // As on the exit screen, the handler runs before finish().
        BackPressHandler.handle();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thank_you_for_rating);

        SplashLaunchActivity.loadNativeAd(this,findViewById(R.id.shimmer_view_container),findViewById(R.id.native_adView),findViewById(R.id.rl_no_ad_native),findViewById(R.id.rl_no_ad_banner),findViewById(R.id.ll_load_ads));

        ImageView imageView = findViewById(R.id.img_open_app);

        imageView.setOnClickListener(new AppThankYouClickListener(this));

    }

}
