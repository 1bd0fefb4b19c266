/*
 * Fragment that builds its list in onCreateView. It opens the status database, concatenates
 * getItemsByCategory for every category in the order getItems returns them, and shows the result
 * in a RecyclerView created in code.
 */
package app.videolist;

import app.jokes.ui.MixedFeedAdapter;
import app.listeners.StatusDbHelper;
import app.listeners.GridItem;
import app.model.VideoItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The "Status" tab: every status of the local database, category by category, in MixedFeedAdapter.
 */
public class StatusFragment extends Fragment {
    public ArrayList<VideoItem> items;
    public StatusDbHelper loader;
    public RecyclerView recyclerView;
    public MixedFeedAdapter adapter;

    public StatusFragment() {
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        loader = new StatusDbHelper(getContext());
        loader.initialize();
        // onCreateView runs again whenever the view is recreated on the same fragment instance, so
        // the list is cleared first; without this every status would appear twice.
        items.clear();
        for (GridItem category : loader.getItems()) {
            // An empty suffix adds no LIMIT, so every status of the category is added.
            items.addAll(loader.getItemsByCategory(category.category, ""));
        }
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MixedFeedAdapter(getActivity(), items, getActivity());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
