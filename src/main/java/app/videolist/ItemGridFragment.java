/*
 * Fills a GridView from the local StatusDbHelper. onCreateView creates and initializes a helper,
 * copies its items into the items list, and builds a VideoGridAdapter over that list using the
 * host activity. SubCategoryItemClickListener reads the same list by position, so its order must
 * match what the grid shows.
 */
package app.videolist;

import app.listeners.StatusDbHelper;
import app.listeners.GridItem;
import app.listeners.VideoGridAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.ArrayList;

/**
 * Grid of items supplied by StatusDbHelper; clicks go to SubCategoryItemClickListener.
 */
public class ItemGridFragment extends Fragment {
    public VideoGridAdapter adapter;
    /**
     * Created in the constructor, so it outlives view re-creation and is refilled in onCreateView.
     */
    public ArrayList<GridItem> items;
    public StatusDbHelper loader;
    public GridView gridView;
    public LottieAnimationView loadingView;
    public Activity activity;

    public ItemGridFragment() {
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.fragment_category, container, false);
        loader = new StatusDbHelper(getContext());
        // initialize is called before getItems, and both run synchronously here. The loading view
        // is therefore hidden again before the view is returned.
        loader.initialize();
        RelativeLayout baseLayout = inf.findViewById(R.id.relative);
        loadingView = inf.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        items.clear(); // a view made again (back from the back stack) lists them once
        for (final GridItem item : loader.getItems()) {
            items.add(item);
        }
        loadingView.setVisibility(View.GONE);
        adapter = new VideoGridAdapter(activity, R.layout.gridview, items);
        gridView = inf.findViewById(R.id.gridView);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SubCategoryItemClickListener(this));
        return inf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView, which passes it to the adapter.
        activity = getActivity();
    }
}
