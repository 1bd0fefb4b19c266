/*
 * Inflates every layout named in LAYOUTS inside a bare Robolectric AppCompatActivity and checks
 * that the views at the listed ids are instances of the listed classes. Each spec is split on "|":
 * the first part is the layout name, looked up with getIdentifier, and each later part is
 * "Class:id,id", whose class goes through type() and ALIASES before the isInstance check. After
 * the layouts, three Lottie JSON assets are parsed synchronously, so a broken animation file fails
 * here too.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each layout inflates, with the view classes that the code casts its ids to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    // layout|Class:id,id|... (no id: the root)
    private static final String[] LAYOUTS = {
        "activity_splash_launch|com.wang.avi.AVLoadingIndicatorView:avi",
        "native_ad_layout|com.google.android.gms.ads.formats.UnifiedNativeAdView:|com.google.android.gms.ads.formats.MediaView:ad_media",
        "activity_main_new_vs|androidx.drawerlayout.widget.DrawerLayout:drawerLayout|TB:tool|androidx.viewpager.widget.ViewPager:view_pager"
            + "|com.google.android.material.tabs.TabLayout:tabs|com.google.android.material.navigation.NavigationView:navigationView",
        "exit_dialog_vs|LO:lottie",
        "activity_category|TB:my_toolbar|RV:category_recyclerView|LO:category_loading,paging_loading",
        "activity_fb_ads|SH:shimmer_container_native|GIF:gif_image,gif_image1"
            + "|androidx.appcompat.widget.AppCompatButton:category_button,search_button,myStatus_button",
        "popup_menu_layout",
        "exit_app_dialog|SH:shimmer_view_container|IV:noads,rl_no_ad_native|RL:ll_load_ads|GIF:magoj_en_gif,magoj_gi_gif",
        "thank_you_for_rating|SH:shimmer_view_container|IV:rl_no_ad_native|RL:ll_load_ads",
        "category_vs_joke_activity|TB:chat_toolbar|RV:jokes_recycler|LO:loader,loading",
        "activity_joke_details_vs",
        "activity_swipe_cards_vs|link.fls.swipestack.SwipeStack:swipeStack",
        "layout_quote|androidx.cardview.widget.CardView:card_view",
        "vsactivity_trending_tags|TB:toolbar|RV:tagsRecycler,tagsad|LO:loadingView",
        "layout_tag_item", "layout_category_item", "item_category", "item_joke", "layout_feed_item2", "layout_video_item", "ui_video_item",
        "video_adview", "videolist_adview", "gridview", "vswidget_item_row_noimage", "versionupdate", "imageloading_animation",
        "fragment_video_vs|RV:labelRecycler,videoRecycler|com.jaredrummler.materialspinner.MaterialSpinner:categorySpinner|LO:loadingView"
            + "|androidx.swiperefreshlayout.widget.SwipeRefreshLayout:swipeRefresh"
            + "|com.google.android.material.floatingactionbutton.FloatingActionButton:floatingActionButton",
        "fragment_category_list|RV:list,list_sub", "fragment_category|GridView:gridView|LO:loadingView",
        "activity_watch_video|com.devbrackets.android.exomedia.ui.widget.VideoView:video_view|LO:animation_view,animation_view_paging"
            + "|RV:related_recycler,related_tags_recycler|TB:watch_toolbar"
            + "|com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar:download_progress",
        "dialog_rate_app|LO:animation_view", "dialog_share_app|LO:animation_view",
    };

    /**
     * Short class keys used in LAYOUTS. A key not in the map passes through unchanged, so full
     * names such as "androidx.cardview.widget.CardView" work as written.
     */
    private static final Map<String, String> ALIASES = Map.of("RL", "RelativeLayout", "IV", "ImageView",
            "TB", "androidx.appcompat.widget.Toolbar", "RV", "androidx.recyclerview.widget.RecyclerView",
            "LO", "com.airbnb.lottie.LottieAnimationView", "SH", "com.facebook.shimmer.ShimmerFrameLayout",
            "GIF", "pl.droidsonroids.gif.GifImageView");

    private static Class<?> type(String name) throws ClassNotFoundException {
        name = ALIASES.getOrDefault(name, name);
        // A name without a dot is taken as a framework widget: "RL" becomes "RelativeLayout" and
        // then android.widget.RelativeLayout, and "GridView" becomes android.widget.GridView. A
        // class missing from the test classpath throws ClassNotFoundException and fails the test.
        return Class.forName(name.contains(".") ? name : "android.widget." + name);
    }

    @Test
    public void everyLayoutHoldsTheViewsTheCodeCasts() throws Exception {
        // The activity only lends its resources and inflater; setup() runs it to resumed so both
        // are ready, and no layout of its own is set.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Resources res = activity.getResources();
        for (String spec : LAYOUTS) {
            String[] parts = spec.split("\\|");
            // An unknown layout name gives identifier 0, which makes inflate throw, so a renamed
            // layout fails here. A null parent means the views are built without being attached
            // anywhere.
            View root = activity.getLayoutInflater().inflate(res.getIdentifier(parts[0], "layout", activity.getPackageName()), null);
            // A spec with only a layout name, such as "popup_menu_layout", skips this loop and is
            // only checked for inflating.
            for (int i = 1; i < parts.length; i++) {
                // The -1 limit keeps a trailing empty string, so "UnifiedNativeAdView:" yields the
                // id "" that selects the root; without it kind[1] would not exist.
                String[] kind = parts[i].split(":", -1);
                for (String id : kind[1].split(",")) {
                    View view = id.isEmpty() ? root : root.findViewById(res.getIdentifier(id, "id", activity.getPackageName()));
                    // An unknown id gives 0, findViewById returns null and isInstance(null) is
                    // false, so the failure message reads, for example, "native_ad_layout/ad_media
                    // is null".
                    assertTrue(parts[0] + "/" + id + " is " + view, type(kind[0]).isInstance(view));
                }
            }
        }
        // fromAssetSync returns a result whose value is null when the asset is missing or fails to
        // parse.
        for (String asset : new String[] {"5_stars.json", "share.json", "loader.json"}) {
            assertNotNull(asset, LottieCompositionFactory.fromAssetSync(activity, asset).getValue());
        }
    }
}
