/*
 * ArrayAdapter that binds each GridItem's categoryName into R.id.grid_text of a cell inflated from
 * layoutRes.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.ArrayList;

/**
 * Status category grid: one cell of the given layout per GridItem, showing its name.
 */
public class VideoGridAdapter extends ArrayAdapter<GridItem> {

    public final int layoutRes;

    public VideoGridAdapter(Context context, int layoutRes, ArrayList<GridItem> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only its text is replaced. New cells are
        // inflated against parent without attaching, so the grid's layout params apply while the
        // adapter view adds the cell itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.grid_text)).setText(getItem(position).categoryName);
        return convertView;
    }
}
