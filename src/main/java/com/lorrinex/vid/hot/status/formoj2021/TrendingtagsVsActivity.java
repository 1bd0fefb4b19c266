/*
 * Shows the server's trending tags as a one-column list, optionally mixed with ads, and opens a
 * video list for the tapped tag. onCreate sets up the toolbar and list, starts LoadTagsTask, then
 * wraps TrendingTagAdapter in an ad adapter chosen from static settings on SplashLaunchActivity.
 * The task's Retrofit callback turns each TagItem into a CategoryItem2, appends it to items (the
 * list the adapter was built on) and refreshes the adapter. Taps reach CategoryClickListener,
 * which builds the intent and uses an open counter shared with MainNewVsActivity to pick the ad
 * path or a direct start.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.admobads.AdRecyclerAdapter;

import app.fbads.NativeAdAdapter;

import app.jokes.ui.TrendingTagAdapter;

import app.model.CategoryItem2;
import app.model.TagItem;
import app.model.TagsResponse;

import app.api.PrefsHelper;

import app.data.ApiService;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class TrendingtagsVsActivity extends AppCompatActivity {
    public LottieAnimationView loadingView;
    /**
     * Raw tags from the latest response; cleared at the start of every response before being
     * refilled.
     */
    public List<TagItem> tags = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public TrendingTagAdapter adapter;
    /**
     * Backing list of the adapter; responses only append to it, they never clear it.
     */
    public List<CategoryItem2> items = new ArrayList<>();
    /**
     * Despite the name, ScrollListener stores the layout manager's item count here, not a
     * position.
     */
    public int lastVisiblePosition;
    /**
     * isFirstPage and lastLoadedPosition change at most once, on the first scroll that sees more
     * than lastLoadedPosition items.
     */
    public boolean isFirstPage = true;
    public int lastLoadedPosition = 1;

    @Override
    public void onBackPressed() {
        // Finishes without calling super.onBackPressed, then hands off to BackPressHandler.handle.
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vsactivity_trending_tags);
        SplashLaunchActivity.showInterstitial(this);
        SplashLaunchActivity.loadBanner(TrendingtagsVsActivity.this, (RelativeLayout) findViewById(R.id.native_background),
                (RelativeLayout) findViewById(R.id.nativeAdContainer), (ImageView) findViewById(R.id.nativeAdIcon));


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Popular #Tags");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorwhite));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tagsRecycler);
        loadingView = (LottieAnimationView) findViewById(R.id.loadingView);
        RecyclerView adrecyclerView = (RecyclerView) findViewById(R.id.tagsad);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(TrendingtagsVsActivity.this, 2);
        // A one-span grid lays out as a single vertical column; the field is typed
        // LinearLayoutManager, which GridLayoutManager extends, and ScrollListener reads its item
        // count.
        this.layoutManager = new GridLayoutManager(TrendingtagsVsActivity.this, 1);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs before adapter is assigned, but Retrofit on Android delivers callbacks on the main
        // thread, which stays busy in onCreate until it returns, so adapter is set when onResponse
        // uses it.
        new LoadTagsTask().execute();
        adapter = new TrendingTagAdapter(TrendingtagsVsActivity.this, items, new CategoryClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Picks the list adapter; for example "web" with an empty AdMob id and a non-empty fb id
        // uses NativeAdAdapter, and a value other than "fb", "admob" or "web" shows the tags with
        // no ad wrapper.
        if (SplashLaunchActivity.websplashadnetwork.equals("fb")){
            if (SplashLaunchActivity.useAdmobRewarded){
                AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, adapter, "custom");
                // The same interval of 5 is passed as the third argument to NativeAdAdapter's
                // builder in the other branches.
                builder.config.interval = 5;
                AdRecyclerAdapter adMobAdapter = builder.build();
                recyclerView.setAdapter(adMobAdapter);
            }else {
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId,adapter,5).build();
                recyclerView.setAdapter(nativeAdAdapter);
            }
        }else if (SplashLaunchActivity.websplashadnetwork.equals("admob"))
        {
            AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, adapter, "custom");
            builder.config.interval = 5;
            AdRecyclerAdapter adMobAdapter = builder.build();
            recyclerView.setAdapter(adMobAdapter);
        }else if (SplashLaunchActivity.websplashadnetwork.equals("web")){
            if (!TextUtils.isEmpty(SplashLaunchActivity.admobRewardedId)){
                AdRecyclerAdapter.AdRecyclerBuilder builder = AdRecyclerAdapter.AdRecyclerBuilder.create(SplashLaunchActivity.admobRewardedId, adapter, "custom");
                builder.config.interval = 5;
                AdRecyclerAdapter adMobAdapter = builder.build();
                recyclerView.setAdapter(adMobAdapter);
            }else if (!TextUtils.isEmpty(SplashLaunchActivity.fbRewardedId)){
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.NativeAdBuilder.create(SplashLaunchActivity.fbRewardedId,adapter,5).build();
                recyclerView.setAdapter(nativeAdAdapter);
            }else {

                recyclerView.setAdapter(adapter);
            }

        }else {
            recyclerView.setAdapter(adapter);
        }
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        // The home case still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    class ScrollListener extends RecyclerView.OnScrollListener {


        public ScrollListener() {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Example: if the first scroll sees 12 items, 12 is greater than 1, so isFirstPage
            // becomes false and lastLoadedPosition becomes 12; later scrolls only update
            // lastVisiblePosition.
            lastVisiblePosition = layoutManager.getItemCount();
            if (isFirstPage){
                if (lastVisiblePosition>lastLoadedPosition){
                    isFirstPage = false;
                    lastLoadedPosition = lastVisiblePosition;
                }
            }

        }


    }

    public class CategoryClickListener implements TrendingTagAdapter.TrendingTagClickListener {
        @Override
        public void onItemClick(CategoryItem2 item) {
            Intent intent = new Intent(TrendingtagsVsActivity.this, CategoryVsVideoActivity.class);
            // CategoryType is a String extra and CategoryID an int extra, so the receiving screen
            // must read each with the matching getter.
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", item.id.intValue());
            intent.putExtra("CategoryName", item.name);
            // Every fourth opening goes through the ad screen
            if (MainNewVsActivity.itemOpenCount % 4 == 0) {
                // itemOpenCount is a static counter shared with MainNewVsActivity and is raised in
                // both branches, so the count carries across screens. Values 0 and 4 go through
                // the ad; 1, 2 and 3 open directly.
                MainNewVsActivity.itemOpenCount++;
                SplashLaunchActivity.openWithAd(TrendingtagsVsActivity.this, intent);
            } else {
                MainNewVsActivity.itemOpenCount++;
                startActivity(intent);
            }
        }

    }


    @SuppressLint("StaticFieldLeak")
    private class LoadTagsTask extends AsyncTask<String, Void, Void> {
        public LoadTagsTask() {

        }

        @Override
        public void onPreExecute() {
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String... strings) {
            // enqueue returns at once, so the background step finishes immediately; the loading
            // animation stays visible until one of the TagsCallback methods hides it.
            PrefsHelper.getApiClient(TrendingtagsVsActivity.this).create(ApiService.class).getTrending(PrefsHelper.getToken(TrendingtagsVsActivity.this)).enqueue(new TagsCallback());
            return null;
        }

        class TagsCallback implements Callback<TagsResponse> {
            public TagsCallback() {

            }

            @Override
            public void onFailure(Call<TagsResponse> call, Throwable t) {
                // Called for network-level failures; the loader is hidden so the screen does not
                // spin forever.
                Toast.makeText(TrendingtagsVsActivity.this, "Server Not Connected", Toast.LENGTH_LONG).show();
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<TagsResponse> call, Response<TagsResponse> response) {
                loadingView.setVisibility(View.GONE);
                if (tags != null) {
                    tags.clear();
                }
                // Only status 1 with a non-null tag list counts as success; any other body shows
                // the retry toast and leaves items unchanged.
                if (response.body().status == 1 && response.body().tags != null) {
                    tags.addAll(response.body().tags);
                    for (int i = 0; i < tags.size(); i++) {
                        CategoryItem2 item = new CategoryItem2();
                        // The id is converted to the Integer field that CategoryClickListener
                        // later reads with intValue().
                        item.id = Integer.valueOf(tags.get(i).id);
                        item.label = tags.get(i).label;
                        item.name = tags.get(i).name;
                        Integer.valueOf(tags.get(i).count);
                        items.add(item);
                    }
                    // Notifies the inner TrendingTagAdapter, whose backing list items has just
                    // grown.
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(TrendingtagsVsActivity.this, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
