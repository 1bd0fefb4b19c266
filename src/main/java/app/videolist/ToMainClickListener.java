/*
 * Replaces the fragment's host activity with MainNewVsActivity.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

public class ToMainClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;

    public ToMainClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // finish only schedules the activity's end, so the fragment can still start the next
        // activity on the following line.
        this.fragment.getActivity().finish();
        this.fragment.startActivity(new Intent(this.fragment.getContext(), MainNewVsActivity.class));
    }
}
