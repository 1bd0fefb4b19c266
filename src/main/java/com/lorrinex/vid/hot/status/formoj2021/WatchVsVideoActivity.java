/*
 * Shows one video taken from intent extras: it streams the video from its URL, lists related tags
 * and a paged list of related videos, and lets the user like, download or share it to a chosen
 * app. onCreate reads the extras, records the video in a local database, starts the network
 * requests and wires the buttons. AsyncTask subclasses either enqueue Retrofit calls or copy the
 * video stream into an app folder on external storage while updating one shared progress panel.
 * Download and share code share state: fileName from the local record, savedFileName from the last
 * download, and the visibility of the progress panel, which every starter checks so that only one
 * download runs at a time. A finished download is written back to the database by video id, and
 * shares go out through FileProvider content URIs.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.listeners.WatchDownloadClickListener;
import app.listeners.WatchLikeActionListener;
import app.listeners.WatchLikeButtonListener;
import app.listeners.WatchLikeClickListener;
import app.listeners.WatchShareClickListener;
import app.listeners.WhatsappShowcaseListener;
import app.listeners.RatingDialogListener;
import app.listeners.RateDialogButtonListener;
import app.listeners.DismissDialogClickListener;
import app.admobads.AdRecyclerAdapter;
import app.fbads.NativeAdAdapter;

import app.jokes.ui.CategoryAdapter2;
import app.jokes.ui.VideoListAdapter;

import app.data.ApiService;
import app.data.DisplayUtils;
import app.data.VideoDbHelper;

import app.model.CategoryItem;
import app.model.LocalVideoRecord;
import app.model.PageResponse;
import app.model.RelatedVideoData;
import app.model.TagItem;
import app.model.TagListResponse;
import app.model.VideoItem;

import app.api.PrefsHelper;
import utils.AppUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * All state lives in public fields that the inner listeners and tasks reach through
 * WatchVsVideoActivity.this; the listeners from app.listeners are given the activity itself.
 */
public class WatchVsVideoActivity extends AppCompatActivity {

    /**
     * Set true when a download meant to be kept begins, both on the download click and in
     * DownloadVideoTask and DownloadAndUpdateTask start-up. CancelClickListener cancels those two
     * tasks only while this is true.
     */
    public Boolean downloading = false;
    /**
     * Last DownloadAndUpdateTask started, which re-downloads a video whose record exists but whose
     * file is gone. It stays null until that case happens, and the cancel button checks it for
     * null before cancelling.
     */
    public DownloadAndUpdateTask downloadAndUpdateTask;
    /**
     * Last DownloadVideoTask started, used for the first download of a video that has no local
     * record. The cancel button can stop it.
     */
    public DownloadVideoTask downloadTask;
    /**
     * Local database of recent and downloaded videos, keyed by the video id in string form.
     * hasVideo, getVideosById and updateVideoPath decide whether the code streams, shares a saved
     * file or downloads again.
     */
    public VideoDbHelper dbHelper;
    /**
     * File name read from the local record for this video. It forms the expected path <external
     * storage root>/<app folder string>/<fileName>. When the lookup throws, the field keeps its
     * previous value, which can be null.
     */
    public String fileName;
    /**
     * loadingAnimation covers the first related page and pagingLoadingAnimation covers later
     * pages. RelatedCallback hides both whatever the outcome.
     */
    public LottieAnimationView loadingAnimation, pagingLoadingAnimation;

    public ImageView playButton;
    /**
     * Remote address from the Videopath extra. It is the playback source and also the download
     * source handed to every download task.
     */
    public Uri videoUri;
    public VideoView videoView;
    public ImageView downloadButton;
    public ImageView thumbnailImage;
    public RelativeLayout progressLayout;
    public RelativeLayout actionLayout;
    public RoundCornerProgressBar progressBar;
    /**
     * Name of the file the latest download task writes. It is set on the worker thread before
     * copying begins and read in the same task's onPostExecute to record and share that file.
     */
    public String savedFileName;
    public TextView progressText;
    /**
     * The last share task of each kind is kept so that CancelClickListener can cancel it.
     */
    public ShareWhatsappTask whatsappTask;
    public ShareFacebookTask facebookTask;
    public ShareInstagramTask instagramTask;
    public ShareMessengerTask messengerTask;
    public ShareChooserTask chooserTask;
    /**
     * Each flag is set true in the matching share task's onPreExecute. CancelClickListener cancels
     * a share task only when its flag is true and its task field is non-null.
     */
    public Boolean facebookBusy = false;
    public Boolean instagramBusy = false;
    public Boolean messengerBusy = false;
    public Boolean chooserBusy = false;
    public Boolean whatsappBusy = false;
    public TextView viewCountText;
    public TextView downloadCountText;

    public ImageView whatsappButton;
    /**
     * Tag extra, stored with the recent-video record.
     */
    public String videoTag;

    public ImageView likeButton;
    public RelativeLayout emptyLayout;
    /**
     * Rows of the horizontal tag list. categoryAdapter wraps this same list, and TagsCallback
     * appends a CategoryItem here for each tag it receives.
     */
    public List<CategoryItem> categories = new ArrayList<>();
    public CategoryAdapter2 categoryAdapter;
    /**
     * Raw tags from the latest tag response. The list is cleared before each successful response
     * is copied in.
     */
    public List<TagItem> relatedTags = new ArrayList<>();

    /**
     * Liked-video ids held as one string. A video counts as liked when the string contains
     * "/<id>/"; the slashes keep id 4 from matching an entry for 40.
     */
    public String videoIds = "";
    public VideoListAdapter videoAdapter;
    /**
     * Related videos shown in the list. RelatedCallback only appends to it, so pages accumulate in
     * order of arrival.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();

    public LinearLayoutManager layoutManager;
    /**
     * Sampled on every scroll event by PagingScrollListener from the vertical layout manager.
     */
    public Integer totalItemCount;
    public Integer lastVisibleItem;

    /**
     * Id from the videoid extra, 0 when the extra is absent. Every server call sends it, and its
     * string form is the database key.
     */
    public Integer videoId;
    /**
     * Zero-based page index sent with the related-videos request. Page 0 uses the full loading
     * animation and later pages use the paging one.
     */
    public Integer relatedPage = 0;

    /**
     * Scratch list for video data returned by the server. RelatedCallback clears and refills it
     * with each page before copying rows into videos. The VideoActionTask callbacks replace it
     * with their own response list.
     */
    public List<RelatedVideoData> relatedVideos = new ArrayList<>();

    /**
     * Distance from the end at which the next page is requested. With 20 items and offset 6, the
     * request fires once position 14 is visible, because 20 - 6 <= 14.
     */
    public Integer preloadOffset = 6;
    /**
     * Item count recorded when the last page was judged loaded. It starts at 1, so the first page
     * arriving with more than one row ends the initial loading state.
     */
    public Integer previousTotal = 1;

    /**
     * True while a related page is in flight. It starts true because onCreate requests page 0
     * itself.
     */
    public Boolean loadingNextPage = true;
    /**
     * Layout manager of the related list, read by PagingScrollListener on every scroll.
     */
    public LinearLayoutManager verticalLayoutManager;

    /**
     * Value every download task puts on the progress bar before copying starts.
     */
    public Integer initialProgress = 0;

    /**
     * Reads the intent extras and counts this open toward the rating prompt, then saves the video
     * as recent. It starts the tag, view-count and related-page requests and picks the list
     * adapter from the ad setting. Finally it wires playback and the action buttons. Retrofit
     * delivers callbacks on the main thread, which is busy running this method, so the adapters
     * created after the requests start are already set when the first response is handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558441);
        // Hides the system bars through SplashLaunchActivity. onDestroy clears the decor view's
        // visibility flags again.
        SplashLaunchActivity.hideSystemUi(this);
        // Loads a banner into the given containers through SplashLaunchActivity.
        SplashLaunchActivity.loadBanner(this, (RelativeLayout) findViewById(2131361935), (RelativeLayout) findViewById(2131361893), (ImageView) findViewById(2131361916));
        // Permission is requested up front because every download writes under the external
        // storage root. The toast appears at once, not in reply to the user's answer.
        if (!hasStoragePermission()) {
            requestStoragePermission();
            Toast.makeText(WatchVsVideoActivity.this, "Please Allow this Permission for Download Videos.", Toast.LENGTH_LONG).show();
        }
        this.videoView = (VideoView) findViewById(2131362522);
        this.loadingAnimation = (LottieAnimationView) findViewById(2131361902);
        this.pagingLoadingAnimation = (LottieAnimationView) findViewById(2131361903);

        RecyclerView videoRecyclerView = (RecyclerView) findViewById(2131362321);
        Toolbar toolbar = (Toolbar) findViewById(2131362475);
        RecyclerView categoryRecyclerView = (RecyclerView) findViewById(2131362322);
        videoRecyclerView.setHasFixedSize(true);
        // Tags scroll horizontally. The related videos list gets a vertical layout manager further
        // down.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        this.progressBar = (RoundCornerProgressBar) findViewById(2131362305);
        TextView video_title = (TextView) findViewById(2131362501);
        this.playButton = (ImageView) findViewById(2131362117);
        this.thumbnailImage = (ImageView) findViewById(2131362125);
        this.downloadButton = (ImageView) findViewById(2131362114);
        this.likeButton = (ImageView) findViewById(2131362115);
        ImageView cancel_button = (ImageView) findViewById(2131362112);
        this.whatsappButton = (ImageView) findViewById(2131362124);
        ImageView whatsapp_button = (ImageView) findViewById(2131362123);
        ImageView facebook_button = (ImageView) findViewById(2131362119);
        ImageView messenger_button = (ImageView) findViewById(2131362121);
        ImageView instagram_button = (ImageView) findViewById(2131362120);
        ImageView share_button = (ImageView) findViewById(2131362122);
        this.progressText = (TextView) findViewById(2131362468);
        this.viewCountText = (TextView) findViewById(2131362502);
        this.progressLayout = (RelativeLayout) findViewById(2131362017);
        this.actionLayout = (RelativeLayout) findViewById(2131362009);
        this.emptyLayout = (RelativeLayout) findViewById(2131362342);
        this.downloadCountText = (TextView) findViewById(2131362497);
        Intent intent = getIntent();
        ((RelativeLayout) findViewById(2131361890)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(2131361889)).setVisibility(View.VISIBLE);
        // The helper has to exist before the recent-video save and the saved-file checks below.
        this.dbHelper = new VideoDbHelper(this);
        // The thumbnail covers the video view until play is pressed. Glide loads it with
        // placeholder and error images and caches it both on disk and in memory.
        if (getIntent().getStringExtra("imagepath") != null) {
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(getApplicationContext()).load(getIntent().getStringExtra("imagepath").trim())
                    .apply(new RequestOptions().placeholder(2131230931).error(2131230930).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false));
            thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade());
            thumbnailRequest.into(this.thumbnailImage);
        }
        // The cancel button stops whatever downloads are running and brings the action row back.
        cancel_button.setOnClickListener(new CancelClickListener());
        // The counts arrive as int extras that default to 0. They are kept as strings and passed
        // in that form to saveRecentVideo.
        String videoDownload = String.valueOf(intent.getIntExtra("videodownload", 0));
        String videoShare = String.valueOf(intent.getIntExtra("videoshare", 0));
        String videoLike = String.valueOf(intent.getIntExtra("videolike", 0));
        String videowShare = String.valueOf(intent.getIntExtra("videowshare", 0));
        String videoPath = intent.getStringExtra("Videopath");
        Log.d("ServiceData", AppUtils.newBuilder("Videopath=").append(getIntent().getStringExtra("imagepath")).append("Videopath=").append(videoPath).toString());
        // A missing extra gives id 0, which is then used for the database key and for every server
        // call.
        this.videoId = intent.getIntExtra("videoid", 0);
        this.videoTag = intent.getStringExtra("videotag");
        String videoTitle = intent.getStringExtra("videotitle");
        // The title is set on the toolbar here and cleared again before setSupportActionBar. The
        // visible title is the text view filled below.
        toolbar.setTitle(videoTitle);
        String videoIdString = String.valueOf(this.videoId);
        String path = intent.getStringExtra("imagepath");
        String videoView1 = String.valueOf(intent.getIntExtra("videoview", 0));
        // Counts are parsed back from their string form and shown through
        // DisplayUtils.formatCount. The download count is refreshed the same way after a server
        // download action.
        this.viewCountText.setText(DisplayUtils.formatCount(Long.valueOf(videoView1).longValue()) + " views • ");
        this.downloadCountText.setText(DisplayUtils.formatCount(Long.valueOf(videoDownload).longValue()) + " downloads");
        // The like-button prompt appears until PrefsHelper reports it as shown.
        // LikeShowcaseListener writes the "likeshowcase" flag when the prompt ends and then chains
        // to the WhatsApp-button prompt.
        if (!PrefsHelper.isLikeShowcaseShown(getApplicationContext())) {
            PromptOptions<MaterialTapTargetPrompt.Builder> newBuilder = new MaterialTapTargetPrompt.Builder(WatchVsVideoActivity.this);
            newBuilder.setTarget(this.likeButton);
            newBuilder.setPrimaryText("Like video");
            newBuilder.setBackButtonDismissEnabled(true);
            newBuilder.setPromptStateChangeListener(new LikeShowcaseListener());
            // After the first layout: the prompt takes the window's size when it is measured.
            this.likeButton.post(newBuilder::show);
        }
        // Each open raises a stored counter. When an open finds it at 5, the counter resets to 0
        // and dialog type 1 or 2 is chosen at random, since nextInt(2)+1 gives 1 or 2. For
        // example, a stored 4 becomes 5 on this open, and the next open resets it and shows a
        // dialog.
        Random randomGenerator = new Random();
        Integer clicks = PrefsHelper.getOpenCount(getApplicationContext());
        if (clicks == 5) {
            PrefsHelper.setOpenCount(getApplicationContext(), 0);
            showRatingOrShareDialog(randomGenerator.nextInt(2) + 1);
        } else {
            PrefsHelper.setOpenCount(getApplicationContext(), clicks + 1);
        }
        // The video is saved to the recent list only once per id, so a repeat open leaves the
        // existing record unchanged.
        if (!this.dbHelper.isRecentlyOpened(videoIdString)) {
            this.dbHelper.saveRecentVideo(videoIdString, videoView1, videoPath, path, videoLike, videoShare, videowShare, this.videoTag, videoTitle, videoDownload);
        }
        toolbar.setTitle("");
        video_title.setText(videoTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow is tinted with a colour resource in SRC_ATOP mode, so only its drawn pixels
        // change colour.
        Drawable upArrow = getResources().getDrawable(2131230907);
        upArrow.setColorFilter(getResources().getColor(2131099903), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Three requests start here: related tags, a "View" counter increment for this video, and
        // related page 0, since relatedPage is still 0.
        new LoadRelatedTagsTask().execute(new String[0]);
        // This adapter wraps the same categories list that TagsCallback appends to, so
        // notifyDataSetChanged there is enough to show new rows.
        this.categoryAdapter = new CategoryAdapter2(getApplicationContext(), this.categories, new CategoryItemClickListener());
        categoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        categoryRecyclerView.setAdapter(this.categoryAdapter);
        new VideoActionTask().execute(new String[]{"View"});
        new LoadRelatedTask().execute(new String[0]);
        // The adapter wraps the videos list that RelatedCallback fills, and the scroll listener
        // below requests further pages of it.
        this.videoAdapter = new VideoListAdapter(getApplicationContext(), this.videos, new VideoListListener());
        videoRecyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Reading the manager back from the RecyclerView returns the instance that was just set.
        videoRecyclerView.setLayoutManager(this.verticalLayoutManager);
        this.verticalLayoutManager = (LinearLayoutManager) videoRecyclerView.getLayoutManager();
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter depends on the ad network string. "fb" uses the AdRecyclerAdapter wrapper
        // when useAdmobRewarded is set and the native-ad wrapper otherwise. "admob" always uses
        // AdRecyclerAdapter. "web" takes whichever id is non-empty, the admob id first. Any other
        // value shows the plain list. Each wrapper wraps videoAdapter and is given 3, through
        // params.interval or the builder's third argument.
        if (SplashLaunchActivity.websplashadnetwork.equals("fb")) {
            if (SplashLaunchActivity.useAdmobRewarded) {
                AdRecyclerAdapter.AdRecyclerBuilder adRecyclerAdapter = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
                adRecyclerAdapter.params.interval = 3;
                videoRecyclerView.setAdapter(adRecyclerAdapter.build());
            } else {
                videoRecyclerView.setAdapter(NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId, videoAdapter, 3).build());
            }
        } else if (SplashLaunchActivity.websplashadnetwork.equals("admob")) {
            AdRecyclerAdapter.AdRecyclerBuilder adRecyclerAdapter = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
            adRecyclerAdapter.params.interval = 3;
            videoRecyclerView.setAdapter(adRecyclerAdapter.build());
        } else if (SplashLaunchActivity.websplashadnetwork.equals("web")) {
            if (!TextUtils.isEmpty(SplashLaunchActivity.admobRewardedId)) {
                AdRecyclerAdapter.AdRecyclerBuilder adRecyclerAdapter = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
                adRecyclerAdapter.params.interval = 3;
                videoRecyclerView.setAdapter(adRecyclerAdapter.build());
            } else if (!TextUtils.isEmpty(SplashLaunchActivity.fbRewardedId)) {
                videoRecyclerView.setAdapter(NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId, videoAdapter, 3).build());
            } else {
                videoRecyclerView.setAdapter(videoAdapter);
            }
        } else {
            videoRecyclerView.setAdapter(videoAdapter);
        }
        // Paging of the related list is driven by scrolling; see PagingScrollListener.
        videoRecyclerView.addOnScrollListener(new PagingScrollListener());
        this.videoUri = Uri.parse(videoPath);
        Log.d("checkdownload", "start1");
        // A saved copy is tried first; every path below then wires the action buttons.
        try {
            String name = String.valueOf(this.videoId);
            // Reads the file name from the first record returned for this id. On an empty result,
            // get(0) throws and control passes to the catch below, which streams from videoUri.
            this.fileName = ((LocalVideoRecord) this.dbHelper.getVideosById(name).get(0)).getFileName();
            // The expected location is <external storage root>/<app folder string>/<fileName>, the
            // same folder the download tasks write into.
            String pathVideo = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(2131886117) + File.separator + this.fileName;
            File file1 = new File(pathVideo);
            // The video is treated as saved only when hasVideo is true and the file exists.
            // Otherwise the else branch just sets the remote URI.
            if (this.dbHelper.hasVideo(name) && file1.exists()) {
                // The saved file is passed as a FileProvider content URI under the package name
                // plus ".external_files". getUriForFile throws IllegalArgumentException when no
                // configured path of that provider covers the file, and that exception lands in
                // the outer catch.
                this.videoView.setVideoURI(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".external_files", file1));
                this.videoView.setVideoURI(this.videoUri);
                this.playButton.setOnClickListener(new PlayClickListener());
                boolean isDownloaded = this.dbHelper.hasVideo(String.valueOf(this.videoId));
                String pathVideo1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(2131886117) + File.separator + this.fileName;
                File file = new File(pathVideo1);
                if (isDownloaded && file.exists()) {
                    // On this path the download icon switches to the resource every finished
                    // download uses.
                    this.downloadButton.setImageResource(2131230960);
                }
                this.downloadButton.setOnClickListener(new DownloadClickListener());
                facebook_button.setOnClickListener(new FacebookShareListener());
                instagram_button.setOnClickListener(new InstagramShareListener());
                messenger_button.setOnClickListener(new MessengerShareListener());
                whatsapp_button.setOnClickListener(new WhatsAppShareListener());
                this.whatsappButton.setOnClickListener(new WhatsAppShareListener());
                share_button.setOnClickListener(new WatchShareClickListener(this));
                this.likeButton.setOnClickListener(new WatchLikeClickListener(this));
                this.videoIds = PrefsHelper.getLikedVideoIds(getApplicationContext());
                try {
                    // When the id is in the liked string, the liked icon is set and onCreate
                    // returns here. All button wiring after the try/catch is skipped, and the
                    // listeners set just above stay in place.
                    if (this.videoIds.contains("/" + this.videoId + "/")) {
                        this.likeButton.setImageResource(2131230928);
                        this.likeButton.setClickable(false);
                        return;
                    }
                    // The not-liked icon is set, and control then falls through to the shared
                    // wiring after the try/catch.
                    this.likeButton.setImageResource(2131230929);
                    this.likeButton.setClickable(false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    this.videoView.setVideoURI(this.videoUri);
                    this.playButton.setOnClickListener(new PlayClickListener());
                    this.dbHelper.hasVideo(String.valueOf(this.videoId));
                    String pathVideo2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(2131886117) + File.separator + this.fileName;
                    new File(pathVideo2);
                    this.downloadButton.setImageResource(2131230959);
                    this.downloadButton.setOnClickListener(new DownloadClickListener());
                    facebook_button.setOnClickListener(new FacebookShareListener());
                    instagram_button.setOnClickListener(new InstagramShareListener());
                    messenger_button.setOnClickListener(new MessengerShareListener());
                    whatsapp_button.setOnClickListener(new WhatsAppShareListener());
                    this.whatsappButton.setOnClickListener(new WhatsAppShareListener());
                    share_button.setOnClickListener(new WatchShareClickListener(this));
                    this.likeButton.setOnClickListener(new WatchLikeButtonListener(this));
                    this.videoIds = PrefsHelper.getLikedVideoIds(getApplicationContext());
                    this.videoIds.contains("/" + this.videoId + "/");
                }
            } else {
                this.videoView.setVideoURI(this.videoUri);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            this.videoView.setVideoURI(this.videoUri);
            this.playButton.setOnClickListener(new PlayClickListener());
            this.dbHelper.hasVideo(String.valueOf(this.videoId));
            StringBuilder pathBuilder = new StringBuilder();
            // AppUtils.appendExternalStoragePath writes the storage root into the builder. Every
            // listener builds its path in this same shape.
            AppUtils.appendExternalStoragePath(pathBuilder);
            String pathVideo3 = pathBuilder.append(File.separator).append(getString(2131886117)).append(File.separator).append(this.fileName).toString();
            new File(pathVideo3);
            this.downloadButton.setImageResource(2131230959);
            this.downloadButton.setOnClickListener(new DownloadClickListener());
            facebook_button.setOnClickListener(new FacebookShareListener());
            instagram_button.setOnClickListener(new InstagramShareListener());
            messenger_button.setOnClickListener(new MessengerShareListener());
            whatsapp_button.setOnClickListener(new WhatsAppShareListener());
            this.whatsappButton.setOnClickListener(new WhatsAppShareListener());
            share_button.setOnClickListener(new WatchDownloadClickListener(this));
            this.likeButton.setOnClickListener(new WatchLikeActionListener(this));
            this.videoIds = PrefsHelper.getLikedVideoIds(getApplicationContext());
            String likedIds = this.videoIds;
        }
        // Reached after either branch unless the liked early return fired. Listeners set here
        // replace the ones set above, because a view holds only one click listener.
        this.videoView.setVideoURI(this.videoUri);
        this.playButton.setOnClickListener(new PlayClickListener());
        // The icon check is wrapped so that any failure only leaves the default download icon. A
        // null fileName is appended as the text "null", so exists() is false for it.
        try {
            boolean isDownloaded4 = this.dbHelper.hasVideo(String.valueOf(this.videoId));
            String pathVideo4 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(2131886117) + File.separator + this.fileName;
            File file4 = new File(pathVideo4);
            if (isDownloaded4 && file4.exists()) {
                this.downloadButton.setImageResource(2131230960);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.downloadButton.setOnClickListener(new DownloadClickListener());
        facebook_button.setOnClickListener(new FacebookShareListener());
        instagram_button.setOnClickListener(new InstagramShareListener());
        messenger_button.setOnClickListener(new MessengerShareListener());
        whatsapp_button.setOnClickListener(new WhatsAppShareListener());
        this.whatsappButton.setOnClickListener(new WhatsAppShareListener());
        share_button.setOnClickListener(new WatchShareClickListener(this));
        this.likeButton.setOnClickListener(new WatchLikeClickListener(this));
        // The liked state sets both the icon and whether the like button takes clicks.
        // setClickable(false) stops further likes for a video already liked.
        try {
            this.videoIds = PrefsHelper.getLikedVideoIds(getApplicationContext());
            if (this.videoIds.contains("/" + this.videoId + "/")) {
                this.likeButton.setImageResource(2131230928);
                this.likeButton.setClickable(false);
            } else {
                this.likeButton.setImageResource(2131230929);
                this.likeButton.setClickable(true);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Endless paging. loadingNextPage stays true from a request until the item count grows past
     * previousTotal. Then the next page is requested once the last visible item is within
     * preloadOffset of the end. Example: previousTotal is 1 and page 0 brings 10 rows, so a count
     * of 10 clears the flag and becomes previousTotal; scrolling until position 4 is visible (10 -
     * 6 <= 4) requests page 1. A page that adds no rows never clears the flag, so loading stops
     * there.
     */
    class PagingScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Counts come from whatever adapter is attached, which may be an ad wrapper. Any rows
            // that wrapper inserts therefore count toward the totals and positions.
            WatchVsVideoActivity.this.totalItemCount = Integer.valueOf(WatchVsVideoActivity.this.verticalLayoutManager.getItemCount());
            WatchVsVideoActivity.this.lastVisibleItem = Integer.valueOf(WatchVsVideoActivity.this.verticalLayoutManager.findLastVisibleItemPosition());
            // Growth in the item count is taken as the sign that the requested page has arrived.
            if (WatchVsVideoActivity.this.loadingNextPage.booleanValue() && WatchVsVideoActivity.this.totalItemCount.intValue() > WatchVsVideoActivity.this.previousTotal.intValue()) {
                WatchVsVideoActivity.this.loadingNextPage = false;
                WatchVsVideoActivity.this.previousTotal = WatchVsVideoActivity.this.totalItemCount;
            }
            // Only one request is allowed in flight. The flag is set true again right after the
            // task starts.
            if (!WatchVsVideoActivity.this.loadingNextPage.booleanValue() && WatchVsVideoActivity.this.totalItemCount.intValue() - WatchVsVideoActivity.this.preloadOffset.intValue() <= WatchVsVideoActivity.this.lastVisibleItem.intValue()) {
                // The page index is raised before the task starts because LoadRelatedTask reads
                // relatedPage when it builds its request.
                WatchVsVideoActivity.this.relatedPage = Integer.valueOf(WatchVsVideoActivity.this.relatedPage.intValue() + 1);
                new LoadRelatedTask().execute(new String[0]);
                WatchVsVideoActivity.this.loadingNextPage = true;
            }
        }
    }

    /**
     * Opens the category screen for a tapped tag, passing category type "3" plus the tag's id and
     * name as extras.
     */
    class CategoryItemClickListener implements CategoryAdapter2.CategoryClickListener {
        CategoryItemClickListener() {
        }

        @Override
        public void onCategoryClick(CategoryItem category) {
            Intent intent = new Intent(WatchVsVideoActivity.this, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", category.id);
            intent.putExtra("CategoryName", category.name);
            WatchVsVideoActivity.this.startActivity(intent);
        }
    }

    /**
     * Swaps the thumbnail and play icon for the video view, then starts playback of the URI
     * onCreate set last.
     */
    class PlayClickListener implements View.OnClickListener {
        PlayClickListener() {
        }

        @Override
        public void onClick(View view) {
            WatchVsVideoActivity.this.videoView.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.playButton.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.thumbnailImage.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.videoView.start();
        }
    }

    /**
     * Handed to VideoListAdapter as its click listener. It keeps this activity in the activity
     * field.
     */
    public class VideoListListener implements VideoListAdapter.VideoListClickListener {
        public final WatchVsVideoActivity activity = WatchVsVideoActivity.this;

        VideoListListener() {
        }
    }

    /**
     * Records the back press in PrefsHelper, then closes the screen with finish() instead of
     * calling super.
     */
    @Override
    public void onBackPressed() {
        PrefsHelper.setBackCount(getApplicationContext(), Integer.valueOf(PrefsHelper.getBackCount(getApplicationContext()) + 1).intValue());
        finish();
    }

    /**
     * The video is paused whenever the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    /**
     * Passing 0 clears every visibility flag set through setSystemUiVisibility on the decor view,
     * before the activity goes away.
     */
    @Override
    public void onDestroy() {
        View decor = getWindow().getDecorView();
        if (decor != null) {
            decor.setSystemUiVisibility(0);
        }
        super.onDestroy();
    }

    /**
     * Downloads the video into the app folder while showing progress in the shared panel. It then
     * records the file name against the video id and sends the file with ACTION_SEND to the one
     * package set in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class ShareFacebookTask extends AsyncTask<String, String, String> {
        private ShareFacebookTask() {
        }

        /**
         * Runs on the main thread inside execute(), so the panel is visible before the click
         * handler returns. A second tap on any download or share button is then refused.
         */
        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.facebookBusy = true;
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.progressBar.setProgress((float) WatchVsVideoActivity.this.initialProgress.intValue());
            super.onPreExecute();
        }

        /**
         * Returns null when the whole stream has been copied and the exception text otherwise;
         * onPostExecute passes that value to downloadFailed.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // getContentLength returns -1 when the server sends no length, and the percentages
                // below then come out negative. A length of 0 makes the float division infinite,
                // and the cast turns that into Integer.MAX_VALUE.
                int lenghtOfFile = urlConnection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                new Random().nextInt();
                // Names are "videoshare_video_" plus the current time in milliseconds; for
                // example, a time of 123456 gives videoshare_video_123456. The field is written
                // here on the worker thread.
                WatchVsVideoActivity.this.savedFileName = "video" + "share_video_" + System.currentTimeMillis() + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                // The length came from the first connection. The bytes are read through a second
                // connection opened by url.openStream(), buffered in 8 KB and copied 1 KB at a
                // time.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    Log.d("progress", "read=" + total);
                    // Percent of bytes read so far. For example, 51200 of 102400 gives
                    // 51200*100.0f/102400 = 50.0, published as "50". One update goes out for every
                    // chunk read.
                    publishProgress(new String[]{"" + ((int) ((total * 100.0f) / lenghtOfFile))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            String progressInString = String.valueOf(Integer.parseInt(progress[0]));
            WatchVsVideoActivity.this.progressText.setText(progressInString + "%");
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String file_url) {
            // On an error, downloadFailed brings the action row back and shows a toast, and none
            // of the steps below run.
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                // Refreshes fileName from the record. A missing record only logs the exception.
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            // When hasVideo is false, a true result from updateVideoPath switches the download
            // icon. The update after the panel change stores savedFileName for this id either way.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                if (WatchVsVideoActivity.this.dbHelper.updateVideoPath(videoIdString, WatchVsVideoActivity.this.savedFileName)) {
                    WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
                }
            }
            // Hiding the panel also lets the buttons start another download or share.
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.dbHelper.updateVideoPath(String.valueOf(WatchVsVideoActivity.this.videoId), WatchVsVideoActivity.this.savedFileName);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            // The path is rebuilt from savedFileName, the file just written, not from fileName.
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.savedFileName).toString());
            new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
            // The shared URI uses the package name plus ".provider" as authority. addFlags(1),
            // which is Intent.FLAG_GRANT_READ_URI_PERMISSION, lets the receiving app read it.
            Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.addFlags(1);
            shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
            String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
            // setPackage limits the send to that one app. If it is not installed, startActivity
            // throws ActivityNotFoundException and a "No App Available" toast is shown instead.
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
            try {
                WatchVsVideoActivity.this.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
            }
            super.onPostExecute(file_url);
        }
    }

    /**
     * Same download, record and send flow as ShareFacebookTask, but aimed at the package set in
     * its onPostExecute. It sets instagramBusy so the cancel button can stop it.
     */
    @SuppressLint("StaticFieldLeak")
    private class ShareInstagramTask extends AsyncTask<String, String, String> {
        private ShareInstagramTask() {
        }

        /**
         * Shows the progress panel at once on the main thread, which blocks other starts while
         * this task runs.
         */
        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.instagramBusy = true;
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.progressBar.setProgress((float) WatchVsVideoActivity.this.initialProgress.intValue());
            super.onPreExecute();
        }

        /**
         * Copies the stream under a time-based name and returns null on success or the exception
         * text on failure.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // An unknown length of -1 makes the published percentages negative, and a length
                // of 0 turns them into Integer.MAX_VALUE through float infinity.
                int lenghtOfFile = urlConnection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                new Random().nextInt();
                // The name shape is "videoshare_video_" plus the current milliseconds. It is kept
                // in savedFileName for onPostExecute.
                WatchVsVideoActivity.this.savedFileName = "video" + "share_video_" + System.currentTimeMillis() + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    Log.d("progress", "read=" + total);
                    // Published per 1 KB chunk. For example, 3072 of 12288 bytes gives 25.
                    publishProgress(new String[]{"" + ((int) ((total * 100.0f) / lenghtOfFile))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            String progressInStrings = String.valueOf(Integer.parseInt(progress[0]));
            WatchVsVideoActivity.this.progressText.setText(progressInStrings + "%");
            super.onProgressUpdate(progress);
        }

        /**
         * Skipped for a cancelled task. After a failure, downloadFailed stops the flow before
         * anything is recorded.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                // A failed lookup leaves fileName unchanged. The file shared below is built from
                // savedFileName.
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                if (WatchVsVideoActivity.this.dbHelper.updateVideoPath(videoIdString, WatchVsVideoActivity.this.savedFileName)) {
                    WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
                }
            }
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.dbHelper.updateVideoPath(String.valueOf(WatchVsVideoActivity.this.videoId), WatchVsVideoActivity.this.savedFileName);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            // Points at the file just downloaded, in the same app folder the listeners check.
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.savedFileName).toString());
            new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
            Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.addFlags(1);
            shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
            String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
            // Sends only to this package. If it is not installed, a toast replaces the share.
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
            try {
                WatchVsVideoActivity.this.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
            }
            super.onPostExecute(file_url);
        }
    }

    /**
     * Same flow as ShareFacebookTask, sending to the package set in its onPostExecute. It sets
     * messengerBusy for the cancel button.
     */
    @SuppressLint("StaticFieldLeak")
    private class ShareMessengerTask extends AsyncTask<String, String, String> {
        private ShareMessengerTask() {
        }

        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.messengerBusy = true;
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.progressBar.setProgress((float) WatchVsVideoActivity.this.initialProgress.intValue());
            super.onPreExecute();
        }

        /**
         * Returns null after a full copy and the exception text on any failure. Partial bytes are
         * left in the file.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                int lenghtOfFile = urlConnection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                new Random().nextInt();
                WatchVsVideoActivity.this.savedFileName = "video" + "share_video_" + System.currentTimeMillis() + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    Log.d("progress", "read=" + total);
                    // Percentage of bytes so far against getContentLength. An unknown length of -1
                    // gives negative values.
                    publishProgress(new String[]{"" + ((int) ((total * 100.0f) / lenghtOfFile))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            String progressInString = String.valueOf(Integer.parseInt(progress[0]));
            WatchVsVideoActivity.this.progressText.setText(progressInString + "%");
            super.onProgressUpdate(progress);
        }

        /**
         * Not called for a cancelled task, and it stops at downloadFailed on error. Otherwise it
         * records the file and shares it.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            // The icon switches only when hasVideo is false and updateVideoPath reports true. The
            // later update stores the name regardless.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                if (WatchVsVideoActivity.this.dbHelper.updateVideoPath(videoIdString, WatchVsVideoActivity.this.savedFileName)) {
                    WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
                }
            }
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.dbHelper.updateVideoPath(String.valueOf(WatchVsVideoActivity.this.videoId), WatchVsVideoActivity.this.savedFileName);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.savedFileName).toString());
            new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
            Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.addFlags(1);
            shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
            String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
            // Restricts the send to this package, with the ActivityNotFoundException toast as
            // fallback.
            shareIntent.setPackage("com.facebook.orca");
            shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
            try {
                WatchVsVideoActivity.this.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
            }
            super.onPostExecute(file_url);
        }
    }

    /**
     * Downloads the video like the other share tasks, then hands it to the system chooser instead
     * of one fixed app. Nothing in this class creates it; chooserTask is the field the cancel
     * button checks.
     */
    @SuppressLint("StaticFieldLeak")
    public class ShareChooserTask extends AsyncTask<String, String, String> {
        public ShareChooserTask() {
        }

        /**
         * Differs from the other share tasks: the action row becomes INVISIBLE, keeping its space,
         * and the bar is reset to 0 directly rather than from initialProgress.
         */
        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.chooserBusy = true;
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the action row's layout space while the panel shows.
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.progressBar.setProgress(0.0f);
            super.onPreExecute();
        }

        /**
         * Returns null after the full copy and the exception text otherwise; the source URL is
         * logged first.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                // Logs the URL this task will fetch.
                Log.d("progress", "" + args[0]);
                URL url = new URL(args[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                int lenghtOfFile = urlConnection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                new Random().nextInt();
                WatchVsVideoActivity.this.savedFileName = "video" + "share_video_" + System.currentTimeMillis() + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    Log.d("progress", "read=" + total);
                    // Percent of bytes read; for example, 10240 of 40960 gives 25. An unknown
                    // length of -1 makes it negative.
                    publishProgress(new String[]{"" + ((int) ((total * 100.0f) / lenghtOfFile))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        /**
         * The label text is built by AppUtils.concatBuilder from the number and an empty string.
         * No "%" is added here, unlike the other tasks.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            // Label text comes from the parsed progress number via AppUtils.concatBuilder.
            StringBuilder stringBuilder = AppUtils.concatBuilder(String.valueOf(Integer.parseInt(progress[0])), "");
            Log.d("stringBuilder", stringBuilder.toString());
            WatchVsVideoActivity.this.progressText.setText(stringBuilder.toString());
            super.onProgressUpdate(progress);
        }

        /**
         * Skipped when the task is cancelled, and it stops after downloadFailed reports an error.
         * Otherwise it records savedFileName for this id and opens the chooser.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                if (WatchVsVideoActivity.this.dbHelper.updateVideoPath(videoIdString, WatchVsVideoActivity.this.savedFileName)) {
                    WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
                }
            }
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.dbHelper.updateVideoPath(String.valueOf(WatchVsVideoActivity.this.videoId), WatchVsVideoActivity.this.savedFileName);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.savedFileName).toString());
            new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
            // Content URI for the new file under the ".provider" authority, readable by the chosen
            // app through the flag added next.
            Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.addFlags(1);
            shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
            String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
            shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
            WatchVsVideoActivity.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
            super.onPostExecute(file_url);
        }
    }

    /**
     * Handles the WhatsApp-button taps. With no record for this video, it sends a "WShare" counter
     * to the server and downloads, then shares, through ShareWhatsappTask. With a record and the
     * file on disk, it shares at once. With a record but no file, it sends the counter and
     * downloads again. These are the only share paths that send a counter.
     */
    class WhatsAppShareListener implements View.OnClickListener {
        WhatsAppShareListener() {
        }

        @Override
        public void onClick(View v) {
            // A visible progress panel means some download is running, so the tap is refused.
            if (WatchVsVideoActivity.this.progressLayout.getVisibility() == View.VISIBLE) {
                AppUtils.showToast(WatchVsVideoActivity.this, "Video is downloading", Toast.LENGTH_LONG);
                return;
            }
            try {
                // Refreshes fileName from the record. If that throws, the old value, possibly
                // null, is used for the path.
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            // A null fileName is appended as the text "null", so the exists() check below fails
            // and the video is downloaded again.
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.fileName).toString());
            // hasVideo is false, so there is no record yet and the video is downloaded, then
            // shared.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                WatchVsVideoActivity.this.whatsappTask = new ShareWhatsappTask();
                // The server counter is sent before the download starts, whether or not the
                // download later succeeds.
                new VideoActionTask().execute(new String[]{"WShare"});
                WatchVsVideoActivity.this.whatsappTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            } else if (file.exists()) {
                new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
                Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(1);
                shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
                String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                try {
                    WatchVsVideoActivity.this.startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                // A record exists but the file is gone, so the video is downloaded again and then
                // shared.
                WatchVsVideoActivity.this.whatsappTask = new ShareWhatsappTask();
                new VideoActionTask().execute(new String[]{"WShare"});
                WatchVsVideoActivity.this.whatsappTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            }
        }
    }

    /**
     * Download-then-share task started by WhatsAppShareListener. It sets whatsappBusy for the
     * cancel button and sends to the package set in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class ShareWhatsappTask extends AsyncTask<String, String, String> {
        private ShareWhatsappTask() {
        }

        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.whatsappBusy = true;
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.progressBar.setProgress((float) WatchVsVideoActivity.this.initialProgress.intValue());
            super.onPreExecute();
        }

        /**
         * Copies the stream into the app folder and returns null on success or the exception text
         * on failure.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                int lenghtOfFile = urlConnection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                new Random().nextInt();
                WatchVsVideoActivity.this.savedFileName = "video" + "share_video_" + System.currentTimeMillis() + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    Log.d("progress", "read=" + total);
                    // Percent of getContentLength, for example 2048 of 8192 gives 25. A length of
                    // -1 gives negative values, and 0 gives Integer.MAX_VALUE.
                    publishProgress(new String[]{"" + ((int) ((total * 100.0f) / lenghtOfFile))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            String progressInString = String.valueOf(Integer.parseInt(progress[0]));
            WatchVsVideoActivity.this.progressText.setText(progressInString + "%");
            super.onProgressUpdate(progress);
        }

        /**
         * Not run for a cancelled task; after a failure, downloadFailed ends it. Otherwise it
         * records savedFileName and shares that file.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            // The icon switch depends on updateVideoPath returning true when hasVideo is false.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                if (WatchVsVideoActivity.this.dbHelper.updateVideoPath(videoIdString, WatchVsVideoActivity.this.savedFileName)) {
                    WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
                }
            }
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.INVISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.dbHelper.updateVideoPath(String.valueOf(WatchVsVideoActivity.this.videoId), WatchVsVideoActivity.this.savedFileName);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.savedFileName).toString());
            new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
            Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.addFlags(1);
            shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
            String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
            // Limits the send to this package, with a toast if it is not installed.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
            try {
                WatchVsVideoActivity.this.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
            }
            super.onPostExecute(file_url);
        }
    }

    /**
     * Loads the tags related to this video and shows them as rows in the horizontal category list.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadRelatedTagsTask extends AsyncTask<String, String, String> {
        private LoadRelatedTagsTask() {
        }

        /**
         * Only enqueues the Retrofit call, so the task ends at once and TagsCallback runs later on
         * the main thread.
         */
        @Override
        protected String doInBackground(String... args) {
            ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).getRelatedTags(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), WatchVsVideoActivity.this.videoId).enqueue(new TagsCallback());
            return null;
        }

        /**
         * Turns the tag response into category rows.
         */
        class TagsCallback implements Callback<TagListResponse> {
            TagsCallback() {
            }

            @Override
            public void onFailure(Call<TagListResponse> call, Throwable t) {
                AppUtils.showToast(WatchVsVideoActivity.this, "Server Not Connected", Toast.LENGTH_LONG);
            }

            @Override
            public void onResponse(Call<TagListResponse> call, Response<TagListResponse> response) {
                // Responses outside 2xx are ignored without a message. A 2xx response whose status
                // is not 1, or whose data is null, shows an error toast.
                if (response.isSuccessful()) {
                    if (WatchVsVideoActivity.this.relatedTags != null) {
                        WatchVsVideoActivity.this.relatedTags.clear();
                    }
                    // Only status 1 with data counts as a usable tag list.
                    if (response.body().status == 1 && response.body().data != null) {
                        WatchVsVideoActivity.this.relatedTags.addAll(response.body().data);
                        for (int i = 0; i < WatchVsVideoActivity.this.relatedTags.size(); i++) {
                            // Each tag becomes a CategoryItem with its id and name. categories is
                            // not cleared here, so new rows follow any existing ones.
                            CategoryItem category = new CategoryItem();
                            category.id = WatchVsVideoActivity.this.relatedTags.get(i).id;
                            String image = WatchVsVideoActivity.this.relatedTags.get(i).image;
                            category.name = WatchVsVideoActivity.this.relatedTags.get(i).name;
                            String description = WatchVsVideoActivity.this.relatedTags.get(i).description;
                            WatchVsVideoActivity.this.categories.add(category);
                        }
                        // categoryAdapter wraps the categories list, so this notification is all
                        // it needs.
                        WatchVsVideoActivity.this.categoryAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showToast(WatchVsVideoActivity.this, "Something wrong please try again later", Toast.LENGTH_LONG);
                    }
                }
            }
        }
    }

    /**
     * Sends a "plus" counter for this video to the server and keeps any returned data in
     * relatedVideos.
     */
    @SuppressLint("StaticFieldLeak")
    public class VideoActionTask extends AsyncTask<String, String, String> {
        public VideoActionTask() {
        }

        /**
         * Maps the action word, case-insensitively, to a server action: Download→VideoDownload,
         * Share→VideoShare, Like→VideoLike, WShare→WVideoShare, View→VideoView. A "View" reply
         * goes to ShareCallback. Any other word sends nothing.
         */
        @Override
        protected String doInBackground(String... args) {
            String actionType = args[0];
            if (actionType.equalsIgnoreCase("Download")) {
                ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).videoAction(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), WatchVsVideoActivity.this.videoId, "VideoDownload", "plus").enqueue(new DownloadCallback());
            } else if (actionType.equalsIgnoreCase("Share")) {
                ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).videoAction(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), WatchVsVideoActivity.this.videoId, "VideoShare", "plus").enqueue(new ShareCallback());
            } else if (actionType.equalsIgnoreCase("Like")) {
                ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).videoAction(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), WatchVsVideoActivity.this.videoId, "VideoLike", "plus").enqueue(new LikeCallback());
            } else if (actionType.equalsIgnoreCase("WShare")) {
                ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).videoAction(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), WatchVsVideoActivity.this.videoId, "WVideoShare", "plus").enqueue(new WShareCallback());
            } else if (actionType.equalsIgnoreCase("View")) {
                ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).videoAction(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), WatchVsVideoActivity.this.videoId, "VideoView", "plus").enqueue(new ShareCallback());
            }
            return null;
        }

        /**
         * Handles the download counter reply by storing the data and showing the new download
         * total.
         */
        class DownloadCallback implements Callback<PageResponse> {
            DownloadCallback() {
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                // A missing body or data leaves the count text unchanged.
                if (response.body() != null && response.body().data != null) {
                    WatchVsVideoActivity.this.relatedVideos = response.body().data;
                    // The first entry's downloadCount is formatted and shown with " downloads".
                    // For example, a downloadCount of 1500 goes through DisplayUtils.formatCount.
                    WatchVsVideoActivity.this.downloadCountText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(WatchVsVideoActivity.this.relatedVideos.get(0).downloadCount)).longValue()) + " downloads");
                }
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
            }
        }

        /**
         * Used for both the "Share" and "View" replies. It only keeps the returned data; failures
         * are ignored.
         */
        class ShareCallback implements Callback<PageResponse> {
            ShareCallback() {
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                if (response.body() != null && response.body().data != null) {
                    WatchVsVideoActivity.this.relatedVideos = response.body().data;
                }
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
            }
        }

        /**
         * Handles the like counter reply and marks the video as liked locally.
         */
        class LikeCallback implements Callback<PageResponse> {
            LikeCallback() {
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                // Retrofit calls onResponse for every HTTP status, so the id is appended even when
                // the server answers with an error code. Only onFailure, where no response arrived
                // at all, leaves it out.
                if (response.body() != null && response.body().data != null) {
                    WatchVsVideoActivity.this.relatedVideos = response.body().data;
                }
                // Liked ids are stored as ",/<id>/" entries.
                WatchVsVideoActivity.this.videoIds = AppUtils.appendId(new StringBuilder().append(WatchVsVideoActivity.this.videoIds).append(",/"), WatchVsVideoActivity.this.videoId, "/");
                Log.e("TAG", AppUtils.newBuilder("VideoLike: ").append(WatchVsVideoActivity.this.videoIds).toString());
                // The whole liked string is saved under "VideoID" in the private preferences file
                // (mode 0 is MODE_PRIVATE). apply() writes it in the background.
                SharedPreferences.Editor prefsEditor = WatchVsVideoActivity.this.getApplicationContext().getSharedPreferences("VsclubLatestVideostatusfortikApp_Pref", 0).edit();
                prefsEditor.putString("VideoID", WatchVsVideoActivity.this.videoIds);
                prefsEditor.apply();
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
            }
        }

        class WShareCallback implements Callback<PageResponse> {
            WShareCallback() {
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                if (response.body() != null && response.body().data != null) {
                    WatchVsVideoActivity.this.relatedVideos = response.body().data;
                }
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
            }
        }
    }

    /**
     * Requests page relatedPage of the videos related to this one and appends the rows to the
     * list.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadRelatedTask extends AsyncTask<String, String, String> {
        private LoadRelatedTask() {
        }

        /**
         * Page 0 shows the main loading animation and later pages show the paging one.
         */
        @Override
        protected void onPreExecute() {
            if (WatchVsVideoActivity.this.relatedPage.intValue() == 0) {
                WatchVsVideoActivity.this.loadingAnimation.setVisibility(View.VISIBLE);
            } else {
                WatchVsVideoActivity.this.pagingLoadingAnimation.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        /**
         * relatedPage is read here, after PagingScrollListener has already raised it.
         */
        @Override
        protected String doInBackground(String... args) {
            ((ApiService) AppUtils.createService(WatchVsVideoActivity.this, ApiService.class)).getVideosByPost(PrefsHelper.getToken(WatchVsVideoActivity.this.getApplicationContext()), "RELATED", WatchVsVideoActivity.this.relatedPage, WatchVsVideoActivity.this.videoId).enqueue(new RelatedCallback());
            return null;
        }

        /**
         * Copies a page of related videos into the list, or shows the empty view when the first
         * page brings nothing.
         */
        class RelatedCallback implements Callback<PageResponse> {
            RelatedCallback() {
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                // A null body counts as status 0, so it takes the empty/failed path below.
                int responseStatus = response.body() == null ? 0 : response.body().status;
                // relatedVideos may hold a list a VideoActionTask callback put there. Clearing it
                // keeps only this page in the scratch list.
                if (WatchVsVideoActivity.this.relatedVideos != null) {
                    WatchVsVideoActivity.this.relatedVideos.clear();
                }
                if (responseStatus == 1) {
                    WatchVsVideoActivity.this.emptyLayout.setVisibility(View.GONE);
                    WatchVsVideoActivity.this.loadingAnimation.setVisibility(View.GONE);
                    WatchVsVideoActivity.this.pagingLoadingAnimation.setVisibility(View.GONE);
                    if (response.body().data != null) {
                        WatchVsVideoActivity.this.relatedVideos.addAll(response.body().data);
                        // Each server row becomes a new VideoItem, and the video on screen is left
                        // out by id. For example, a page of 10 rows that includes it adds 9 rows.
                        for (int i = 0; i < WatchVsVideoActivity.this.relatedVideos.size(); i++) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.tag = WatchVsVideoActivity.this.relatedVideos.get(i).tag;
                            videoItem.whatsappShareCount = WatchVsVideoActivity.this.relatedVideos.get(i).whatsappShareCount;
                            videoItem.viewCount = WatchVsVideoActivity.this.relatedVideos.get(i).viewCount;
                            videoItem.videoPath = WatchVsVideoActivity.this.relatedVideos.get(i).videoPath;
                            videoItem.imagePath = WatchVsVideoActivity.this.relatedVideos.get(i).imagePath;
                            videoItem.videoId = WatchVsVideoActivity.this.relatedVideos.get(i).videoId;
                            videoItem.title = WatchVsVideoActivity.this.relatedVideos.get(i).title;
                            videoItem.likeCount = WatchVsVideoActivity.this.relatedVideos.get(i).likeCount;
                            videoItem.downloadCount = WatchVsVideoActivity.this.relatedVideos.get(i).downloadCount;
                            videoItem.shareCount = WatchVsVideoActivity.this.relatedVideos.get(i).shareCount;
                            // Compares with the current video's id so it never appears in its own
                            // related list.
                            if (WatchVsVideoActivity.this.relatedVideos.get(i).videoId != WatchVsVideoActivity.this.videoId.intValue()) {
                                WatchVsVideoActivity.this.videos.add(videoItem);
                            }
                        }
                    }
                    // videoAdapter wraps videos, so one notification shows the whole page.
                    WatchVsVideoActivity.this.videoAdapter.notifyDataSetChanged();
                    return;
                }
                // relatedVideos was just cleared, so this shows the empty view whenever page 0
                // does not come back with status 1. Later pages just stop, because the item count
                // does not grow.
                if (WatchVsVideoActivity.this.relatedVideos != null && WatchVsVideoActivity.this.relatedVideos.size() == 0 && WatchVsVideoActivity.this.relatedPage.intValue() == 0) {
                    WatchVsVideoActivity.this.emptyLayout.setVisibility(View.VISIBLE);
                }
                WatchVsVideoActivity.this.loadingAnimation.setVisibility(View.GONE);
                WatchVsVideoActivity.this.pagingLoadingAnimation.setVisibility(View.GONE);
            }

            /**
             * A network failure only hides the animations. loadingNextPage stays true, so no
             * further page is requested.
             */
            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                WatchVsVideoActivity.this.loadingAnimation.setVisibility(View.GONE);
                WatchVsVideoActivity.this.pagingLoadingAnimation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-downloads a video whose record exists but whose file is gone, then writes the new name
     * into the videopath column of tblvideo for this id.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadAndUpdateTask extends AsyncTask<String, String, String> {
        private DownloadAndUpdateTask() {
        }

        /**
         * Sets downloading so the cancel button can stop this task, and shows the progress panel
         * at once.
         */
        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.downloading = true;
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.progressBar.setProgress((float) WatchVsVideoActivity.this.initialProgress.intValue());
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // A length of -1 means unknown. A length of 0 makes the long division below throw
                // ArithmeticException, which the catch turns into a failed download.
                int lenghtOfFile = conection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // The name is "video" plus a random int that can be negative; for example, -77
                // gives "video-77". It differs from the time-based names of the other tasks.
                int randomNumber = new Random().nextInt();
                WatchVsVideoActivity.this.savedFileName = "video" + randomNumber + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                // The loop ends only at end of stream, where the streams are closed and null is
                // returned as success.
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        output.flush();
                        output.close();
                        input.close();
                        return null;
                    }
                    total += (long) count;
                    // Integer percentage: (100 * 51200) / 102400 = 50. The long product avoids int
                    // overflow for large files.
                    publishProgress(new String[]{String.valueOf((int) ((100 * total) / ((long) lenghtOfFile)))});
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure returns the exception text, and downloadFailed then shows "Download
                // Failed".
                e.printStackTrace();
                return e.toString();
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            String progressInString = String.valueOf(Integer.parseInt(progress[0]));
            WatchVsVideoActivity.this.progressText.setText(progressInString + "%");
            super.onProgressUpdate(progress);
        }

        /**
         * Not run after a cancel. On success it restores the action row, shows a toast, switches
         * the icon and records the file.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            // Hides the panel so that other downloads and shares can start again.
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            AppUtils.showToast(WatchVsVideoActivity.this, "Download Complete", Toast.LENGTH_LONG);
            // The percentage label is hidden after a completed download.
            WatchVsVideoActivity.this.progressText.setVisibility(View.GONE);
            WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
            // Writes directly through the helper's writable database instead of updateVideoPath.
            SQLiteDatabase writableDatabase = WatchVsVideoActivity.this.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("videopath", WatchVsVideoActivity.this.savedFileName);
            // The where clause is AppUtils.concat("videoid=", id string), aimed at this video's
            // row.
            writableDatabase.update("tblvideo", values, AppUtils.concat("videoid=", videoIdString), null);
            super.onPostExecute(file_url);
        }
    }

    /**
     * Chooses a download path for the download button. With no record for this id,
     * DownloadVideoTask runs. With a record and the file present, only an "Already Downloaded
     * Video" toast appears. With a record but no file, DownloadAndUpdateTask downloads again and
     * updates the record. Both download paths also send the "Download" counter.
     */
    class DownloadClickListener implements View.OnClickListener {
        DownloadClickListener() {
        }

        @Override
        public void onClick(View v) {
            // A visible panel means a download or share is already running, so this tap is
            // refused.
            if (WatchVsVideoActivity.this.progressLayout.getVisibility() == View.VISIBLE) {
                AppUtils.showToast(WatchVsVideoActivity.this, "Video is downloading", Toast.LENGTH_LONG);
                return;
            }
            // Set before the record lookup, so the cancel button treats a download as running from
            // here on.
            WatchVsVideoActivity.this.downloading = true;
            try {
                // Refreshes fileName. If the lookup throws, the old value, possibly null, goes
                // into the path.
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            // The expected location of the saved copy, in the same folder the download tasks write
            // into.
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.fileName).toString());
            // No record yet: first download, stored later through updateVideoPath.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                WatchVsVideoActivity.this.downloadTask = new DownloadVideoTask();
                WatchVsVideoActivity.this.downloadTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
                new VideoActionTask().execute(new String[]{"Download"});
            } else if (file.exists()) {
                Toast.makeText(WatchVsVideoActivity.this.getApplicationContext(), "Already Downloaded Video", Toast.LENGTH_LONG).show();
            } else {
                WatchVsVideoActivity.this.downloadAndUpdateTask = new DownloadAndUpdateTask();
                WatchVsVideoActivity.this.downloadAndUpdateTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
                new VideoActionTask().execute(new String[]{"Download"});
            }
        }
    }

    /**
     * Handles the Messenger-button taps. It shares the saved copy when the record and file both
     * exist, and otherwise downloads first through ShareMessengerTask. No server counter is sent.
     */
    class MessengerShareListener implements View.OnClickListener {
        MessengerShareListener() {
        }

        @Override
        public void onClick(View v) {
            if (WatchVsVideoActivity.this.progressLayout.getVisibility() == View.VISIBLE) {
                AppUtils.showToast(WatchVsVideoActivity.this, "Video is downloading", Toast.LENGTH_LONG);
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.fileName).toString());
            // No record yet, so the video is downloaded and then shared.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                WatchVsVideoActivity.this.messengerTask = new ShareMessengerTask();
                WatchVsVideoActivity.this.messengerTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            } else if (file.exists()) {
                new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
                Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(1);
                shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
                String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
                shareIntent.setPackage("com.facebook.orca");
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                try {
                    WatchVsVideoActivity.this.startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                // A record exists without a file, so the video is downloaded again before sharing.
                WatchVsVideoActivity.this.messengerTask = new ShareMessengerTask();
                WatchVsVideoActivity.this.messengerTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            }
        }
    }

    /**
     * Handles the Instagram-button taps. It shares the saved copy when the record and file exist,
     * and otherwise downloads through ShareInstagramTask, which shares once done.
     */
    class InstagramShareListener implements View.OnClickListener {
        InstagramShareListener() {
        }

        @Override
        public void onClick(View v) {
            if (WatchVsVideoActivity.this.progressLayout.getVisibility() == View.VISIBLE) {
                AppUtils.showToast(WatchVsVideoActivity.this, "Video is downloading", Toast.LENGTH_LONG);
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.fileName).toString());
            // With no record the video is downloaded first; the task records and shares it.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                WatchVsVideoActivity.this.instagramTask = new ShareInstagramTask();
                WatchVsVideoActivity.this.instagramTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            } else if (file.exists()) {
                new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
                Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(1);
                shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
                String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                try {
                    WatchVsVideoActivity.this.startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                // The file is missing despite a record, so it is downloaded and shared again.
                WatchVsVideoActivity.this.instagramTask = new ShareInstagramTask();
                WatchVsVideoActivity.this.instagramTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            }
        }
    }

    /**
     * Handles the Facebook-button taps. It shares a saved copy at once or downloads first through
     * ShareFacebookTask; like the other share buttons, it is refused while the progress panel is
     * visible.
     */
    class FacebookShareListener implements View.OnClickListener {
        FacebookShareListener() {
        }

        @Override
        public void onClick(View v) {
            if (WatchVsVideoActivity.this.progressLayout.getVisibility() == View.VISIBLE) {
                AppUtils.showToast(WatchVsVideoActivity.this, "Video is downloading", Toast.LENGTH_LONG);
                return;
            }
            try {
                String name = String.valueOf(WatchVsVideoActivity.this.videoId);
                WatchVsVideoActivity.this.fileName = ((LocalVideoRecord) WatchVsVideoActivity.this.dbHelper.getVideosById(name).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdString = String.valueOf(WatchVsVideoActivity.this.videoId);
            StringBuilder pathBuilder = new StringBuilder();
            AppUtils.appendExternalStoragePath(pathBuilder);
            File file = new File(pathBuilder.append(File.separator).append(WatchVsVideoActivity.this.getString(2131886117)).append(File.separator).append(WatchVsVideoActivity.this.fileName).toString());
            // With no record the video is downloaded first and then shared.
            if (!WatchVsVideoActivity.this.dbHelper.hasVideo(videoIdString)) {
                WatchVsVideoActivity.this.facebookTask = new ShareFacebookTask();
                WatchVsVideoActivity.this.facebookTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            } else if (file.exists()) {
                new StringBuilder().append(WatchVsVideoActivity.this.getPackageName()).append(".external_files");
                Uri uri = FileProvider.getUriForFile(WatchVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.this.getPackageName() + ".provider", file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(1);
                shareIntent.putExtra("android.intent.extra.SUBJECT", WatchVsVideoActivity.this.getString(2131886117));
                String shareBody = "Hi, I am invited you to try " + WatchVsVideoActivity.this.getResources().getString(2131886117) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + WatchVsVideoActivity.this.getPackageName();
                // Sends only to this package, with a toast if it is not installed.
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                try {
                    WatchVsVideoActivity.this.startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    AppUtils.showToast(WatchVsVideoActivity.this, "No App Available", Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                WatchVsVideoActivity.this.facebookTask = new ShareFacebookTask();
                WatchVsVideoActivity.this.facebookTask.execute(new String[]{String.valueOf(WatchVsVideoActivity.this.videoUri)});
            }
        }
    }

    /**
     * Cancels running downloads and restores the action row at once.
     */
    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            WatchVsVideoActivity.this.progressBar.setProgress(0.0f);
            // The two download tasks are cancelled only while downloading is true; each task field
            // is checked for null.
            if (WatchVsVideoActivity.this.downloading) {
                if (WatchVsVideoActivity.this.downloadAndUpdateTask != null) {
                    // AsyncTask.cancel(true) marks the task cancelled and interrupts its thread.
                    // Its onPostExecute will then not run, so nothing is recorded, though bytes
                    // already written stay on disk.
                    WatchVsVideoActivity.this.downloadAndUpdateTask.cancel(true);
                }
                if (WatchVsVideoActivity.this.downloadTask != null) {
                    WatchVsVideoActivity.this.downloadTask.cancel(true);
                }
            }
            // Each share task is cancelled when its busy flag is set and its field is non-null.
            if (WatchVsVideoActivity.this.whatsappBusy && WatchVsVideoActivity.this.whatsappTask != null) {
                WatchVsVideoActivity.this.whatsappTask.cancel(true);
            }
            if (WatchVsVideoActivity.this.facebookBusy && WatchVsVideoActivity.this.facebookTask != null) {
                WatchVsVideoActivity.this.facebookTask.cancel(true);
            }
            if (WatchVsVideoActivity.this.instagramBusy && WatchVsVideoActivity.this.instagramTask != null) {
                WatchVsVideoActivity.this.instagramTask.cancel(true);
            }
            if (WatchVsVideoActivity.this.messengerBusy && WatchVsVideoActivity.this.messengerTask != null) {
                WatchVsVideoActivity.this.messengerTask.cancel(true);
            }
            if (WatchVsVideoActivity.this.chooserBusy && WatchVsVideoActivity.this.chooserTask != null) {
                WatchVsVideoActivity.this.chooserTask.cancel(true);
            }
            // The panel is hidden here rather than by the cancelled tasks, whose onPostExecute is
            // skipped.
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the single item id compared here is handled, by closing the screen. Other items go to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * First download of a video that has no record. It copies the stream into the app folder under
     * a time-based name, and on success stores that name through updateVideoPath and switches the
     * icon.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadVideoTask extends AsyncTask<String, String, String> {
        public DownloadVideoTask() {
        }

        /**
         * Returns null after the full copy and the exception text on any failure.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File folder = new File(Environment.getExternalStorageDirectory(), WatchVsVideoActivity.this.getString(2131886117));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                new Random().nextInt();
                long shareVideoTimeStamp = System.currentTimeMillis();
                // For example, a time of 123456 ms gives videoshare_video_123456. onPostExecute
                // reads the name back from savedFileName.
                WatchVsVideoActivity.this.savedFileName = "video" + "share_video_" + shareVideoTimeStamp + "";
                File file = new File(folder, WatchVsVideoActivity.this.savedFileName);
                if (file.exists()) {
                    file.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    Log.d("progress", "read=" + total);
                    publishProgress(new String[]{"" + ((int) ((total * 100.0f) / lenghtOfFile))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        /**
         * Sets downloading again and shows the panel with the bar reset before any bytes arrive.
         */
        @Override
        protected void onPreExecute() {
            WatchVsVideoActivity.this.downloading = true;
            super.onPreExecute();
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.VISIBLE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.progressBar.setProgress((float) WatchVsVideoActivity.this.initialProgress.intValue());
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            WatchVsVideoActivity.this.progressBar.setProgress((float) Integer.parseInt(progress[0]));
            String progressInString = String.valueOf(Integer.parseInt(progress[0]));
            WatchVsVideoActivity.this.progressText.setText(progressInString + "%");
            super.onProgressUpdate(progress);
        }

        /**
         * Skipped for a cancelled task and stopped by downloadFailed on error. Otherwise it
         * restores the action row, hides the label and records the file.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (WatchVsVideoActivity.this.downloadFailed(file_url)) {
                return;
            }
            WatchVsVideoActivity.this.progressLayout.setVisibility(View.GONE);
            WatchVsVideoActivity.this.actionLayout.setVisibility(View.VISIBLE);
            AppUtils.showToast(WatchVsVideoActivity.this, "Download Complete", Toast.LENGTH_LONG);
            WatchVsVideoActivity.this.progressText.setVisibility(View.GONE);
            WatchVsVideoActivity.this.downloadButton.setImageResource(2131230960);
            // Stores the new file name for this id, which later taps find through getVideosById.
            WatchVsVideoActivity.this.dbHelper.updateVideoPath(String.valueOf(WatchVsVideoActivity.this.videoId), WatchVsVideoActivity.this.savedFileName);
            super.onPostExecute(file_url);
        }
    }

    /**
     * Listens to the like-button prompt's state changes.
     */
    class LikeShowcaseListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
        LikeShowcaseListener() {
        }

        @Override
        public void onPromptStateChanged(MaterialTapTargetPrompt showcaseView, int itemNumber) {
            // On either of the two prompt states compared here, it marks the like prompt as shown
            // and moves on to the WhatsApp-button prompt.
            if (itemNumber == 3 || itemNumber == 6) {
                SharedPreferences.Editor prefsEditor = WatchVsVideoActivity.this.getApplicationContext().getSharedPreferences("VsclubLatestVideostatusfortikApp_Pref", 0).edit();
                prefsEditor.putBoolean("likeshowcase", true);
                prefsEditor.apply();
                // The WhatsApp-button prompt appears only after the like prompt has reached one of
                // those states.
                WatchVsVideoActivity.this.showWhatsappShowcase();
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Type 1 uses one layout with the 5_stars.json
     * animation, and any other type uses the second layout with share.json. The dialog has to be
     * closed through its buttons: NoButton dismisses it through DismissDialogClickListener, and
     * YesButton receives dialogType to act on.
     */
    public final void showRatingOrShareDialog(final Integer dialogType) {
        final Dialog dialog = new Dialog(this);
        if (dialogType == 1) {
            dialog.setContentView(2131558498);
        } else {
            dialog.setContentView(2131558499);
        }
        // Back presses and outside touches cannot close it, so its buttons are the way out.
        dialog.setCancelable(false);
        Button NoButton = (Button) dialog.findViewById(2131361937);
        Button YesButton = (Button) dialog.findViewById(2131361941);
        LottieAnimationView ratingan = (LottieAnimationView) dialog.findViewById(2131361902);
        if (dialogType == 1) {
            ratingan.setAnimation("5_stars.json");
        } else {
            ratingan.setAnimation("share.json");
        }
        ratingan.loop(true);
        ratingan.playAnimation();
        ratingan.setOnClickListener(new RatingDialogListener(this));
        YesButton.setOnClickListener(new RateDialogButtonListener(this, dialogType));
        NoButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        // Copies the current window attributes and changes only the width to MATCH_PARENT. They
        // are applied to the window after show().
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Shows the WhatsApp-button prompt once, and only while the "whatsappshowcase" preference is
     * false. WhatsappShowcaseListener receives its state changes.
     */
    public void showWhatsappShowcase() {
        // Reads the flag from the private preferences file; a missing key counts as false.
        if (!getApplicationContext().getSharedPreferences("VsclubLatestVideostatusfortikApp_Pref", 0).getBoolean("whatsappshowcase", false)) {
            MaterialTapTargetPrompt.Builder newBuilder = new MaterialTapTargetPrompt.Builder(this);
            newBuilder.setTarget(this.whatsappButton);
            newBuilder.setPrimaryText("Share video on whatsapp");
            newBuilder.setBackButtonDismissEnabled(true);
            newBuilder.setPromptStateChangeListener(new WhatsappShowcaseListener(this));
            newBuilder.show();
        }
    }

    // The download tasks' doInBackground gives its error, or null once the whole file is saved.
    // After an error the file is neither recorded nor shared, and the user is told.
    final boolean downloadFailed(String error) {
        if (error == null) {
            return false;
        }
        // Brings back the action row so the user can try again. The file name is not recorded and
        // nothing is shared.
        this.progressLayout.setVisibility(View.GONE);
        this.actionLayout.setVisibility(View.VISIBLE);
        AppUtils.showToast(this, "Download Failed", Toast.LENGTH_LONG);
        return true;
    }

    /**
     * Asks for read and write external storage together; 200 is the request code the answer will
     * carry.
     */
    @TargetApi(23)
    public void requestStoragePermission() {
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
    }

    /**
     * Both write and read access must be granted, 0 being PackageManager.PERMISSION_GRANTED. If
     * either is missing, it returns false.
     */
    public final boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            return false;
        }
        return true;
    }

}
