/*
 * Lists the VideoItem rows of one category from StatusDbHelper in a RecyclerView. It loads up to
 * ten rows on creation and appends ten more each time scrolling brings the last visible row within
 * six of the end. The jokes list is shared: the adapter displays it, and the scroll listener grows
 * it and then calls notifyDataSetChanged. The intent extra "category" selects the rows and
 * "categoryname" becomes the toolbar title. The database helper stays open from onCreate until
 * onDestroy.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.data.DisplayUtils;
import app.jokes.ui.JokesAdapter;
import app.listeners.StatusDbHelper;
import app.model.VideoItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

import animators.FadeItemAnimator;

public class CategoryVsJokeActivity extends AppCompatActivity {


    /**
     * visibleThreshold is how many rows before the end a further page is fetched.
     */
    public int lastVisibleItem, visibleThreshold = 6, totalItemCount, pageOffset = 0;
    public Activity activity;
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public LinearLayoutManager layoutManager;
    private final ArrayList<VideoItem> filterList = new ArrayList<VideoItem>();
    ArrayList<VideoItem> displayList = new ArrayList<VideoItem>();
    /**
     * The adapter holds this same list instance, so appending to it and notifying is how new rows
     * appear.
     */
    public ArrayList<VideoItem> jokes;
    ArrayList<HashMap<String, String>> maplist = new ArrayList<>();
    public LottieAnimationView loadingView;
    public StatusDbHelper jokeDatabase;
    public JokesAdapter jokeAdapter;


    /**
     * Created here, before onCreate, so the adapter never receives a null list.
     */
    public CategoryVsJokeActivity() {
        jokes = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Unlike the other screens, this one finishes first and then calls the handler.
        finish();
        BackPressHandler.handle();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_vs_joke_activity);


        Intent intent = getIntent();
        jokeDatabase = new StatusDbHelper(getApplicationContext());
        // initialize() runs before the first getItemsByCategory call below.
        jokeDatabase.initialize();
        String start = getIntent().getExtras().getString("categoryname");
        // Later fetches ask for the next ten rows after those already listed.
        String order = " LIMIT 10";


        // The first page has no offset, so it holds at most ten rows.
        ArrayList<VideoItem> filterList = jokeDatabase.getItemsByCategory(getIntent().getExtras().getString("category"), order);

        emptyLayout = findViewById(R.id.layout_empty);

        // With no rows, layout_empty is shown and the adapter starts with an empty list.
        if (filterList.size() > 0) {
            for (VideoItem jks : filterList) {
                jokes.add(jks);

            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        Toolbar toolbar = findViewById(R.id.chat_toolbar);
        toolbar.setTitle(start);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhiteOverlay));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24px);
        }

        recyclerView = findViewById(R.id.jokes_recycler);
        loadingView = findViewById(R.id.loader);
        LottieAnimationView pBar = findViewById(R.id.loading);
        layoutManager = new GridLayoutManager(activity, 1);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The scroll listener relies on this field being a LinearLayoutManager for
        // findLastVisibleItemPosition.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        jokeAdapter = new JokesAdapter(getApplicationContext(), jokes, this);
        // RecyclerView throws IllegalStateException if stable ids change after observers are
        // registered, so this must come before setAdapter.
        jokeAdapter.setHasStableIds(true);
        recyclerView.setItemAnimator(new FadeItemAnimator());
        recyclerView.setAdapter(jokeAdapter);
        recyclerView.addOnScrollListener(new CategoryScrollListener());

    }

    // Appends more items from the database when the list scrolls near its end
    class CategoryScrollListener extends RecyclerView.OnScrollListener {
        public CategoryScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: with 10 rows and row 4 last visible, 10 <= 4 + 6 holds and a page loads;
            // with row 3 last visible, 10 <= 9 fails and nothing happens.
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                // Without a network the fetch is skipped: a toast is shown and the loader is
                // hidden.
                if (DisplayUtils.isNetworkAvailable(CategoryVsJokeActivity.this)) {
                    pageOffset = pageOffset + 50;
                    // The offset binds to the current size, so after 10 rows the query asks for
                    // LIMIT 10,10, which is rows 11 to 20.
                    ArrayList<VideoItem> filterList = jokeDatabase.getItemsByCategory(getIntent().getExtras().getString("category"), " LIMIT ?,10", String.valueOf(jokes.size()));
                    if (filterList.size() > 0) {
                        for (VideoItem jks : filterList) {
                            jokes.add(jks);

                        }
                    }
                    // This runs even when the query added nothing, and that happens on every
                    // scroll event within the threshold once the category is exhausted.
                    jokeAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CategoryVsJokeActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                    loadingView.setVisibility(View.GONE);
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        // The helper is closed before the superclass teardown.
        jokeDatabase.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here and finishes the screen; the
            // superclass handler still runs afterward.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
