/*
 * Runs the splash screen and holds the ad state and ad helpers that other screens share. When a
 * connection exists, the screen checks the store page for a newer version. At the same time, a
 * chain of background tasks fetches the house-banner list, then the house web-video list, then the
 * ad credentials. Each task starts the next from its onPostExecute, and the last one calls
 * initAds, which starts the ad SDKs, preloads interstitials and swaps the loading view for the
 * content view. All results land in static fields, so the static helpers used by other screens
 * only route ads after that chain has run; before it, websplashadnetwork is empty and they either
 * do nothing or just start the given intent. Without a connection, a non-cancelable dialog is
 * shown and no task runs.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import com.google.android.gms.ads.MobileAds;

import app.listeners.AdmobCallback;
import app.listeners.AnimationStartClickListener;
import app.listeners.BannerAdListener;
import app.listeners.BannerAdStateListener;
import app.listeners.BannerVideoClickListener;
import app.listeners.ContinueClickListener;
import app.listeners.DismissCloseClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DismissProceedClickListener;
import app.listeners.DismissRateClickListener;
import app.listeners.EmptyAdEventListener;
import app.listeners.FallbackAdCallback;
import app.listeners.InitListener;
import app.listeners.InterstitialListener;
import app.listeners.LaunchIntentTask;
import app.listeners.NativeAdLoadedCallback;
import app.listeners.NativeAdViewListener;
import app.listeners.OpenAdsClickListener;
import app.listeners.SplashAdCountdownTimer;
import app.listeners.SplashDialogCountdownTimer;
import app.listeners.StoreLinkClickListener;
import app.listeners.WebImageClickListener;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.api.PrefsHelper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.jsoup.Jsoup;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.helper.Validate;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import org.jsoup.select.Evaluator;
import org.jsoup.select.Collector;

import org.jsoup.Connection;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The public static fields are written by the three list and credential tasks and read by the
 * static load and show helpers from any screen, so their values outlive this activity instance.
 */
public class SplashLaunchActivity extends AppCompatActivity {



    public RelativeLayout loadingLayout, contentLayout;
    public ImageView logoImage, skipImage;
    public Animation logoAnimation;
    public AVLoadingIndicatorView loadingIndicator;
    public AppOpenAd.AppOpenAdLoadCallback adCallback;
    /**
     * If this is empty or the text "null", loadFbBanner shows a house image from bannerIcons
     * instead of an Audience Network banner.
     */
    public static String fbBannerId = "";
    public static String fbInterstitialId = "";
    public static  String fbRewardedId = "";
    /**
     * Selects the routing in every static helper: "fb", "admob" or "web", taken from the app_name
     * key of the credentials response. Until that response is parsed it is empty, and no helper
     * matches any of the three branches.
     */
    public static  String websplashadnetwork = "";
    /**
     * Shared by showLoadingDialog and showInterstitialThenStart; each call replaces it with a new
     * non-cancelable dialog, so only the latest one is reachable through this field.
     */
    public static ProgressDialog pDialog;
    /**
     * AdMob native ad; loadFbNative uses a local Audience Network NativeAd of the same name, which
     * does not touch this field.
     */
    public static UnifiedNativeAd nativeAd;
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobRewardedId = "";
    public static String admobAppId = "";
    /**
     * AdMob interstitial created in initAds. It is null until then, and in that case
     * showInterstitialThenStart throws inside its try and starts neither an ad nor the intent.
     */
    public static com.google.android.gms.ads.InterstitialAd adManager;
    /**
     * Audience Network interstitial, rebuilt by loadInterstitial after every show attempt so that
     * a fresh ad is loading for the next one.
     */
    public static com.facebook.ads.InterstitialAd interstitialAd;
    public static InterstitialAdListener interstitialAdListener;
    public static Boolean useAdmobRewarded;
    /**
     * Both flags start false: the chained assignment also sets useAdmobRewarded, which would
     * otherwise stay null and fail to unbox where loadNativeAd tests it. Only the credentials task
     * sets them to true.
     */
    public static Boolean useAdmobInterstitial = useAdmobRewarded = false;
    /**
     * Read from the banner key of the network that is not in use (see AdsCredentialsTask). initAds
     * starts StartApp only when this is non-empty and not the text "null".
     */
    public static  String startAppId = "";
    public String currentVersion;
    /**
     * webIcons and webVideoUrls are filled together from the same enabled entries, so index i of
     * one matches index i of the other; the click listeners receive only that index. Both stay
     * null until WebVideoListTask gets a successful response.
     */
    public static  ArrayList<String> webIcons;
    public static  ArrayList<String> webVideoUrls;
    /**
     * Parallel lists for the banner subcategory, built the same way by BannerVideoListTask and
     * read by loadFbBanner when no Audience Network banner id is set.
     */
    public static  ArrayList<String> bannerIcons;
    public static ArrayList<String> bannerVideoUrls;
    public static  String  footerText = "Sample+Apps";
    public static  String termsUrl = "https://docs.google.com/document/d/DOCUMENT_ID/edit";
    public static  String promoUrl = "https://778.win.qureka.com/";

    /**
     * Opens promoUrl through an ACTION_VIEW intent, so whichever app handles that link shows it;
     * no ad network and no check is involved.
     */
    public void QurekaAds(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promoUrl));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_launch);
        // setStatusBarColor exists only from API 21, hence the version check, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to draw that colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Everything else, including the connectivity check, happens in startSplashFlow, which
        // launchSplashFlow can also trigger.
        startSplashFlow();

    }

    /**
     * Makes the logo settle with a decaying wobble: f(t) = 1 − e^(−t/decay)·cos(frequency·t),
     * which is 0 at t = 0, approaches 1, and swings past it on the way.
     */
    class DampedCosineInterpolator implements Interpolator {
        public double decay = 1.0, frequency=10.0;

        public DampedCosineInterpolator(double decay, double frequency) {
            this.decay = decay;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float input) {
            // With decay 0.5 and frequency 15, as startSplashFlow sets them, t = 1 gives e^−2 ≈
            // 0.135 and cos 15 ≈ −0.760, so f ≈ 1.103, slightly past the end value. A smaller
            // decay shrinks the swings faster.
            double raw = (Math.pow(Math.E, -input / decay) * (-1)) *
                    Math.cos(frequency * input) + 1;
            return (float)raw;
        }
    }

    /**
     * Final step of the splash chain, called from AdsCredentialsTask.onPostExecute whether or not
     * the credentials arrived. It starts each ad SDK with whatever ids are in the static fields,
     * preloads the AdMob and Audience Network interstitials, and only then reveals the content
     * layout. The views it touches are found in startSplashFlow's online branch, so it must not
     * run before that branch.
     */
    public void initAds(){

        // The app-open ad is requested only when admobAppId is non-empty, and that value is passed
        // as its unit id. Any exception from the request is printed, and the rest of initAds still
        // runs.
        if (!TextUtils.isEmpty(admobAppId)) {
            try {
                adCallback = new AdmobCallback(this);
                AppOpenAd.load(this, admobAppId, new AdRequest.Builder().build(), 1, adCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //StartApp Init
        if (startAppId != null && !startAppId.isEmpty() && !startAppId.equals("null")) {
            StartAppSDK.init(this, null, startAppId, true);
        }
        // FBAdsSdk Init
        AudienceNetworkAds.initialize(getApplicationContext());

        //Google Adsdk new below
        MobileAds.initialize(this, new InitListener(this));

        // The interstitial is kept in the static adManager so that showInterstitialThenStart on
        // any screen can check isLoaded. Its unit id is whatever the credentials task stored,
        // which is empty if it stored none.
        adManager = new com.google.android.gms.ads.InterstitialAd(this);
        adManager.setAdUnitId(admobInterstitialId);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        adManager.loadAd(adRequest);


        // Google Adsdk new
        adManager = new com.google.android.gms.ads.InterstitialAd(this);
        adManager.setAdUnitId(admobInterstitialId);
        AdRequest.Builder builder1 = new AdRequest.Builder();
        builder1.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest addRequest1 = builder1.build();
        adManager.loadAd(addRequest1);

        // Builds and starts loading the Audience Network interstitial in the static
        // interstitialAd, which showInterstitial checks later.
        loadInterstitial(getApplicationContext());

        // The swap from loading to content runs last, after every SDK call above has returned.
        loadingIndicator.hide();
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);


    }

    /**
     * With a connection, it reads the installed versionName, starts the store version check, sets
     * up the logo, the skip image and the loading indicator, and starts the list chain that ends
     * in initAds. Without one, it shows a notice dialog whose buttons decide what follows, and no
     * network task is started.
     */
    public final void startSplashFlow() {
        if (PrefsHelper.isConnected(SplashLaunchActivity.this)) {
            try {
                // If the lookup fails, currentVersion stays null.
                currentVersion = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            // AsyncTask.execute runs tasks one at a time on a shared serial executor, so the list
            // tasks queued after this one wait until its page fetch finishes, which can take up to
            // its 30-second timeout.
            new VersionCheckTask().execute();
            loadingLayout = (RelativeLayout) findViewById(R.id.loading_indicator);
            contentLayout = (RelativeLayout) findViewById(R.id.ad_closeicon);
            // The content layout stays hidden until initAds swaps the two layouts back.
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            logoImage = findViewById(R.id.test_image);
            logoImage.setOnClickListener(new OpenAdsClickListener(this));



            skipImage = findViewById(R.id.imageView);
            skipImage.setOnClickListener(new ContinueClickListener(this));


            // The bounce animation's interpolator is replaced by the damped cosine, so the motion
            // follows the curve traced in DampedCosineInterpolator.
            logoAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_anim2);
            DampedCosineInterpolator i = new DampedCosineInterpolator(0.5, 15);
            logoAnimation.setInterpolator(i);
            logoImage.startAnimation(logoAnimation);

            //Progress Bar
            String indicator = getIntent().getStringExtra("indicator");
            loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);

            loadingIndicator.setIndicator(indicator);
            loadingIndicator.setIndicatorColor(getResources().getColor(R.color.sky_blue));

            loadingIndicator.show();
            // Starts the chain BannerVideoListTask → WebVideoListTask → AdsCredentialsTask →
            // initAds. It comes after loadingIndicator is assigned because initAds calls hide on
            // it.
            new BannerVideoListTask().execute();
        } else {
            // Offline branch: the dialog cannot be dismissed with the back key or by tapping
            // outside it, so only its listeners can close it.
            Dialog dialog = new Dialog(SplashLaunchActivity.this);
            dialog.setContentView(R.layout.versionupdate);
            dialog.setCancelable(false);

            ImageView update_close = dialog.findViewById(R.id.update_close);
            ImageView update = dialog.findViewById(R.id.update);

            ImageView close = dialog.findViewById(R.id.exit_test_image);
            LinearLayout promo_layout = dialog.findViewById(R.id.promo_layout);
            Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
            close.startAnimation(blinkAnimation);

            // The close icon pulses, and tapping the promo area hands that same icon and animation
            // to AnimationStartClickListener.
            promo_layout.setOnClickListener(new AnimationStartClickListener(SplashLaunchActivity.this, close, blinkAnimation));


            update_close.setOnClickListener(new DismissProceedClickListener(SplashLaunchActivity.this, dialog));
            update.setOnClickListener(new DismissCloseClickListener(SplashLaunchActivity.this, dialog));
            dialog.show();
        }
    }

    /**
     * Shows a non-cancelable update notice whose text contains versionName (the store's version)
     * and the app name. Cancel goes to DismissDialogClickListener and download to
     * DismissRateClickListener. If a resource lookup throws Resources.NotFoundException, the
     * dialog is not shown and nothing else happens.
     */
    public final void showUpdateDialog(String currentVersion, String versionName) {
        try {
            Dialog dialog = new Dialog(SplashLaunchActivity.this);
            dialog.setContentView(R.layout.imageloading_animation);
            dialog.setCancelable(false);



            String appName = getResources().getString(R.string.app_name);
            TextView updateTitle = dialog.findViewById(R.id.updateTitle);
            ImageView cancelButton = dialog.findViewById(R.id.cancelButton);
            ImageView downloadButton = dialog.findViewById(R.id.updateNowBtn);

            updateTitle.setText("Update " + versionName + " is available to download. Downloading the latest update you will get the latest features, improvements and bugs fixes for " + appName + ".");
            cancelButton.setOnClickListener(new DismissDialogClickListener(SplashLaunchActivity.this, dialog));
            downloadButton.setOnClickListener(new DismissRateClickListener(SplashLaunchActivity.this, dialog));
            dialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the static Audience Network interstitial with a new one for fbInterstitialId and
     * starts loading it, so callers always check the newest instance. It is called from initAds
     * and after each show attempt in showInterstitial.
     */
    public static void loadInterstitial(final Context context) {

            interstitialAd = new com.facebook.ads.InterstitialAd(context, fbInterstitialId);
            // Set a listener to get notified on changes or when the user interact with the ad.
            interstitialAdListener = new InterstitialListener();
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
    }

    /**
     * Tries the Audience Network interstitial where the configuration uses it: in "fb" mode unless
     * AdMob interstitials were chosen, and in "web" mode when an Audience Network id exists. A
     * loaded ad gets the dialog and timer of showLoadingDialog; otherwise a StartApp ad is shown
     * at once. In both cases a new interstitial is loaded for next time. Other modes do nothing,
     * and any exception, such as interstitialAd still being null, is printed and ignored.
     */
    public static void showInterstitial(final Context context) {
        try {

            if (websplashadnetwork.equals("fb")) {
                if (!useAdmobInterstitial) {
                    if (interstitialAd.isAdLoaded()) {
                        showLoadingDialog(context);
                    } else {
                        StartAppAd.showAd(context);
                    }
                    loadInterstitial(context);
                }
            } else if (websplashadnetwork.equals("web")) {
                if (!TextUtils.isEmpty(fbInterstitialId)) {
                    if (interstitialAd.isAdLoaded()) {
                        showLoadingDialog(context);
                    } else {
                        StartAppAd.showAd(context);
                    }
                    loadInterstitial(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable "Ads Load" progress dialog and starts SplashDialogCountdownTimer with
     * 500 and 1000. No ad is shown in this method, so everything after the dialog, the ad
     * included, is left to that timer.
     */
    public static void showLoadingDialog(final Context context) {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Ads Load");
        pDialog.setCancelable(false);
        pDialog.show();
        new SplashDialogCountdownTimer(500, 1000).start();
    }

    /**
     * House image for "web" banners: picks a random entry among the first five of webIcons, loads
     * it from the image server into imageView, makes it visible, and gives the chosen index to
     * WebImageClickListener.
     */
    public static void loadWebImage(final Context context, ImageView imageView) {
        try {
            Random r = new Random();
            // With 3 icons the bound is min(3, 5) = 3, so i1 is 0..2; with 12 icons the bound is
            // 5, so i1 is 0..4. An empty list makes nextInt(0) throw and a null list throws as
            // well; both end in the catch, and the image is left as it was.
            int i1 = r.nextInt(Math.min(webIcons.size(), 5) - 0) + 0;
            // An entry that is null, empty or the text "null" leaves the image untouched, and no
            // other index is tried.
            if (webIcons.get(i1) == null || webIcons.get(i1).isEmpty() || webIcons.get(i1).equals("null")) {
            }else{
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load("http://adserver.example/images/subcategory/" + webIcons.get(i1)).into(imageView);
                imageView.setOnClickListener(new WebImageClickListener(i1, context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a standard-size AdMob banner for admobBannerId to showAds and requests an ad;
     * BannerAdStateListener receives the same container along with the context.
     */
    public static void loadAdmobBanner(final Context context, final RelativeLayout showAds) {
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(admobBannerId);
        showAds.addView(mAdView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new BannerAdStateListener(context, showAds));
    }

    /**
     * If no usable Audience Network banner id exists, it shows a house image from bannerIcons in
     * showWebAd. Otherwise it places an Audience Network 50-dp banner in the container and
     * requests it.
     */
    public static void loadFbBanner(final Context context, RelativeLayout browser_tablayout, ImageView showWebAd) {
        if (fbBannerId == null || fbBannerId.isEmpty() || fbBannerId.equals("null")) {
            try {
                Random r = new Random();
                // Same first-five random pick as loadWebImage, but taken from bannerIcons, and the
                // click goes to StoreLinkClickListener with the index.
                int i1 = r.nextInt(Math.min(bannerIcons.size(), 5) - 0) + 0;
                if (bannerIcons.get(i1) == null || bannerIcons.get(i1).isEmpty() || bannerIcons.get(i1).equals("null")) {
                } else {
                    showWebAd.setVisibility(View.VISIBLE);
                    Glide.with(context).load("http://adserver.example/images/subcategory/" + bannerIcons.get(i1).toString()).into(showWebAd);
                    showWebAd.setOnClickListener(new StoreLinkClickListener(i1, context));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The container is hidden before the banner is added. BannerAdListener receives both
            // the container and the fallback image so it can act on them when the load finishes.
            browser_tablayout.setVisibility(View.GONE);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            browser_tablayout.addView(adView);
            BannerAdListener adListener = new BannerAdListener(showWebAd, context, browser_tablayout);
            // Request an ad
            adView.loadAd(
                    adView.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());
        }
    }

    /**
     * Requests one AdMob unified native ad, using admobRewardedId as the unit id. The fallback
     * image is hidden first; NativeAdLoadedCallback gets the frame to fill, and
     * FallbackAdCallback, set as the ad listener, gets both views. Offline, no request is made and
     * the fallback image replaces the frame.
     */
    public static void loadAdmobNative(final Activity activity, FrameLayout adsLayout, ImageView showAds) {
        showAds.setVisibility(View.GONE);
        if (PrefsHelper.isConnected(activity)) {

            String adUnitId = admobRewardedId;
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
            NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(adsLayout, activity);
            builder.forUnifiedNativeAd(nativeAdLoadedCallback);
            FallbackAdCallback fallbackAdCallback = new FallbackAdCallback(activity, showAds, adsLayout);
            builder.withAdListener(fallbackAdCallback);
            AdLoader adLoader;
            adLoader = builder.build();
            AdRequest.Builder builder1 = new AdRequest.Builder();
            adLoader.loadAd(builder1.build());
        } else {
            adsLayout.setVisibility(View.GONE);
            showAds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the layout and a shimmering placeholder before requesting an Audience Network native
     * ad for fbRewardedId. NativeAdViewListener receives the layout, the placeholder, the fallback
     * image and the ad itself. Offline, the shimmer is stopped and hidden, the layout is hidden,
     * and the fallback image is shown.
     */
    public static void loadFbNative(final Context context, RelativeLayout layoutOne, RelativeLayout layoutTwo, ShimmerFrameLayout nativeTitle, final ImageView showAds) {
        layoutOne.setVisibility(View.VISIBLE);
        nativeTitle.setVisibility(View.VISIBLE);
        nativeTitle.startShimmer();
        if (PrefsHelper.isConnected(context)) {
            NativeAd nativeAd = new NativeAd(context, fbRewardedId);
            NativeAdViewListener nativeAdListener = new NativeAdViewListener(context, showAds, layoutOne, nativeTitle, nativeAd);
            // Request an ad
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            nativeTitle.stopShimmer();
            nativeTitle.setVisibility(View.GONE);
            layoutOne.setVisibility(View.GONE);
            showAds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds an AdMob unified native ad to a view laid out with the ad_* ids. Each asset view is
     * registered with adView, filled from nativeAd, and hidden when its asset is null. Missing
     * text assets and stars become INVISIBLE, so the layout keeps their space, while a missing
     * icon becomes GONE and gives its space up. The casts require that the headline, body, price,
     * store and advertiser views are TextViews, the call to action is a Button, the icon is an
     * ImageView and the stars are a RatingBar.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if(nativeAd.getBody() == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }else{
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if(nativeAd.getCallToAction() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }else{
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if(nativeAd.getIcon() == null){
            adView.getIconView().setVisibility(View.GONE);
        }else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if(nativeAd.getPrice() == null){
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }else{
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if(nativeAd.getStore() == null){
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }else{
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if(nativeAd.getStarRating() == null){
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if(nativeAd.getAdvertiser() == null){
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }else{
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after every asset view is registered and filled, so the ad is attached
        // to the finished view.
        adView.setNativeAd(nativeAd);
        VideoController video =  nativeAd.getVideoController();
        // Video lifecycle callbacks are attached only to ads that have video content, using an
        // EmptyAdEventListener.
        if (video.hasVideoContent())
        {
            video.setVideoLifecycleCallbacks(new EmptyAdEventListener());

        }

    }

    /**
     * AdMob interstitial path for navigation. With an ad loaded, it shows the progress dialog,
     * starts SplashAdCountdownTimer, and hands the intent to LaunchIntentTask as the ad listener,
     * leaving the start of the intent to that listener. With no ad loaded, the intent, if any,
     * starts at once and a StartApp ad is requested right after.
     */
    public static void showInterstitialThenStart(final Context context, final Intent intent) {
        try {

            // adManager is null before initAds has run; the resulting exception is caught below,
            // and neither the ad nor the intent is started.
            if (adManager.isLoaded()) {
                pDialog = new ProgressDialog(context);
                pDialog.setMessage("Ads Load");
                pDialog.setCancelable(false);
                pDialog.show();
                new SplashAdCountdownTimer(500, 1000).start();
                adManager.setAdListener(new LaunchIntentTask(intent , context));
            } else {
                if(intent != null) context.startActivity(intent);
                StartAppAd.showAd(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point other screens use to open an intent with an interstitial where the configuration
     * allows. "admob" always goes through showInterstitialThenStart. "fb" does so only when AdMob
     * interstitials were chosen; otherwise it starts a non-null intent directly and tries the
     * Audience Network interstitial only when the intent is null. "web" prefers AdMob when
     * admobInterstitialId is set, then applies the same Audience Network rule when
     * fbInterstitialId is set. Any other value, including the empty one before credentials load,
     * just starts the intent.
     */
    public static void openWithAd(final Context context, final Intent intent) {
        try {
            if (websplashadnetwork.equals("fb")) {
                if (useAdmobInterstitial) {
                    showInterstitialThenStart(context, intent);
                } else if (intent != null) {
                    context.startActivity(intent);
                } else {
                    showInterstitial(context);
                }
            } else if (websplashadnetwork.equals("admob")) {
                showInterstitialThenStart(context, intent);
            } else if (websplashadnetwork.equals("web")) {
                if (!TextUtils.isEmpty(admobInterstitialId)) {
                    showInterstitialThenStart(context, intent);
                } else if (!TextUtils.isEmpty(fbInterstitialId)) {
                    if (intent != null) {
                        context.startActivity(intent);
                    } else {
                        showInterstitial(context);
                    }
                } else if (intent != null) {
                    context.startActivity(intent);
                }
            } else if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows a random promo image from the web list in place of a native ad.
    public static void loadWebNativeBanner(final Context context, RelativeLayout showAds , RelativeLayout showWebAds , ShimmerFrameLayout browser_tablayout , ImageView showWebAd) {
        // The container and placeholder are shown first, so something is visible until the image
        // load is queued.
        showAds.setVisibility(View.VISIBLE);
        browser_tablayout.setVisibility(View.VISIBLE);


        try {
            Random r = new Random();
            // Entries 5 to 9 are the native slot's; a list of five or fewer shows one of its own.
            int i1 = webIcons.size() > 5 ? r.nextInt(Math.min(webIcons.size(), 10) - 5) + 5 : r.nextInt(webIcons.size());
            Glide.with(context).load("http://adserver.example/images/subcategory/" + webIcons.get(i1)).into(showWebAd);
            // Glide loads asynchronously, so the container and shimmer are hidden as soon as the
            // load is queued, before the image arrives in showWebAd.
            showAds.setVisibility(View.GONE);
            browser_tablayout.stopShimmer();
            browser_tablayout.setVisibility(View.GONE);
            showWebAd.setVisibility(View.VISIBLE);
            showWebAd.setOnClickListener(new BannerVideoClickListener(i1, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner entry point. Depending on websplashadnetwork, it loads the Audience Network banner
     * (with showAds as its container), the AdMob banner, or the house image in showWebAd. Any
     * other value, including empty, leaves the views untouched.
     */
    public static void loadBanner(Context context, RelativeLayout showAds , RelativeLayout showWebAds , ImageView showWebAd) {
        try {
            if (websplashadnetwork.equals("fb")) {
                loadFbBanner(context, showAds, showWebAd);
            } else if (websplashadnetwork.equals("admob")) {
                loadAdmobBanner(context, showAds);
            } else if (websplashadnetwork.equals("web")) {
                loadWebImage( context, showWebAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Native entry point. "admob", and "fb" with AdMob chosen, load the AdMob native ad into
     * showAds. "fb" otherwise loads the Audience Network native ad with showWebAds, layout and the
     * shimmer. "web" tries AdMob, then Audience Network, then a house image from webIcons,
     * depending on which ids are non-empty. showWebAd is the fallback image in every path.
     */
    public static void loadNativeAd(Activity activity, ShimmerFrameLayout browser_tablayout , FrameLayout showAds, ImageView showWebAd , RelativeLayout showWebAds, RelativeLayout  layout) {
        try {
            if (websplashadnetwork.equals("fb")) {
                // useAdmobRewarded becomes true only when the credentials task finds an empty
                // fbrewarded value.
                if (useAdmobRewarded) {
                    loadAdmobNative(activity, showAds, showWebAd);
                } else {
                    loadFbNative(activity, showWebAds, layout, browser_tablayout, showWebAd);
                }
            } else if (websplashadnetwork.equals("admob")) {
                loadAdmobNative(activity, showAds, showWebAd);
            } else if (websplashadnetwork.equals("web")) {
                if (!TextUtils.isEmpty(admobRewardedId)) {
                    loadAdmobNative(activity, showAds, showWebAd);
                } else if (!TextUtils.isEmpty(fbRewardedId)) {
                    loadFbNative(activity, showWebAds, layout, browser_tablayout, showWebAd);
                } else {
                    // The argument order here passes showWebAds as loadWebNativeBanner's showAds
                    // and layout as its showWebAds.
                    loadWebNativeBanner(activity, showWebAds, layout, browser_tablayout, showWebAd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the version shown on the app's Google Play page by fetching the page HTML and
     * searching it; the result reaches onPostExecute on the main thread.
     */
    class VersionCheckTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                // The page is requested in English (hl=en) because the search below matches the
                // English label "Current Version".
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en";
                Connection connection = Jsoup.connect(url);
                // A timeout or any other IOException is printed, and the task returns null, which
                // skips the update prompt.
                connection.timeout(30000);
                Validate.notNull("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6", "User agent must not be null");
                connection.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                Validate.notNull("http://www.google.com", "Referrer must not be null");
                connection.header("Referer", "http://www.google.com");
                Document document = connection.get();
                if (document != null) {
                    // Collector.collect returns every element whose own text contains the label,
                    // and for each one the children's text is read in order, so the last child of
                    // the last match wins. If nothing matches, newVersion stays null.
                    for (Element ele : Collector.collect(new Evaluator.ContainsOwnText("Current Version"), document)) {
                        if (ele.children().size() > 0) {
                            for (Element ele1 : ele.children()) {
                                newVersion = ele1.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // Null or empty means the page gave no usable version. Only a strictly newer store
            // version (compareVersions < 0) opens the dialog, so an equal or older version shows
            // nothing.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                if (compareVersions(currentVersion, onlineVersion) < 0) {
                    promptUpdate(SplashLaunchActivity.this, currentVersion, onlineVersion);
                }
            }
            Log.d("update", "Current version " + currentVersion + "playstore version " + onlineVersion);
        }
    }


    // Compares version names part by part as numbers (1.10 is after 1.9; 1.2.3 has three parts). A
    // part counts by its leading digits, so text such as "Varies with device" counts as 0.
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A side with fewer parts is padded with "" and so counts as 0: "1.2" against "1.2.0"
            // compares 1 = 1, 2 = 2 and 0 = 0, and returns 0. A part such as "2b3" keeps only "2".
            String p = i < x.length ? x[i].replaceAll("\\D.*", "") : "", q = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
            // The first differing part decides: "2.0" against "1.9" returns a positive value at
            // the first part, without looking further.
            int d = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * Static entry to startSplashFlow for code that holds only a reference to the activity.
     */
    public static void launchSplashFlow(final SplashLaunchActivity activity) {
        activity.startSplashFlow();
    }

    /**
     * Static bridge that VersionCheckTask.onPostExecute uses to reach showUpdateDialog on the
     * given activity.
     */
    public static void promptUpdate(final SplashLaunchActivity activity, final String currentVersion, final String versionName) {
        activity.showUpdateDialog(currentVersion, versionName);
    }

    // Status-bar setup of the other screens, as onCreate does it for the splash.
    public static void setupWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    // The screen header: its exit button goes back, as the back key does.
    public static void setupHeaderViews(final Activity activity, View statusView, View exitBlock, View exitBtn) {
        exitBlock.setVisibility(View.VISIBLE);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    // Full screen for the player; the screen's onDestroy clears these flags again.
    public static void hideSystemUi(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe reveal the bars for a moment before they hide again. The
        // LAYOUT_* flags lay the content out as if the bars were absent, so the content does not
        // jump when they appear.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Third task of the chain: fetches the ad network choice and unit ids for this package, stores
     * them in the static fields, and then calls initAds whether the request and parsing succeeded
     * or not.
     */
    private class AdsCredentialsTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        public String doInBackground(String... args) {

            String name = getPackageName().toString();

            try {



        // The package name is sent as the query parameter a, so the server answers per app; the
        // request is a POST with no body.
        String testurl = "http://adserver.example/api/ads_credentials.php?a="+getPackageName();

                URL url = new URL(testurl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");

                InputStream response = con.getInputStream();
                // The body is decoded as ISO-8859-1, and its lines are joined without separators
                // after a leading space; the JSON parser skips that space as whitespace.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response, "iso-8859-1"));

                String line;
                String json = " ";

                while ((line = reader.readLine()) != null) {

                    json = json + line;
                }
                Log.d("Data is.....", json);
                reader.close();
                response.close();
                con.disconnect();

                return json;


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Any failure returns null, which onPostExecute treats as having no credentials.
            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(String response_str) {
            if (response_str != null) {
                Log.d("GETTING JSON IS", response_str);

                try {
                    JSONObject response = new JSONObject(response_str);

                    // Values are applied only when success is "1". If success is missing,
                    // getString throws, the exception is caught below, and the static fields keep
                    // their earlier values.
                    if (Objects.equals(response.getString("success"), "1")) {

                        try {
                            JSONArray province_Array = response.getJSONArray("body");

                            // Every entry of body overwrites the same static fields, so when there
                            // are several entries the last one sets the final values. A missing
                            // key throws and ends the loop, leaving the fields set so far.
                            for (int i = 0; i < province_Array.length(); i++) {
                                JSONObject c = province_Array.getJSONObject(i);
                                websplashadnetwork = c.getString("app_name");

                                // In "fb" mode the StartApp id is read from the admobbanner key,
                                // while in "admob" mode it comes from fbbanner; in both cases it
                                // travels in the banner key of the network that is not in use.
                                if (websplashadnetwork.equals("fb")) {
                                    admobAppId = c.getString("admob_appid");
                                    fbBannerId = c.getString("fbbanner");


                                    // A non-empty fbint keeps Audience Network interstitials. An
                                    // empty one switches to AdMob by setting useAdmobInterstitial
                                    // and reading admobint. The fbrewarded check below applies the
                                    // same rule to native ads through useAdmobRewarded.
                                    if (c.getString("fbint") != "" && !c.getString("fbint").equals("") && c.getString("fbint") != null) {
                                        fbInterstitialId = c.getString("fbint");
                                    } else {
                                        useAdmobInterstitial = true;
                                        admobInterstitialId = c.getString("admobint");
                                    }

                                    if (c.getString("fbrewarded") != "" && !c.getString("fbrewarded").equals("") && c.getString("fbrewarded") != null) {
                                        fbRewardedId = c.getString("fbrewarded");
                                    } else {
                                        useAdmobRewarded = true;
                                        admobRewardedId = c.getString("admobrewarded");
                                    }

                                    startAppId = c.getString("admobbanner");




                                } else if (websplashadnetwork.equals("admob")) {


                                    admobAppId = c.getString("admob_appid");
                                    admobBannerId = c.getString("admobbanner");


                                    admobInterstitialId = c.getString("admobint");

                                    admobRewardedId = c.getString("admobrewarded");
                                    startAppId = c.getString("fbbanner");


                                } else if (websplashadnetwork.equals("web")) {
                                    // In "web" mode no banner id is read, because banners come
                                    // from webIcons; the interstitial and native choice follows
                                    // the same non-empty rule as in "fb" mode.
                                    admobAppId = c.getString("admob_appid");




                                    if (c.getString("fbint") != "" && !c.getString("fbint").equals("") && c.getString("fbint") != null) {
                                        fbInterstitialId = c.getString("fbint");
                                    } else {
                                        useAdmobInterstitial = true;
                                        admobInterstitialId = c.getString("admobint");
                                    }

                                    if (c.getString("fbrewarded") != "" && !c.getString("fbrewarded").equals("") && c.getString("fbrewarded") != null) {
                                        fbRewardedId = c.getString("fbrewarded");
                                    } else {
                                        useAdmobRewarded = true;
                                        admobRewardedId = c.getString("admobrewarded");
                                    }

                                }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            // Runs after every outcome above (null response, failed parse or success), so with no
            // credentials the SDKs start with empty ids and the content layout is still revealed.
            initAds();
        }

    }

    /**
     * Second task of the chain: loads the enabled entries of the "web" video subcategory into
     * webIcons and webVideoUrls, then starts AdsCredentialsTask whatever the result.
     */
    private class WebVideoListTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        public String doInBackground(String... args) {

            try {
                String testurl = "http://adserver.example/api/video_subcategory.php?category=web";

                URL url = new URL(testurl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");



                InputStream response = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(response, "iso-8859-1"));

                String line;
                String json = " ";

                while ((line = reader.readLine()) != null) {

                    json = json + line;
                }
                Log.d("Data is.....", json);
                reader.close();
                response.close();
                con.disconnect();

                return json;


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(String response_str) {
            Log.e("TAG123456", "onPostExecute: " + response_str);
            if (response_str != null) {
                Log.d("GETTING JSON IS", response_str);

                try {
                    JSONObject response = new JSONObject(response_str);

                    if (Objects.equals(response.getString("success"), "1")) {

                        try {
                            // The lists are replaced only after success is "1", so a failed
                            // request leaves them null, and the house-image loaders end in their
                            // catch blocks.
                            webIcons = new ArrayList<>();
                            webVideoUrls = new ArrayList<>();

                            JSONArray province_Array = response.getJSONArray("video");

                            for (int i = 0; i < province_Array.length(); i++) {
                                JSONObject c = province_Array.getJSONObject(i);

                                // Entries whose enabled_status is anything but "yes" are skipped,
                                // so list indices count enabled entries only, not positions in the
                                // response.
                                if (c.getString("enabled_status").equals("yes")) {
                                    String web_subcategory_icon = c.getString("subcategory_icon");
                                    String web_video_urls = c.getString("vid_url");

                                    Log.d("ALEX====>>", "onPostExecute: alexmorganiiiiiiiiiiiiiii " + web_subcategory_icon + web_video_urls);
                                    webIcons.add(web_subcategory_icon);

                                    webVideoUrls.add(web_video_urls);

                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            // Started in every case, which keeps the chain moving toward initAds even without a
            // video list.
            new SplashLaunchActivity.AdsCredentialsTask().execute();
        }

    }

    /**
     * First task of the chain: same fetch and parse as WebVideoListTask but for the MyBannerNative
     * subcategory, filling bannerIcons and bannerVideoUrls for loadFbBanner's house image.
     */
    private class BannerVideoListTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        public String doInBackground(String... args) {

            try {
                String testurl = "http://adserver.example/api/video_subcategory.php?category=MyBannerNative";

                URL url = new URL(testurl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");



                InputStream response = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(response, "iso-8859-1"));

                String line;
                String json = " ";

                while ((line = reader.readLine()) != null) {

                    json = json + line;
                }
                Log.d("Data is.....", json);
                reader.close();
                response.close();
                con.disconnect();

                return json;


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(String response_str) {
            if (response_str != null) {
                Log.d("GETTING JSON IS", response_str);

                try {
                    JSONObject response = new JSONObject(response_str);

                    if (Objects.equals(response.getString("success"), "1")) {

                        try {
                            // As in WebVideoListTask, the lists are created only on success, so
                            // they stay null after a failed request.
                            bannerIcons = new ArrayList<>();
                            bannerVideoUrls = new ArrayList<>();

                            JSONArray province_Array = response.getJSONArray("video");

                            for (int i = 0; i < province_Array.length(); i++) {
                                JSONObject c = province_Array.getJSONObject(i);

                                if (c.getString("enabled_status").equals("yes")) {
                                    String banner_subcategory_icon = c.getString("subcategory_icon");
                                    String banner_video_urls = c.getString("vid_url");

                                    Log.d("====>>", "onPostExecute: alexmorganiiiiiiiiiiiiiii " + banner_subcategory_icon + banner_video_urls);
                                    bannerIcons.add(banner_subcategory_icon);

                                    bannerVideoUrls.add(banner_video_urls);

                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            // Starts the web list task whatever this task's outcome, so the chain always
            // continues.
            new WebVideoListTask().execute();
        }

    }
}
