/*
 * Reloads VideoListFragment's videos from page 0 when a category is picked in its spinner, writing
 * straight into the fragment's public paging state and list. Without a network connection it only
 * stops the refresh indicator and shows a toast.
 */
package app.videolist;

import app.api.PrefsHelper;

import app.data.ApiService;
import app.data.DisplayUtils;

import android.view.View;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class SpinnerItemSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final VideoListFragment fragment;

    public SpinnerItemSelectListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        // An inner instance bound to the fragment, needed to create the RefreshCallback that
        // handles the response.
        VideoListFragment.RefreshListener refreshListener = fragment.new RefreshListener();

        if (DisplayUtils.isNetworkAvailable(fragment.activity)) {


            if (fragment.swipeRefresh.isRefreshing()) {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.swipeRefresh.setRefreshing(false);
            }
            if (fragment.thumbs != null) {
                fragment.thumbs.clear();
            }

            // The paging fields are reset before the request, which asks for page 0 of the
            // spinner's selected entry.
            fragment.previousTotal = 1;
            fragment.loadingNextPage = true;
            // Clearing and notifying here removes the previous category's videos while the new
            // page loads.
            fragment.videos.clear();
            fragment.videoAdapter.notifyDataSetChanged();
            fragment.loadingView.setVisibility(View.VISIBLE);
            fragment.pageNumber = 0;
            ApiService service = PrefsHelper.getApiClient(fragment.activity).create(ApiService.class);
            service.getVideos(PrefsHelper.getToken(fragment.activity),
                    String.valueOf(fragment.categorySpinner.getItems().get(fragment.categorySpinner.getSelectedIndex())), fragment.pageNumber)
                    .enqueue(refreshListener.new RefreshCallback());
        } else {
            fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.activity, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }
}
