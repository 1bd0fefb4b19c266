/*
 * Shows two lists fetched from the server: a single-column list of video categories and a
 * horizontal strip of tags. Tapping an entry in either list opens CategoryVsVideoActivity.
 * onCreateView starts two AsyncTasks whose doInBackground only enqueues a Retrofit call. The
 * callbacks then clear and refill the shared lists and notify the adapters built over them.
 * Depending on static settings in SplashLaunchActivity, the category adapter may be wrapped in an
 * AdMob or Facebook ad adapter. Both click listeners use the static
 * MainNewVsActivity.itemOpenCount, which other screens also use, to decide when to open through an
 * ad.
 */
package app.videolist;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.admobads.AdRecyclerAdapter;

import app.fbads.NativeAdAdapter;

import app.model.CategoryItem;
import app.model.CategoryListResponse;
import app.model.VideoCategory;
import app.model.RawCategory;
import app.model.TagItem;
import app.model.TagListResponse;

import app.api.PrefsHelper;

import com.google.gson.Gson;

import app.data.ApiService;

import app.jokes.ui.CategoryAdapter;
import app.jokes.ui.CategoryAdapter2;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.vid.hot.status.formoj2021.CategoryVsVideoActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends Fragment {
    /**
     * Host activity, captured in onCreate, which runs before onCreateView. The layout managers,
     * adapters, intents, API client and toasts all use it as their context.
     */
    public Activity activity;
    public CategoryAdapter categoryGridAdapter;
    /**
     * Server entries from the last category response, converted one by one into categories.
     */
    public List<RawCategory> rawCategories = new ArrayList<>();

    //List of Category
    public List<VideoCategory> categories = new ArrayList<>();
    /**
     * Tag entries shown in the horizontal strip. The same list object is handed to
     * subCategoryAdapter and refilled from rawSubCategories on each successful tags response.
     */
    public List<CategoryItem> subCategories = new ArrayList<>();

    public CategoryAdapter2 subCategoryAdapter;
    public List<TagItem> rawSubCategories = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        getContext();
        // Both requests start before the adapters below are assigned. Their callbacks call
        // notifyDataSetChanged on categoryGridAdapter and subCategoryAdapter, so those fields must
        // be set before any response is handled.
        new CategoryTask(null).execute();

        new SubCategoryTask(null).execute();

        RecyclerView recyclerViewSub = view.findViewById(R.id.list_sub);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single-column vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        final GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        categoryGridAdapter = new CategoryAdapter(activity, categories, new CategoryClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter depends on the network setting. With "fb", the AdMob wrapper is used if
        // useAdmobRewarded is set, otherwise the Facebook native wrapper. "admob" always uses the
        // AdMob wrapper. "web" uses whichever id is non-empty, AdMob first. Any other value, or
        // "web" with both ids empty, shows the plain adapter. Every wrapper gets
        // categoryGridAdapter as its inner adapter.
        if (SplashLaunchActivity.websplashadnetwork.equals("fb")) {
            if (SplashLaunchActivity.useAdmobRewarded) {

                AdRecyclerAdapter.AdRecyclerBuilder adRecyclerBuilder = AdRecyclerAdapter.AdRecyclerBuilder.create(
                        SplashLaunchActivity.admobRewardedId, categoryGridAdapter, "custom");
                // Interval parameter for the AdMob wrapper. The Facebook builder receives the same
                // 5 as its third argument.
                adRecyclerBuilder.params.interval = 5;
                recyclerView.setAdapter(adRecyclerBuilder.build());


            } else {
                NativeAdAdapter.NativeAdBuilder nativeAdBuilder = NativeAdAdapter.NativeAdBuilder.create(
                        SplashLaunchActivity.fbRewardedId, categoryGridAdapter, 5);
                recyclerView.setAdapter(nativeAdBuilder.build());
            }
        } else if (SplashLaunchActivity.websplashadnetwork.equals("admob")) {

            AdRecyclerAdapter.AdRecyclerBuilder adRecyclerBuilder = AdRecyclerAdapter.AdRecyclerBuilder.create(
                    SplashLaunchActivity.admobRewardedId, categoryGridAdapter, "custom");
            adRecyclerBuilder.params.interval = 5;
            recyclerView.setAdapter(adRecyclerBuilder.build());

        } else if (SplashLaunchActivity.websplashadnetwork.equals("web")) {

            // TextUtils.isEmpty treats null and "" alike, so an unset id falls through to the next
            // option.
            if (!TextUtils.isEmpty(SplashLaunchActivity.admobRewardedId)) {
                AdRecyclerAdapter.AdRecyclerBuilder adRecyclerBuilder = AdRecyclerAdapter.AdRecyclerBuilder.create(
                        SplashLaunchActivity.admobRewardedId, categoryGridAdapter, "custom");
                adRecyclerBuilder.params.interval = 5;
                recyclerView.setAdapter(adRecyclerBuilder.build());
            } else if (!TextUtils.isEmpty(SplashLaunchActivity.fbRewardedId)) {
                NativeAdAdapter.NativeAdBuilder nativeAdBuilder = NativeAdAdapter.NativeAdBuilder.create(
                        SplashLaunchActivity.fbRewardedId, categoryGridAdapter, 5);
                recyclerView.setAdapter(nativeAdBuilder.build());
            } else {
                recyclerView.setAdapter(categoryGridAdapter);
            }


        } else {
            recyclerView.setAdapter(categoryGridAdapter);
        }

        // Tags scroll horizontally in one row, unlike the category list above.
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        subCategoryAdapter = new CategoryAdapter2(activity, subCategories, new SubCategoryClickListener());
        recyclerViewSub.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSub.setAdapter(subCategoryAdapter);
        return view;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, since everything built there reads this field.
        activity = getActivity();
    }


    /**
     * Opens CategoryVsVideoActivity with CategoryType "1" plus the category's categoryId and name.
     */
    public class CategoryClickListener implements CategoryAdapter.ItemClickCallback {
        @Override
        public void onCategoryClick(VideoCategory category) {

            Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "1");
            intent.putExtra("CategoryID", category.categoryId);
            intent.putExtra("CategoryName", category.name);
            // every fourth click opens the screen through an ad
            if (MainNewVsActivity.itemOpenCount % 4 == 0) {
                // The counter is static and is also advanced by the tag listener and by
                // SubCategoryItemClickListener, so the ad cadence spans all three. For example,
                // values 0 and 4 go through openWithAd while 1, 2 and 3 open directly. The counter
                // is advanced on both paths, before the activity starts.
                MainNewVsActivity.itemOpenCount = MainNewVsActivity.itemOpenCount + 1;
                SplashLaunchActivity.openWithAd(CategoryListFragment.this.getActivity(), intent);

            } else {
                MainNewVsActivity.itemOpenCount = MainNewVsActivity.itemOpenCount + 1;
                CategoryListFragment.this.startActivity(intent);
            }
        }
    }

    /**
     * Same flow as CategoryClickListener, but for tags: CategoryType "3" with the tag's id and
     * name.
     */
    class SubCategoryClickListener implements CategoryAdapter2.CategoryClickListener {

        public SubCategoryClickListener() {}

        @Override
        public void onCategoryClick(CategoryItem p) {
            Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", p.id);
            intent.putExtra("CategoryName", p.name);
            if (MainNewVsActivity.itemOpenCount % 4 == 0) {
                MainNewVsActivity.itemOpenCount = MainNewVsActivity.itemOpenCount + 1;
                SplashLaunchActivity.openWithAd(CategoryListFragment.this.getActivity(), intent);

            } else {
                MainNewVsActivity.itemOpenCount = MainNewVsActivity.itemOpenCount + 1;
                CategoryListFragment.this.startActivity(intent);
            }
        }
    }

    /**
     * Loads categories. doInBackground only enqueues the call and returns null right away. The
     * result is handled in CategoryCallback, not in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoryTask extends AsyncTask<String, Integer, String> {

        public CategoryTask(Placeholder placeholder) {}

        @Override
        protected String doInBackground(String... strings) {

            // The client is built from the host activity for each load, and the stored token is
            // sent with the request.
            ApiService service = PrefsHelper.getApiClient(activity).create(ApiService.class);
            Call<CategoryListResponse> call = service.getCategories(PrefsHelper.getToken(activity));
            call.enqueue(new CategoryCallback());

            return null;
        }

        class CategoryCallback implements Callback<CategoryListResponse> {

            public CategoryCallback() {}

            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                // The list is emptied and the adapter notified before the response is checked. A
                // rejected response therefore leaves the grid empty, with the toast below.
                if (categories != null) {
                    categories.clear();
                    categoryGridAdapter.notifyDataSetChanged();

                }

                rawCategories.clear();
                Log.e("TAG", "onResponse123: " + new Gson().toJson(response.body()));

                // Only status 1 with non-null data counts as success. A null body, any other
                // status or null data goes to the toast branch.
                if (response.body() != null && response.body().status == 1 && response.body().data != null) {
                    Log.d("categorydata", "size=" + rawCategories.size());
                    rawCategories.addAll(response.body().data);

                    // One VideoCategory per raw entry, in server order; the numeric id becomes a
                    // string, e.g. 7 becomes "7".
                    for (int i = 0; i < rawCategories.size(); i++) {
                        VideoCategory category = new VideoCategory();
                        category.categoryId = rawCategories.get(i).categoryId;
                        category.image = rawCategories.get(i).image;
                        category.name = rawCategories.get(i).name;
                        category.id = String.valueOf(rawCategories.get(i).id);
                        categories.add(category);

                    }
                    categoryGridAdapter.notifyDataSetChanged();

                } else {

                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                // Nothing is cleared on this path, so the categories shown before stay on screen.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Loads tags the same way CategoryTask loads categories, through getTags and
     * SubCategoryCallback.
     */
    @SuppressLint("StaticFieldLeak")
    private class SubCategoryTask extends AsyncTask<String, Integer, String> {

        public SubCategoryTask(Placeholder placeholder) {}

        @Override
        protected String doInBackground(String... strings) {

            ApiService service = PrefsHelper.getApiClient(activity).create(ApiService.class);
            Call<TagListResponse> call = service.getTags(PrefsHelper.getToken(activity));
            call.enqueue(new SubCategoryCallback());

            return null;
        }

        class SubCategoryCallback implements Callback<TagListResponse> {

            public SubCategoryCallback() {}

            @Override
            public void onResponse(Call<TagListResponse> call, Response<TagListResponse> response) {
                // When response.isSuccessful() is false the tag list keeps its old content and no message is
                // shown.
                if (response.isSuccessful()) {
                    if (subCategories != null) {
                        subCategories.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                    }
                    rawSubCategories.clear();
                    // Within a successful HTTP response, status 1 with non-null data refills the
                    // strip. Otherwise the strip stays empty after the clear above and a toast is
                    // shown.
                    if (response.body().status == 1 && response.body().data != null) {
                        rawSubCategories.addAll(response.body().data);

                        // One CategoryItem per tag, copying only the id and name.
                        for (int i = 0; i < rawSubCategories.size(); i++) {
                            CategoryItem category = new CategoryItem();
                            category.id = rawSubCategories.get(i).id;
                            String model = rawSubCategories.get(i).image;
                            category.name = rawSubCategories.get(i).name;
                            String brand = rawSubCategories.get(i).description;
                            subCategories.add(category);

                        }
                        subCategoryAdapter.notifyDataSetChanged();

                    } else
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TagListResponse> call, Throwable t) {
                // Nothing is cleared on failure, so the tags shown before stay on screen.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

}
