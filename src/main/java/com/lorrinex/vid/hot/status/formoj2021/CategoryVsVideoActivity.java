/*
 * Shows a growing, paged list of videos fetched by one of three requests, chosen by the
 * "CategoryType" extra: "1" asks by category key, "3" by tag using the category id, and "4" by the
 * "SearchTag" text. onCreate reads the extras, builds the toolbar and attaches the list adapter,
 * wrapped in an ad-inserting adapter when the static SplashLaunchActivity settings call for one.
 * It then starts the first page and attaches the scroll listener. Each task enqueues a Retrofit
 * call, and its callback copies every returned RelatedVideoData into a new VideoItem appended to
 * videoList, the list VideoAdapter displays. The scroll listener and the tasks share pageNumber,
 * previousTotal and loadingNextPage: the listener raises pageNumber before starting a task, and
 * the task reads it when it builds the call. Tapping a row passes the video's fields to
 * WatchVsVideoActivity.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.admobads.AdRecyclerAdapter;

import app.fbads.NativeAdAdapter;

import app.jokes.ui.VideoAdapter;

import app.model.PageResponse;
import app.model.RelatedVideoData;
import app.model.VideoItem;

import app.api.PrefsHelper;

import utils.AppUtils;

import app.data.ApiService;
import app.data.DisplayUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class CategoryVsVideoActivity extends AppCompatActivity {

    /**
     * The same instance is handed to VideoAdapter, so the callbacks only append to it and then
     * notify. Rows from every page stay in arrival order, and the shown code never clears this
     * list.
     */
    public List<VideoItem> videoList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public VideoAdapter videoAdapter;
    public LottieAnimationView loadingView;
    public LottieAnimationView pagingLoadingView;
    /**
     * Page index sent with each request. 0 marks the first load, for which onPreExecute shows the
     * full-screen loadingView instead of pagingLoadingView. The scroll listener raises it by one
     * before each later request.
     */
    public int pageNumber = 0;
    public int totalItemCount, lastVisibleItem;
    /**
     * Starts true so that the first qualifying scroll callback records the item count in
     * previousTotal; the scroll listener explains how this flag and previousTotal gate requests.
     */
    public boolean loadingNextPage = true;
    public int previousTotal = 1;
    public String categoryType;
    public String searchTag;
    /**
     * Scratch list reused by all three callbacks: each response clears it and refills it with that
     * page's data before the rows are copied into videoList.
     */
    public List<RelatedVideoData> responseItems = new ArrayList<>();
    public RelativeLayout emptyLayout;
    /**
     * Copy of categoryId, sent by the category request; the tag request sends categoryId itself.
     */
    public int categoryKey;
    public int categoryId;



    /**
     * The scroll test subtracts this from totalItemCount before comparing it with
     * lastVisibleItem.
     */
    public int loadThreshold = 6;
    @Override
    public void onBackPressed() {
        // The screen closes itself here rather than through super.onBackPressed(), and
        // BackPressHandler.handle() runs afterwards.
        CategoryVsVideoActivity.this.finish();
        BackPressHandler.handle();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        SplashLaunchActivity.setupWindow(this);
        SplashLaunchActivity.setupHeaderViews(this, findViewById(R.id.status_view), findViewById(R.id.exit_block), findViewById(R.id.exit_btn));

        Intent intent = getIntent();
        // Must be present: the request dispatch below calls equalsIgnoreCase on it, and so does
        // the scroll listener before every later page.
        this.categoryType = intent.getStringExtra("CategoryType");
        // Falls back to 0 when the extra is absent.
        this.categoryId = intent.getIntExtra("CategoryID", 0);
        AppUtils.newBuilder("/").append(this.categoryId).append("/");
        this.categoryKey = this.categoryId;
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitle(intent.getStringExtra("CategoryName"));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        }

        RecyclerView recyclerView = findViewById(R.id.category_recyclerView);
        this.loadingView = findViewById(R.id.category_loading);
        this.pagingLoadingView = findViewById(R.id.paging_loading);
        this.emptyLayout = findViewById(R.id.empty_layout);

        // A one-span GridLayoutManager lays rows out as a single column. Because it extends
        // LinearLayoutManager, the cast below succeeds and the scroll listener can call
        // findLastVisibleItemPosition on it.
        this.layoutManager = new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(this.layoutManager);
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // VideoAdapter holds the videoList instance, so rows appended by the callbacks appear once
        // notifyDataSetChanged runs.
        videoAdapter = new VideoAdapter(getApplicationContext(),videoList, new VideoClickHandler());

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // The adapter depends on the static websplashadnetwork value, which must not be null. "fb"
        // wraps with AdRecyclerAdapter when useAdmobRewarded is set, otherwise with
        // NativeAdAdapter. "admob" always uses AdRecyclerAdapter. "web" prefers AdRecyclerAdapter
        // when admobRewardedId is non-empty, then NativeAdAdapter when fbRewardedId is non-empty,
        // else the plain adapter. Any other value uses the plain adapter. Every wrapper receives
        // videoAdapter and the number 5.
        if (SplashLaunchActivity.websplashadnetwork.equals("fb")) {
            if (SplashLaunchActivity.useAdmobRewarded) {

                AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
                // Same value, 5, as the count handed to NativeAdAdapter in the other branches.
                builder.params.interval = 5;

                recyclerView.setAdapter(builder.build());

            } else {
                    RecyclerView.Adapter<?> adapter = NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId, videoAdapter, 5).build();
                    recyclerView.setAdapter(adapter);
            }
        } else if (SplashLaunchActivity.websplashadnetwork.equals("admob")) {
            AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
            builder.params.interval = 5;

            recyclerView.setAdapter(builder.build());
        } else if (SplashLaunchActivity.websplashadnetwork.equals("web")) {
            if (!TextUtils.isEmpty(SplashLaunchActivity.admobRewardedId)) {

                AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
                builder.params.interval = 5;

                recyclerView.setAdapter(builder.build());

            } else {
                if (!TextUtils.isEmpty(SplashLaunchActivity.fbRewardedId)) {

                    RecyclerView.Adapter<?> adapter = NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId, videoAdapter, 5).build();

                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setAdapter(videoAdapter);
                }
            }
        } else {
            recyclerView.setAdapter(videoAdapter);
        }

        // Any CategoryType other than "1", "3" or "4" starts no request and leaves the list empty.
        // The empty String array is ignored by every doInBackground here.
        if (this.categoryType.equalsIgnoreCase("1")) {
            new CategoryTask().execute(new String[0]);
        } else if (this.categoryType.equalsIgnoreCase("4")) {
            // Read only for type "4", the only type that runs SearchTask, so searchTag is always
            // set when it is sent. The search text also becomes the screen title.
            this.searchTag = intent.getStringExtra("SearchTag");
            setTitle(this.searchTag);
            new SearchTask().execute(new String[0]);
        } else if (this.categoryType.equalsIgnoreCase("3")) {
            new TagTask().execute(new String[0]);
        }
        // RecyclerView also calls onScrolled after a layout change, so a page arriving can trigger
        // the next check without the user scrolling. Example: the first page brings 10 rows and
        // the layout shows rows 0 to 4. Then 10 > 1 clears the flag, and 10 - 6 = 4 <= 4 requests
        // page 1 at once.
        recyclerView.addOnScrollListener(new PaginationScrollListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item id simply falls through. For this id the screen finishes, and super still
        // receives the item.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One instance is attached in onCreate. It reads and writes the activity's paging fields
     * directly.
     */
    class PaginationScrollListener extends RecyclerView.OnScrollListener {
        public PaginationScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Counts come from the adapter actually attached, which may be an ad wrapper rather
            // than videoAdapter, so they need not equal videoList.size().
            CategoryVsVideoActivity.this.totalItemCount = CategoryVsVideoActivity.this.layoutManager.getItemCount();
            CategoryVsVideoActivity.this.lastVisibleItem = CategoryVsVideoActivity.this.layoutManager.findLastVisibleItemPosition();
            // Each time the list holds more items than the largest count seen so far, this clears
            // loadingNextPage and records the new count. Scrolling back over the same list cannot
            // request the same page twice. previousTotal starts at 1, so the first page
            // request needs at least 2 items.
            if (CategoryVsVideoActivity.this.loadingNextPage && CategoryVsVideoActivity.this.totalItemCount > CategoryVsVideoActivity.this.previousTotal) {
                CategoryVsVideoActivity.this.loadingNextPage = false;
                CategoryVsVideoActivity.this.previousTotal = CategoryVsVideoActivity.this.totalItemCount;
            }
            // This fires only in the same callback that cleared the flag. Example: with
            // previousTotal 1, totalItemCount 3 and lastVisibleItem 5 give 3 > 1, then 3 - 6 = -3
            // <= 5. pageNumber becomes 1 and the next request starts. A later callback at 3 does
            // nothing, because 3 > 3 is false.
            if (!CategoryVsVideoActivity.this.loadingNextPage && CategoryVsVideoActivity.this.totalItemCount - CategoryVsVideoActivity.this.loadThreshold <= CategoryVsVideoActivity.this.lastVisibleItem) {
                // Raised before the task starts because each task reads pageNumber when it builds
                // its call.
                CategoryVsVideoActivity.this.pageNumber++;
                if (!DisplayUtils.isNetworkAvailable(CategoryVsVideoActivity.this.getApplicationContext())) {
                    AppUtils.showToast(CategoryVsVideoActivity.this, "No Internet Connection", 1);
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                    // No request was sent: the next scroll asks for the same page again.
                    CategoryVsVideoActivity.this.pageNumber--;
                    // Lowering previousTotal lets the same count pass the check again. Example:
                    // previousTotal was just set to 20 with 20 items, and it drops to 19. The next
                    // scroll sees 20 > 19, clears the flag and retries the page.
                    CategoryVsVideoActivity.this.previousTotal--;
                } else if (CategoryVsVideoActivity.this.categoryType.equalsIgnoreCase("1")) {
                    new CategoryTask().execute(new String[0]);
                } else if (CategoryVsVideoActivity.this.categoryType.equalsIgnoreCase("4")) {
                    new SearchTask().execute(new String[0]);
                } else if (CategoryVsVideoActivity.this.categoryType.equalsIgnoreCase("3")) {
                    new TagTask().execute(new String[0]);
                }
                // The flag is restored at once, not when the response arrives. The rising
                // previousTotal alone keeps requests in step with scrolling.
                CategoryVsVideoActivity.this.loadingNextPage = true;
            }
        }
    }

    /**
     * Loads one category page. A fresh instance is made for each page because an AsyncTask may be
     * executed only once.
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoryTask extends AsyncTask<String, Void, Void> {

        @Override
        public Void doInBackground(String... strings) {
            // Enqueue only hands the call to Retrofit and returns. On Android, Retrofit delivers
            // the callback on the main thread, which is why the callbacks change views directly.
            ApiService on_tap = (ApiService) AppUtils.createService(CategoryVsVideoActivity.this, ApiService.class);

            // Sends the stored token, the fixed kind "CAT", the current page and categoryKey.
            Call<PageResponse> call = on_tap.getVideosByCategory(PrefsHelper.getToken(getApplicationContext()),
                "CAT", CategoryVsVideoActivity.this.pageNumber, CategoryVsVideoActivity.this.categoryKey);
            call.enqueue(new CategoryCallback());
            // Nothing follows the background step; the loading indicators are hidden only by the
            // callback.
            return null;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the indicator is visible before
            // the call goes out.
            if (CategoryVsVideoActivity.this.pageNumber == 0) {
                CategoryVsVideoActivity.this.loadingView.setVisibility(View.VISIBLE);
            } else {
                CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        /**
         * Handles the category response on the main thread. The tag and search callbacks repeat
         * its steps.
         */
        class CategoryCallback implements Callback<PageResponse> {
            public CategoryCallback() {
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                CategoryVsVideoActivity.this.emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                // Retrofit leaves the body null for an unsuccessful HTTP response, and that case
                // is treated as status 0.
                int status = response.body() == null ? 0 : response.body().status;
                if (CategoryVsVideoActivity.this.responseItems != null) {
                    CategoryVsVideoActivity.this.responseItems.clear();
                }
                if (status == 1) {
                    // Status 1 with no data hides the indicators and shows a toast without
                    // touching the list.
                    if (response.body().data != null) {
                        CategoryVsVideoActivity.this.responseItems.addAll(response.body().data);
                        // Of the three callbacks, only this one hides emptyLayout on success. A
                        // later category page therefore clears the message left by a failed one.
                        CategoryVsVideoActivity.this.emptyLayout.setVisibility(View.GONE);
                        CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                        CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                        // Each element becomes one new VideoItem with ten copied fields. Example:
                        // with 30 rows already shown, a page of 10 fills rows 30 to 39, giving a
                        // list of 40.
                        for (int i = 0; i < CategoryVsVideoActivity.this.responseItems.size(); i++) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.imagePath = CategoryVsVideoActivity.this.responseItems.get(i).imagePath;
                            videoItem.whatsappShareCount = CategoryVsVideoActivity.this.responseItems.get(i).whatsappShareCount;
                            videoItem.viewCount = CategoryVsVideoActivity.this.responseItems.get(i).viewCount;
                            videoItem.shareCount = CategoryVsVideoActivity.this.responseItems.get(i).shareCount;
                            videoItem.likeCount = CategoryVsVideoActivity.this.responseItems.get(i).likeCount;
                            videoItem.videoId = CategoryVsVideoActivity.this.responseItems.get(i).videoId;
                            videoItem.videoPath = CategoryVsVideoActivity.this.responseItems.get(i).videoPath;
                            videoItem.downloadCount = CategoryVsVideoActivity.this.responseItems.get(i).downloadCount;
                            videoItem.tag = CategoryVsVideoActivity.this.responseItems.get(i).tag;
                            videoItem.title = CategoryVsVideoActivity.this.responseItems.get(i).title;
                            CategoryVsVideoActivity.this.videoList.add(videoItem);
                        }
                        // notifyDataSetChanged() runs once per page, after every row of that page has
                        // been appended.
                        CategoryVsVideoActivity.this.videoAdapter.notifyDataSetChanged();
                        // The return skips the toast steps below, which run only when data is
                        // null.
                        return;
                    }
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                    AppUtils.showToast(CategoryVsVideoActivity.this, "Something wrong please try again later", 1);
                } else {
                    List<RelatedVideoData> items = CategoryVsVideoActivity.this.responseItems;
                    if (items != null && items.size() == 0) {
                        int page = CategoryVsVideoActivity.this.pageNumber;
                    }
                    // Any status other than 1 hides the indicators and leaves the list and
                    // emptyLayout as they were, with no message.
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class TagTask extends AsyncTask<String, Void, Void> {
        private TagTask() {
        }

        @Override
        public Void doInBackground(String... strings) {
            ApiService on_tap = (ApiService) AppUtils.createService(CategoryVsVideoActivity.this, ApiService.class);
            on_tap.getVideosByTag(PrefsHelper.getToken(getApplicationContext()),
                "TAG", CategoryVsVideoActivity.this.pageNumber, Integer.valueOf(CategoryVsVideoActivity.this.categoryId))
                   .enqueue(new TagCallback());
            return null;
        }

        @Override
        public void onPreExecute() {
            if (CategoryVsVideoActivity.this.pageNumber == 0) {
                CategoryVsVideoActivity.this.loadingView.setVisibility(View.VISIBLE);
            } else {
                CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        /**
         * Same steps as CategoryCallback, except that emptyLayout is not hidden on success.
         */
        class TagCallback implements Callback<PageResponse> {
            public TagCallback() {
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                CategoryVsVideoActivity.this.emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                int status = response.body() == null ? 0 : response.body().status;
                if (CategoryVsVideoActivity.this.responseItems != null) {
                    CategoryVsVideoActivity.this.responseItems.clear();
                }
                if (status == 1) {
                    if (response.body().data != null) {
                        CategoryVsVideoActivity.this.responseItems.addAll(response.body().data);
                        CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                        CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                        for (int i = 0; i < CategoryVsVideoActivity.this.responseItems.size(); i++) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.imagePath = CategoryVsVideoActivity.this.responseItems.get(i).imagePath;
                            videoItem.whatsappShareCount = CategoryVsVideoActivity.this.responseItems.get(i).whatsappShareCount;
                            videoItem.viewCount = CategoryVsVideoActivity.this.responseItems.get(i).viewCount;
                            videoItem.shareCount = CategoryVsVideoActivity.this.responseItems.get(i).shareCount;
                            videoItem.likeCount = CategoryVsVideoActivity.this.responseItems.get(i).likeCount;
                            videoItem.videoId = CategoryVsVideoActivity.this.responseItems.get(i).videoId;
                            videoItem.videoPath = CategoryVsVideoActivity.this.responseItems.get(i).videoPath;
                            videoItem.downloadCount = CategoryVsVideoActivity.this.responseItems.get(i).downloadCount;
                            videoItem.tag = CategoryVsVideoActivity.this.responseItems.get(i).tag;
                            videoItem.title = CategoryVsVideoActivity.this.responseItems.get(i).title;
                            CategoryVsVideoActivity.this.videoList.add(videoItem);
                        }
                        CategoryVsVideoActivity.this.videoAdapter.notifyDataSetChanged();
                        return;
                    }
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                    AppUtils.showToast(CategoryVsVideoActivity.this, "Something wrong please try again later", 1);
                } else {
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SearchTask extends AsyncTask<String, Void, Void> {

        @Override
        public Void doInBackground(String... strings) {
            ApiService onTap = (ApiService) AppUtils.createService(CategoryVsVideoActivity.this, ApiService.class);
            onTap.searchVideos(PrefsHelper.getToken(getApplicationContext()),
                "SEARCH", CategoryVsVideoActivity.this.pageNumber, CategoryVsVideoActivity.this.searchTag)
                .enqueue(new SearchCallback());
            return null;
        }

        @Override
        public void onPreExecute() {
            if (CategoryVsVideoActivity.this.pageNumber == 0) {
                CategoryVsVideoActivity.this.loadingView.setVisibility(View.VISIBLE);
            } else {
                CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        /**
         * Same steps as TagCallback.
         */
        class SearchCallback implements Callback<PageResponse> {
            public SearchCallback() {
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                CategoryVsVideoActivity.this.emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                int status = response.body() == null ? 0 : response.body().status;
                if (CategoryVsVideoActivity.this.responseItems != null) {
                    CategoryVsVideoActivity.this.responseItems.clear();
                }
                if (status == 1) {
                    if (response.body().data != null) {
                        CategoryVsVideoActivity.this.responseItems.addAll(response.body().data);
                        CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                        CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                        for (int i = 0; i < CategoryVsVideoActivity.this.responseItems.size(); i++) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.imagePath = CategoryVsVideoActivity.this.responseItems.get(i).imagePath;
                            videoItem.whatsappShareCount = CategoryVsVideoActivity.this.responseItems.get(i).whatsappShareCount;
                            videoItem.viewCount = CategoryVsVideoActivity.this.responseItems.get(i).viewCount;
                            videoItem.shareCount = CategoryVsVideoActivity.this.responseItems.get(i).shareCount;
                            videoItem.likeCount = CategoryVsVideoActivity.this.responseItems.get(i).likeCount;
                            videoItem.videoId = CategoryVsVideoActivity.this.responseItems.get(i).videoId;
                            videoItem.videoPath = CategoryVsVideoActivity.this.responseItems.get(i).videoPath;
                            videoItem.downloadCount = CategoryVsVideoActivity.this.responseItems.get(i).downloadCount;
                            videoItem.tag = CategoryVsVideoActivity.this.responseItems.get(i).tag;
                            videoItem.title = CategoryVsVideoActivity.this.responseItems.get(i).title;
                            CategoryVsVideoActivity.this.videoList.add(videoItem);
                        }
                        CategoryVsVideoActivity.this.videoAdapter.notifyDataSetChanged();
                        return;
                    }
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                    AppUtils.showToast(CategoryVsVideoActivity.this, "Something wrong please try again later", 1);
                } else {
                    CategoryVsVideoActivity.this.loadingView.setVisibility(View.GONE);
                    CategoryVsVideoActivity.this.pagingLoadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens the player for a tapped row.
     */
    class VideoClickHandler implements VideoAdapter.VideoClickListener {
        public VideoClickHandler() { }

        @Override
        public void onVideoClick(VideoItem videoItem) {
                // Offline taps do nothing and show no message.
                if (DisplayUtils.isNetworkAvailable(CategoryVsVideoActivity.this.getApplicationContext())) {
                    Intent intent = new Intent(CategoryVsVideoActivity.this.getApplicationContext(), WatchVsVideoActivity.class);
                    intent.putExtra("Videopath", videoItem.videoPath);
                    intent.putExtra("videolike", videoItem.likeCount);
                    intent.putExtra("videodownload", videoItem.downloadCount);
                    intent.putExtra("videoshare", videoItem.shareCount);
                    intent.putExtra("videowshare", videoItem.whatsappShareCount);
                    intent.putExtra("videotitle", videoItem.title);
                    intent.putExtra("videoid", videoItem.videoId);
                    intent.putExtra("videoview", videoItem.viewCount);
                    intent.putExtra("videotag", videoItem.tag);
                    intent.putExtra("imagepath", videoItem.imagePath);

                    // MainNewVsActivity.itemOpenCount is static and rises on every online open.
                    // The open goes through SplashLaunchActivity.openWithAd only when the count is
                    // a multiple of 4 before the increment: counts 0, 4 and 8 take that path,
                    // while 1 to 3 start the activity directly.
                    if (MainNewVsActivity.itemOpenCount % 4 == 0) {
                        MainNewVsActivity.itemOpenCount++;

                        // openWithAd gets the same intent, so the player receives the same extras
                        // either way.
                        SplashLaunchActivity.openWithAd(CategoryVsVideoActivity.this, intent);
                    } else {
                        MainNewVsActivity.itemOpenCount++;
                        startActivity(intent);
                    }

                }
            }
        }
    }
