/*
 * A menu screen: onCreate loads a native ad into its placeholder views through
 * SplashLaunchActivity.loadNativeAd. It also gives three buttons, an anchor image and two GIF
 * views click listeners, each built with this activity. showPopupMenu, also reachable through the
 * static openPopupMenu, inflates a four-row popup, shows it at the top-right corner below the
 * anchor image and gives each row its own listener. Back launches AppExitActivity instead of
 * closing this screen.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.FirstButtonListener;
import app.listeners.SecondButtonListener;
import app.listeners.ThirdButtonListener;
import app.listeners.ImageClickListener;
import app.listeners.FirstGifClickListener;
import app.listeners.SecondGifClickListener;
import app.listeners.PopupItemOneListener;
import app.listeners.PopupItemTwoListener;
import app.listeners.PopupItemThreeListener;
import app.listeners.PopupItemFourListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

public class FBAdsActivity extends AppCompatActivity {
    /**
     * Holds the popup from the latest showPopupMenu call; each call creates a new one.
     */
    public PopupWindow popupWindow;
    /**
     * Set in onCreate. showPopupMenu positions the popup against it, so the popup can be shown
     * only after onCreate.
     */
    public ImageView anchorImage;

    public static void openPopupMenu(FBAdsActivity activity, View view) {
        activity.showPopupMenu(view);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays on the stack beneath AppExitActivity.
        startActivity(new Intent(FBAdsActivity.this, AppExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_ads);
        SplashLaunchActivity.setupWindow(this);

        SplashLaunchActivity.setupHeaderViews(this, findViewById(R.id.status_view), findViewById(R.id.exit_block), findViewById(R.id.exit_btn));

        RelativeLayout bannerContainer = findViewById(R.id.banner_container);
        ShimmerFrameLayout nativeLoadingView = findViewById(R.id.shimmer_container_native);
        FrameLayout nativeAdContainer = findViewById(R.id.native_container);
        ImageView nativeLoadingBg = findViewById(R.id.native_adbg);

        RelativeLayout rootCardView = findViewById(R.id.root_card_view);
        RelativeLayout rootCardView2 = findViewById(R.id.root_card_view2);
        RelativeLayout contentLayout = findViewById(2131362194);


        // Receives the shimmer view, ad container, background image, banner container and card
        // view; how they are filled is up to loadNativeAd.
        SplashLaunchActivity.loadNativeAd(this, nativeLoadingView, nativeAdContainer,
                nativeLoadingBg, bannerContainer, rootCardView);



        AppCompatButton categoryButton = findViewById(R.id.category_button);
        categoryButton.setOnClickListener(new FirstButtonListener(this));
        AppCompatButton searchButton = findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SecondButtonListener(this));
        AppCompatButton myStatusButton = findViewById(R.id.myStatus_button);
        myStatusButton.setOnClickListener(new ThirdButtonListener(this));
        anchorImage = findViewById(R.id.anchor_image);
        anchorImage.setOnClickListener(new ImageClickListener(this));

        GifImageView onTap = findViewById(R.id.gif_image);
        GifImageView onTap1 = findViewById(R.id.gif_image1);


        onTap.setOnClickListener(new FirstGifClickListener(this));
        onTap1.setOnClickListener(new SecondGifClickListener(this));


    }

    /**
     * Any exception while building or showing the popup is caught and printed, and the user then
     * sees no popup.
     */
    public final void showPopupMenu(View anchorView) {

        try {
// Inflate the custom popup layout
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_menu_layout, null);
            LinearLayout popupItem1 = popupView.findViewById(R.id.popup_item_1);
            LinearLayout popupItem2 = popupView.findViewById(R.id.popup_item_2);
            LinearLayout popupItem3 = popupView.findViewById(R.id.popup_item_3);
            LinearLayout popupItem4 = popupView.findViewById(R.id.popup_item_4);


// Create a PopupWindow with the custom layout
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height);

// Set popup window properties

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.PopupTopAnimation);

// Calculate the offsets
            int offsetX = dpToPx(5); // 5dp horizontal offset
            int offsetY = dpToPx(5); // 5dp vertical offset

// Show the popup at the top-right corner, shifted down by the anchor image's height
            popupWindow.showAtLocation(anchorImage, Gravity.TOP | Gravity.RIGHT, offsetX, anchorImage.getHeight() + offsetY);

            popupItem1.setOnClickListener(new PopupItemOneListener(this));
            popupItem2.setOnClickListener(new PopupItemTwoListener(this));
            popupItem3.setOnClickListener(new PopupItemThreeListener(this));
            popupItem4.setOnClickListener(new PopupItemFourListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Helper method to convert dp to pixels
    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
