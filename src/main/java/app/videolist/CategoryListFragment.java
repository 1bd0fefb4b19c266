package app.videolist;

import Cg.G_2;
import Cg.d_2;
import Cg.f_2;

import admobads.AdRecyclerAdapter;

import fbads.NativeAdAdapter;

import model.CategoryItem;
import model.CategoryListResponse;
import model.JokeCategory;
import model.RawCategory;
import model.ServerVideoItem;
import model.TagListResponse;

import prefs.PrefsHelper;

import af.p_2;

import app.data.ApiService;

import app.jokes.ui.CategoryAdapter;
import app.jokes.ui.CategoryAdapter2;

import ba.y_2;

import la.k_2;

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

/**
 * Shows categories in a one-column grid and tags in a horizontal list, both filled from server
 * responses.
 */
public class CategoryListFragment extends y_2 {
    public Activity activity;
    public CategoryAdapter categoryGridAdapter;
    /**
     * Raw server data is kept apart from the display lists; the callbacks rebuild categories and
     * subCategories from it in place.
     */
    public List<RawCategory> rawCategories = new ArrayList<>();

    //List of Category
    public List<JokeCategory> categories = new ArrayList<>();
    public List<CategoryItem> subCategories = new ArrayList<>();

    public CategoryAdapter2 subCategoryAdapter;
    public List<ServerVideoItem> rawSubCategories = new ArrayList<>();

    @Override
    public View a(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        n();
        new CategoryTask(null).execute();

        new SubCategoryTask(null).execute();

        RecyclerView recyclerViewSub = view.findViewById(R.id.list_sub);
        recyclerView.setHasFixedSize(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        final GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new k_2());
        // The grid adapter gets the categories list itself; the callbacks change that list in
        // place and never replace it.
        categoryGridAdapter = new CategoryAdapter(activity, categories, new CategoryClickListener());
        recyclerView.setItemAnimator(new k_2());


        // adNetwork must be non-null. "fb" with useAdmobRewarded still uses the admob ids, "web"
        // tries admob, then fb, then no ads, and any other value shows the plain grid.
        if (SplashLaunchActivity.adNetwork.equals("fb")) {
            if (SplashLaunchActivity.useAdmobRewarded) {

                AdRecyclerAdapter.AdRecyclerBuilder adRecyclerBuilder = AdRecyclerAdapter.AdRecyclerBuilder.create(
                        SplashLaunchActivity.admobRewardedId, categoryGridAdapter, "custom");
                // The same spacing value, 5, as the native-ad branches pass.
                adRecyclerBuilder.params.interval = 5;
                recyclerView.setAdapter(adRecyclerBuilder.build());


            } else {
                NativeAdAdapter.NativeAdBuilder nativeAdBuilder = NativeAdAdapter.NativeAdBuilder.create(
                        SplashLaunchActivity.fbRewardedId, categoryGridAdapter, 5);
                recyclerView.setAdapter(nativeAdBuilder.build());
            }
        } else if (SplashLaunchActivity.adNetwork.equals("admob")) {

            AdRecyclerAdapter.AdRecyclerBuilder adRecyclerBuilder = AdRecyclerAdapter.AdRecyclerBuilder.create(
                    SplashLaunchActivity.admobRewardedId, categoryGridAdapter, "custom");
            adRecyclerBuilder.params.interval = 5;
            recyclerView.setAdapter(adRecyclerBuilder.build());

        } else if (SplashLaunchActivity.adNetwork.equals("web")) {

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

        // Tags scroll sideways in a single row.
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        subCategoryAdapter = new CategoryAdapter2(activity, subCategories, new SubCategoryClickListener());
        recyclerViewSub.setItemAnimator(new k_2());
        recyclerViewSub.setAdapter(subCategoryAdapter);
        return view;


    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // activity is set only here, and the adapters, intents and toasts in this class all read
        // it.
        activity = g();
    }


    /**
     * Category clicks send CategoryType "1" and the server's categoryId, not the local id.
     */
    public class CategoryClickListener implements CategoryAdapter.ItemClickCallback {
        @Override
        public void onItemClick(JokeCategory category) {

            Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "1");
            intent.putExtra("CategoryID", category.categoryId);
            intent.putExtra("CategoryName", category.name);
            // every fourth click opens the screen through an ad
            if (MainNewVsActivity.selectedTab % 4 == 0) {
                // The counter is static and shared with the tag and grid-item listeners, so the
                // count runs across screens. With values 4, 5, 6, 7, the first click goes through
                // an ad and the next three open directly.
                MainNewVsActivity.selectedTab = MainNewVsActivity.selectedTab + 1;
                SplashLaunchActivity.openWithAd(CategoryListFragment.this.g(), intent);

            } else {
                MainNewVsActivity.selectedTab = MainNewVsActivity.selectedTab + 1;
                CategoryListFragment.this.a(intent);
            }
        }
    }

    /**
     * Tag clicks send CategoryType "3" with the tag's id and name.
     */
    class SubCategoryClickListener implements CategoryAdapter2.OnCategoryClickListener {

        public SubCategoryClickListener() {}

        @Override
        public void onCategoryClick(CategoryItem p) {
            Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", p.id);
            intent.putExtra("CategoryName", p.name);
            if (MainNewVsActivity.selectedTab % 4 == 0) {
                MainNewVsActivity.selectedTab = MainNewVsActivity.selectedTab + 1;
                SplashLaunchActivity.openWithAd(CategoryListFragment.this.g(), intent);

            } else {
                MainNewVsActivity.selectedTab = MainNewVsActivity.selectedTab + 1;
                CategoryListFragment.this.a(intent);
            }
        }
    }

    /**
     * doInBackground only issues the request and returns null; results are handled in
     * CategoryCallback, not in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoryTask extends AsyncTask<String, Integer, String> {

        public CategoryTask(Placeholder placeholder) {}

        @Override
        protected String doInBackground(String... strings) {

            // Every request carries the stored user id.
            ApiService service = PrefsHelper.getApiClient(activity).a(ApiService.class);
            d_2<CategoryListResponse> call = service.getCategories(PrefsHelper.getUserId(activity));
            call.a(new CategoryCallback());

            return null;
        }

        class CategoryCallback implements f_2<CategoryListResponse> {

            public CategoryCallback() {}

            @Override
            public void a(d_2<CategoryListResponse> call, G_2<CategoryListResponse> response) {
                if (categories != null) {
                    categories.clear();
                    categoryGridAdapter.a.b();

                }

                // Both lists are emptied before the status is checked, so a bad status leaves the
                // grid empty with a toast.
                rawCategories.clear();
                Log.e("TAG", "onResponse123: " + new p_2().a(response.b));

                // Only status 1 with non-null data counts as success.
                if (response.b.status == 1 && response.b.data != null) {
                    Log.d("categorydata", "size=" + rawCategories.size());
                    rawCategories.addAll(response.b.data);

                    // One JokeCategory per raw entry, in server order; the numeric id becomes a
                    // string, e.g. 7 becomes "7".
                    for (int i = 0; i < rawCategories.size(); i++) {
                        JokeCategory category = new JokeCategory();
                        category.categoryId = rawCategories.get(i).categoryId;
                        category.image = rawCategories.get(i).image;
                        category.name = rawCategories.get(i).name;
                        category.id = String.valueOf(rawCategories.get(i).id);
                        categories.add(category);

                    }
                    categoryGridAdapter.a.b();

                } else {

                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void a(d_2<CategoryListResponse> call, Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    private class SubCategoryTask extends AsyncTask<String, Integer, String> {

        public SubCategoryTask(Placeholder placeholder) {}

        @Override
        protected String doInBackground(String... strings) {

            ApiService service = PrefsHelper.getApiClient(activity).a(ApiService.class);
            d_2<TagListResponse> call = service.getTags(PrefsHelper.getUserId(activity));
            call.a(new SubCategoryCallback());

            return null;
        }

        class SubCategoryCallback implements f_2<TagListResponse> {

            public SubCategoryCallback() {}

            @Override
            public void a(d_2<TagListResponse> call, G_2<TagListResponse> response) {
                // When response.a() is false the tag list keeps its old content and no message is
                // shown.
                if (response.a()) {
                    if (subCategories != null) {
                        subCategories.clear();
                        subCategoryAdapter.a.b();
                    }
                    rawSubCategories.clear();
                    if (response.b.status == 1 && response.b.data != null) {
                        rawSubCategories.addAll(response.b.data);

                        // Only id and name reach the displayed CategoryItem.
                        for (int i = 0; i < rawSubCategories.size(); i++) {
                            CategoryItem category = new CategoryItem();
                            category.id = rawSubCategories.get(i).id;
                            String model = rawSubCategories.get(i).image;
                            category.name = rawSubCategories.get(i).name;
                            String brand = rawSubCategories.get(i).description;
                            subCategories.add(category);

                        }
                        subCategoryAdapter.a.b();

                    } else
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void a(d_2<TagListResponse> call, Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

}
