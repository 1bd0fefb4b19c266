package app.videolist;

import prefs.PrefsHelper;

import app.data.ApiService;
import app.data.DisplayUtils;

import android.view.View;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Reloads the video list from the start whenever a spinner entry is picked.
 */
public class SpinnerItemSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final VideoListFragment fragment;

    public SpinnerItemSelectListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        VideoListFragment.RefreshListener refreshListener = fragment.new RefreshListener();

        // When offline, only the refresh indicator stops and a toast appears; the current list
        // stays.
        if (DisplayUtils.isNetworkAvailable(fragment.context)) {


            if (fragment.swipeRefreshLayout.c()) {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
            if (fragment.relatedVideos != null) {
                fragment.relatedVideos.clear();
            }

            // Page, offset and items are reset together so the new request starts from the
            // beginning; the list is empty until the response arrives.
            fragment.page = 1;
            fragment.items.clear();
            fragment.adapter.a.b();
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.offset = 0;
            ApiService service = PrefsHelper.getApiClient(fragment.context).a(ApiService.class);
            // Sends the entry at the spinner's selected index, turned into a string.
            service.getVideos(PrefsHelper.getUserId(fragment.context),
                    String.valueOf(fragment.spinner.getItems().get(fragment.spinner.getSelectedIndex())), fragment.offset)
                    .a(refreshListener.new VideoCallback());
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(fragment.context, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }
}
