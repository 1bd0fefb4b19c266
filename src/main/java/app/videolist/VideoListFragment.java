/*
 * Shows a paged, vertical list of videos for the filter chosen in a spinner, above a horizontal
 * strip of tags that each open a category screen. onCreateView wires the views and starts two
 * requests. The filter reply fills the spinner, selects index 0 and loads page 0. The tag reply
 * fills categories3 for categoryAdapter. Each page reply turns RelatedVideoData records into
 * VideoItem rows appended to videos, the list given to videoAdapter. VideoScrollListener asks for
 * later pages through pageNumber, previousTotal and loadingNextPage, while RefreshListener clears
 * the list and asks for page 0 again.
 */
package app.videolist;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.jokes.ui.CategoryAdapter2;
import app.jokes.ui.VideoAdapter;

import app.model.CategoryInfo;
import app.model.CategoryItem;
import app.model.CategoryListResponse2;
import app.model.PageResponse;
import app.model.RelatedVideoData;
import app.model.TagItem;
import app.model.TagListResponse;
import app.model.VideoItem;

import app.api.PrefsHelper;

import com.google.gson.Gson;

import app.admobads.AdRecyclerAdapter;
import app.fbads.NativeAdAdapter;

import app.data.ApiService;
import app.data.DisplayUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lorrinex.vid.hot.status.formoj2021.CategoryVsVideoActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * All list state lives in fields of this fragment that the inner listeners and callbacks read and
 * write directly, so changing what one field means touches several inner classes below.
 */
public class VideoListFragment extends Fragment {
    private ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * The selected item's text is the filter string sent with every video page request: the first
     * load, each scroll-triggered load and refresh all read it at the moment they run.
     */
    public MaterialSpinner categorySpinner;

    public RecyclerView videoRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayoutManager layoutManager;
    /**
     * Both are refreshed on each scroll event from layoutManager, which counts the rows of
     * whichever adapter is attached to videoRecycler.
     */
    public int totalItemCount;
    public int lastVisibleItem;
    public RelativeLayout emptyView;
    public Button retryButton;
    /**
     * Passed to videoAdapter; each page reply appends rows here and then calls
     * notifyDataSetChanged on videoAdapter, and refresh empties it.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public CategoryAdapter2 categoryAdapter;
    /**
     * Zero-based page index sent to getVideos: 0 is the first page, raised by one for each
     * scroll-triggered load and set back to 0 by refresh. onPreExecute also uses 0 to choose the
     * full-screen loading view.
     */
    public int pageNumber = 0;
    /**
     * Filter names in the order the server sends them; this is the list given to the spinner.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Raw filter records from getHomeFilter; only their name field is used.
     */
    public List<CategoryInfo> categories2 = new ArrayList<>();
    /**
     * Rows shown by categoryAdapter, each built from a videogroups entry with only its id and
     * name.
     */
    public List<CategoryItem> categories3 = new ArrayList<>();
    public List<TagItem> videogroups = new ArrayList<>();
    public FloatingActionButton fab;
    public Activity activity;


    /**
     * loadingView covers the first page and refresh; pageLoadingView is shown while a later page
     * loads.
     */
    public LottieAnimationView loadingView, pageLoadingView;

    /**
     * This starts true so that scrolling loads nothing until totalItemCount first passes
     * previousTotal.
     */
    public boolean loadingNextPage = true;

    /**
     * How close to the end of the list, in rows, the last visible row must come before the next
     * page is asked for.
     */
    public int visibleThreshold;
    /**
     * Starting at 1 means the first page must bring at least two rows, since the check is
     * totalItemCount > previousTotal, before scrolling can load more. Refresh sets it back to 1.
     */
    public int previousTotal =  1;
    /**
     * Holds the raw records of one response at a time; each reply clears it before filling it, so
     * the conversion loop only sees that reply's records.
     */
    public List<RelatedVideoData> thumbs = new ArrayList<>();

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * it only sets the paging threshold.
     */
    public VideoListFragment() {
        visibleThreshold = 5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_video_vs, container, false);
        RecyclerView categoryRecycler = rootView.findViewById(R.id.labelRecycler);
        categorySpinner = rootView.findViewById(R.id.categorySpinner);
        // The filter request is sent here; its reply comes back later through
        // CategoryLoadCallback, which fills the spinner and requests the first page.
        CategoryLoadTask task = new CategoryLoadTask();
        task.execute();
        categorySpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
        emptyView = rootView.findViewById(R.id.emptyView);
        retryButton = rootView.findViewById(R.id.retryBtnFeedList);
        retryButton.setOnClickListener(new ToMainClickListener(this));
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        fab = rootView.findViewById(R.id.floatingActionButton);
        // Uses activity, so this depends on onCreate having stored it before the view is created.
        fab.setBackgroundColor(activity.getResources().getColor(R.color.colorDarkRed));
        videoRecycler = rootView.findViewById(R.id.videoRecycler);

        loadingView = rootView.findViewById(R.id.loadingView);
        pageLoadingView = rootView.findViewById(R.id.pageLoadingView);

        layoutManager = new GridLayoutManager(activity,1);
        layoutManager = new LinearLayoutManager(activity);
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.getItemAnimator().setChangeDuration(0);
        // Read back from the RecyclerView, so the scroll listener works with the manager actually
        // attached.
        layoutManager = (LinearLayoutManager) videoRecycler.getLayoutManager();

        // Sends the tag request; its reply fills categories3 and refreshes categoryAdapter.
        CategoryItemLoadTask categoryItemLoadTask = new CategoryItemLoadTask();
        categoryItemLoadTask.execute();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter2(activity, categories3, new CategoryClickListener());
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());
        categoryRecycler.setAdapter(categoryAdapter);

        // Built before the ad choice below because each branch either wraps this adapter or
        // attaches it as it is. The choice calls equals on websplashadnetwork, so that static
        // field must be set before this view is created.
        videoAdapter = new VideoAdapter(activity, videos, new VideoClickListener());
        // Tells RecyclerView that VideoAdapter gives each row a lasting id from getItemId.
        videoAdapter.setHasStableIds(true);
        videoRecycler.setItemAnimator(new DefaultItemAnimator());

        // Wrap the video list with native ads depending on the configured ad network
        if (SplashLaunchActivity.websplashadnetwork.equals("fb")) {
            // For "fb", useAdmobRewarded picks AdRecyclerAdapter with admobRewardedId; otherwise
            // NativeAdAdapter with fbRewardedId. In both cases the page callbacks still call
            // notifyDataSetChanged on videoAdapter itself, not on the wrapper.
            if (SplashLaunchActivity.useAdmobRewarded) {
                AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
                // interval is set to 5, the same number passed to NativeAdAdapter's builder in the
                // other branches.
                builder.params.interval = 5;
                AdRecyclerAdapter adapter = builder.build();


                videoRecycler.setAdapter(adapter);

            } else {
                NativeAdAdapter adapter = NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId, videoAdapter, 5).build();
                videoRecycler.setAdapter(adapter);

            }
        } else if (SplashLaunchActivity.websplashadnetwork.equals("admob")) {
            // For "admob", the list is always wrapped in AdRecyclerAdapter with interval 5.
            AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
            builder.params.interval = 5;
            AdRecyclerAdapter adapter = builder.build();


            videoRecycler.setAdapter(adapter);

        } else if (SplashLaunchActivity.websplashadnetwork.equals("web")) {
            // For "web", a non-empty admobRewardedId wins, then a non-empty fbRewardedId; when
            // both are null or empty, per TextUtils.isEmpty, the bare videoAdapter is attached.
            if (!TextUtils.isEmpty(SplashLaunchActivity.admobRewardedId)) {
                AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, videoAdapter, "custom");
                builder.params.interval = 5;
                AdRecyclerAdapter adapter = builder.build();

                videoRecycler.setAdapter(adapter);
            } else if (!TextUtils.isEmpty(SplashLaunchActivity.fbRewardedId)) {
                NativeAdAdapter adapter = NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId, videoAdapter, 5).build();
                videoRecycler.setAdapter(adapter);

            } else {
                videoRecycler.setAdapter(videoAdapter);

            }

        } else {
            // Any other network value attaches videoAdapter without ads.
            videoRecycler.setAdapter(videoAdapter);

        }

        activity.setTitle("Video");
        swipeRefresh.setOnRefreshListener(new RefreshListener());
        // Later pages are loaded only from scroll events through this listener.
        videoRecycler.addOnScrollListener(new VideoScrollListener());
        fab.setOnClickListener(new FabClickListener());
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later use of activity in this class reads this value, so onCreate must run before
        // onCreateView and before any listener or callback fires.
        activity = getActivity();
    }



    /**
     * doInBackground only builds the call and enqueues it, then returns null; the reply is handled
     * in CategoryLoadCallback rather than in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoryLoadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... params) {
            // A service is created from PrefsHelper's client for each request, and the stored
            // token is sent with it.
            ApiService service = PrefsHelper.getApiClient(activity).create(ApiService.class);
            Call<CategoryListResponse2> call = service.getHomeFilter(PrefsHelper.getToken(activity));
            call.enqueue(new CategoryLoadCallback());
            return null;
        }

        class CategoryLoadCallback implements Callback<CategoryListResponse2> {

            @Override
            public void onResponse(Call<CategoryListResponse2> call, Response<CategoryListResponse2> response) {
                // Only a successful HTTP code is handled; other codes show nothing, and onFailure
                // covers requests that got no usable reply.
                if (response.isSuccessful()) {
                    if (categories2 != null) {
                        categories2.clear();
                    }
                    categories2.clear();
                    CategoryListResponse2 data = response.body();

                    // A status of 1 is taken as success; any other status, or a null data list,
                    // shows the generic error toast.
                    if (data.status == 1) {
                        if (data.data != null) {
                            categories2.addAll(data.data);
                            for (int i = 0; i < categories2.size(); i++) {
                                CategoryInfo lineItem = categories2.get(i);
                                categoryNames.add(lineItem.name);

                            }

                            // After the names are set, index 0 is selected and its name becomes
                            // the filter for the first page request. For example, with names A and
                            // B, "A" is sent with pageNumber 0.
                            categorySpinner.setItems(categoryNames);
                            categorySpinner.setSelectedIndex(0);
                            VideoPageLoadTask task = new VideoPageLoadTask();
                            task.execute(String.valueOf(categorySpinner.getItems().get(categorySpinner.getSelectedIndex())));
                        } else {
                            Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<CategoryListResponse2> call, Throwable t) {
                // A failed filter request leaves the spinner without items, the case that
                // RefreshListener checks for.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same pattern as CategoryLoadTask, for the tag strip: enqueue in doInBackground, handle the
     * reply in CategoryItemLoadCallback.
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoryItemLoadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... params) {
            ApiService service = PrefsHelper.getApiClient(activity).create(ApiService.class);
            Call<TagListResponse> call = service.getHomeTags(PrefsHelper.getToken(activity));
            call.enqueue(new CategoryItemLoadCallback());

            return null;
        }

        class CategoryItemLoadCallback implements Callback<TagListResponse> {

            @Override
            public void onResponse(Call<TagListResponse> call, Response<TagListResponse> response) {

                if (response.isSuccessful()) {
                    // Old rows are cleared and the adapter told at once, so the strip does not
                    // keep showing removed rows while new ones are added.
                    if (categories3 != null) {
                        categories3.clear();
                        categoryAdapter.notifyDataSetChanged();

                    }

                    videogroups.clear();
                    TagListResponse data = response.body();

                    if (data.status == 1) {
                        if (data.data != null) {
                            videogroups.addAll(data.data);
                            for (int i = 0; i < videogroups.size(); i++) {
                                // Each TagItem becomes a CategoryItem holding its id and name, in
                                // server order; these are the two fields CategoryClickListener
                                // passes on.
                                CategoryItem lineItem = new CategoryItem();
                                lineItem.id = videogroups.get(i).id;
                                String Bannerimg = videogroups.get(i).bannerImg;
                                lineItem.name = videogroups.get(i).name;
                                String Bannerlink = videogroups.get(i).bannerLink;
                                categories3.add(lineItem);

                            }
                            categoryAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<TagListResponse> call, Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    class FabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
          scrollToTop();
        }
    }

    /**
     * The null check lets this be called before onCreateView has set videoRecycler.
     */
    public void scrollToTop()
    {
        if(videoRecycler!=null) {
            videoRecycler.smoothScrollToPosition(0);
        }
    }


    /**
     * Requests page pageNumber for the filter passed as the first argument. pageNumber is read
     * when doInBackground runs, so callers change it before calling execute.
     */
    @SuppressLint("StaticFieldLeak")
    private class VideoPageLoadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            loadingView.setVisibility(View.VISIBLE);
            // Page 0 shows the full-screen loadingView; later pages show pageLoadingView instead.
            if (pageNumber == 0) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                pageLoadingView.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {


            try {
                Log.d("filterstring", "a=" + strings[0]);
            } catch (Exception e) {
                Log.d("filterstring", "a=" + e);
            }
            ApiService service = PrefsHelper.getApiClient(activity).create(ApiService.class);
            // pageNumber is zero-based: after two scroll-triggered loads it is 2, which is the
            // third page.
            Call<PageResponse> call = service.getVideos(PrefsHelper.getToken(activity), strings[0], pageNumber);
            call.enqueue(new VideoPageLoadCallback());
            return null;
        }

        class VideoPageLoadCallback implements Callback<PageResponse> {

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                Log.d("pagenum", "number=" + pageNumber);
                Log.e("TAG","onResponseThumb "+new Gson().toJson(response.body()));
                // A missing body counts as status 0, so a null body goes down the non-success path
                // instead of being read here.
                int status = response.body() == null ? 0 : response.body().status;
                if (thumbs != null) {
                    thumbs.clear();
                }
                if(status == 1){
                    // Success hides the empty view and both loading views and stops the refresh
                    // indicator before any rows are added.
                    emptyView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    pageLoadingView.setVisibility(View.GONE);

                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }

                    if(response.body().data!=null) {


                        // Rows are appended after the existing ones, so page 1 follows page 0. The
                        // early return skips the hide calls below, which the success branch has
                        // already done.
                        thumbs.addAll(response.body().data);
                        for (int i = 0; i < thumbs.size(); i++) {
                            VideoItem pictureItem = new VideoItem();
                            pictureItem.imagePath = thumbs.get(i).imagePath;
                            pictureItem.whatsappShareCount = thumbs.get(i).whatsappShareCount;
                            pictureItem.viewCount = thumbs.get(i).viewCount;
                            pictureItem.shareCount = thumbs.get(i).shareCount;
                            pictureItem.title = thumbs.get(i).title;
                            pictureItem.likeCount = thumbs.get(i).likeCount;
                            pictureItem.videoId = thumbs.get(i).videoId;
                            pictureItem.videoPath = thumbs.get(i).videoPath;
                            pictureItem.downloadCount = thumbs.get(i).downloadCount;
                            pictureItem.tag = thumbs.get(i).tag;
                            videos.add(pictureItem);
                        }
                        Log.e("TAG", "size123 " + videos.size());


                        videoAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                else {
                    if(thumbs != null) {
                        thumbs.size();
                    }
                }
                // Reached when status is not 1 or data is null; only the loading views are hidden,
                // and emptyView keeps whatever state it had.
                loadingView.setVisibility(View.GONE);
                pageLoadingView.setVisibility(View.GONE);

            }



            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                pageLoadingView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                // emptyView, which holds retryButton, is made visible only here.
                emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }

    }

    class VideoClickListener implements VideoAdapter.VideoClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onVideoClick(VideoItem videoItem) {

            Intent videoIntent = new Intent(activity, WatchVsVideoActivity.class);

            videoIntent.putExtra("Videopath", videoItem.videoPath);
            videoIntent.putExtra("fragmenthome", 0);
            videoIntent.putExtra("videotitle", videoItem.title);
            videoIntent.putExtra("imagepath", videoItem.imagePath);
            videoIntent.putExtra("videoview", videoItem.viewCount);
            videoIntent.putExtra("videoid", videoItem.videoId);
            videoIntent.putExtra("videolike", videoItem.likeCount);
            videoIntent.putExtra("videodownload", videoItem.downloadCount);
            videoIntent.putExtra("videoshare", videoItem.shareCount);
            videoIntent.putExtra("videowshare", videoItem.whatsappShareCount);
            videoIntent.putExtra("videotag", videoItem.tag);
            // Every fourth click opens the screen through an ad
            if (MainNewVsActivity.itemOpenCount % 4 == 0) {
                // itemOpenCount is a static counter shared with CategoryClickListener, so video and
                // category clicks count together. It is raised before opening, so values 0, 4 and
                // 8 go through openWithAd while 1, 2 and 3 open directly.
                MainNewVsActivity.itemOpenCount+=1;
                SplashLaunchActivity.openWithAd(getActivity(), videoIntent);
            } else {
                MainNewVsActivity.itemOpenCount+=1;
                startActivity(videoIntent);
            }
        }

    }



    class CategoryClickListener implements CategoryAdapter2.CategoryClickListener {
        @Override
        public void onCategoryClick(CategoryItem categoryLineItem) {
            Intent videoIntent = new Intent(activity, CategoryVsVideoActivity.class);
            videoIntent.putExtra("CategoryType", "3");
            videoIntent.putExtra("CategoryID", categoryLineItem.id);
            videoIntent.putExtra("CategoryName", categoryLineItem.name);
            // Every fourth click opens the screen through an ad
            if (MainNewVsActivity.itemOpenCount % 4 == 0) {
                MainNewVsActivity.itemOpenCount+=1;
                SplashLaunchActivity.openWithAd(getActivity(), videoIntent);
            } else {
                MainNewVsActivity.itemOpenCount+=1;
                startActivity(videoIntent);
            }
        }
    }

    class VideoScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            Log.d("pagenum", "number=" + pageNumber);


            // The fab is hidden while row 0 is the first visible row and shown once the list has
            // scrolled past it.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                fab.hide();
            } else {
                fab.show();
            }

            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            if (loadingNextPage) {
                // loadingNextPage starts true and blocks paging until the list holds more items
                // than previousTotal, the largest count seen so far; previousTotal then moves up to
                // it. So each page that arrives opens one more load.
                if (totalItemCount > previousTotal) {
                    loadingNextPage = false;
                    previousTotal = totalItemCount;
                }
            }

            // With visibleThreshold 5, the load fires once totalItemCount is at most
            // lastVisibleItem plus 5, for example 8 items with the last visible at 10 gives 8 <= 15.
            // loadingNextPage is set back to true at the end, so one scroll event starts at most
            // one page request.
            if (!loadingNextPage && (totalItemCount <= lastVisibleItem + visibleThreshold)) {
                // Raised before the task starts so VideoPageLoadTask reads the new value; from 0
                // it becomes 1, and page 1 is requested.
                pageNumber++;
                if (DisplayUtils.isNetworkAvailable(activity)) {
                    VideoPageLoadTask task = new VideoPageLoadTask();
                    // Uses the spinner's current selection, so each page follows whatever filter
                    // is selected when the scroll happens.
                    task.execute(String.valueOf(categorySpinner.getItems().get(categorySpinner.getSelectedIndex())));
                } else {
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
                    loadingView.setVisibility(View.GONE);
                    // No request was sent: the next scroll asks for the same page again.
                    pageNumber--;
                    // Lowering previousTotal by one lets the same row count pass the
                    // totalItemCount > previousTotal check on a later scroll, so loading re-arms
                    // without new rows. For example, 20 rows with previousTotal 20 drops it to 19,
                    // and 20 > 19 clears loadingNextPage.
                    previousTotal--;
                }
                loadingNextPage = true;



                }

        }

    }


    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Pull-to-refresh resets paging and the list, then requests page 0 directly with
         * RefreshCallback instead of VideoPageLoadTask.
         */
        @Override
        public void onRefresh() {
            if (categorySpinner.getItems() == null) {
                // No filters yet (their request failed): ask again; their reply loads the first page.
                swipeRefresh.setRefreshing(false);
                new CategoryLoadTask().execute();
                return;
            }
            if (DisplayUtils.isNetworkAvailable(activity)) {
                // The swipe indicator is stopped at once and the fab hidden; loadingView is the
                // progress shown while the reply is awaited.
                if (swipeRefresh.isRefreshing()) {
                    fab.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
                if (thumbs != null) {
                    thumbs.clear();
                }
                previousTotal = 1;
                loadingNextPage = true;
                // Rows are dropped before the request so the reply fills an empty list, and
                // notifyDataSetChanged keeps videoAdapter in step with the emptied list.
                videos.clear();
                videoAdapter.notifyDataSetChanged();
                loadingView.setVisibility(View.VISIBLE);

                // Resetting pageNumber to 0 together with previousTotal to 1 returns paging to its
                // start, so the next scroll-triggered load asks for page 1.
                pageNumber = 0;

                ApiService service = PrefsHelper.getApiClient(activity).create(ApiService.class);
                // Page 0 for the currently selected filter.
                Call<PageResponse> call = service.getVideos(PrefsHelper.getToken(activity), String.valueOf(categorySpinner.getItems().get(categorySpinner.getSelectedIndex())), pageNumber);
                call.enqueue(new RefreshCallback());

            } else {
                swipeRefresh.setRefreshing(false);
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Converts records the same way as VideoPageLoadCallback, but adds nothing for an empty
         * data list, shows a toast for a status other than 1, and never changes emptyView.
         */
        class RefreshCallback implements Callback<PageResponse> {

            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {

                Log.d("pagenum", "number=" + pageNumber);
                // As with the page callback, a null body is treated as status 0.
                int status = response.body() == null ? 0 : response.body().status;
                if (thumbs != null) {
                    thumbs.clear();
                }
                if (status == 1) {
                    if (swipeRefresh.isRefreshing()) {
                        fab.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                    if(response.body().data!=null) {
                        if (response.body().data.size() >0) {
                            thumbs.addAll(response.body().data);
                            for (int i = 0; i < thumbs.size(); i++) {
                                VideoItem pictureItem = new VideoItem();
                                pictureItem.imagePath = thumbs.get(i).imagePath;
                                pictureItem.whatsappShareCount = thumbs.get(i).whatsappShareCount;
                                pictureItem.viewCount = thumbs.get(i).viewCount;
                                pictureItem.shareCount = thumbs.get(i).shareCount;
                                pictureItem.title = thumbs.get(i).title;
                                pictureItem.likeCount = thumbs.get(i).likeCount;
                                pictureItem.videoId = thumbs.get(i).videoId;
                                pictureItem.videoPath = thumbs.get(i).videoPath;
                                pictureItem.downloadCount = thumbs.get(i).downloadCount;
                                pictureItem.tag = thumbs.get(i).tag;
                                videos.add(pictureItem);
                            }
                            videoAdapter.notifyDataSetChanged();
                        }
                    }
                    // loadingView is hidden on success whether or not any rows arrived.
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                // The list stays empty after a failed refresh, because videos was cleared before
                // the request was sent.
                loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }


}
