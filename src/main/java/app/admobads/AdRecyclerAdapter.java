/*
 * Wraps another RecyclerView adapter and forwards everything to it: item count, view types, ids,
 * holder creation and binding all come straight from the wrapped adapter, so positions match one
 * to one. A data observer registered on the wrapped adapter raises each of its change
 * notifications again on this adapter, so a RecyclerView attached here updates when the wrapped
 * list changes. AdRecyclerBuilder gathers the wrapped adapter into a Params object, and build
 * creates the wrapper from it.
 */
package app.admobads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list's adapter to place AdMob native ads among its rows, every params.interval rows.
 * No native ad is ever available (the ad SDK is a stand-in), so the adapter shows exactly the
 * wrapped adapter's rows, with its view types and ids, and passes its changes on.
 */
public class AdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The holder type is erased to ViewHolder so that any holder can be passed through. The cast
     * in the constructor is unchecked, which holds because every holder bound here was created by
     * this same adapter's onCreateViewHolder.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    public AdRecyclerAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // RecyclerView rejects a stable-id change once the adapter has observers, so it is copied
        // here in the constructor, before any RecyclerView attaches.
        setHasStableIds(adapter.hasStableIds());
        // Positions are forwarded unchanged, which is right only because this adapter shows
        // exactly the wrapped rows. Nothing here unregisters the observer.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    /**
     * Holds the settings until build. params and config are the same object, so a change made
     * through either one is seen by build.
     */
    public static class AdRecyclerBuilder {
        public final Params params;
        // The same settings under the name some screens use.
        public final Params config;

        public AdRecyclerBuilder(Params params) {
            this.params = params;
            this.config = params;
        }

        /**
         * Starts a fresh Params holding the adapter. interval stays 0 until a caller sets it.
         */
        public static AdRecyclerBuilder create(String adUnitId, RecyclerView.Adapter<?> adapter, String layout) {
            Params params = new Params();
            params.adapter = adapter;
            return new AdRecyclerBuilder(params);
        }

        public AdRecyclerAdapter build() {
            return new AdRecyclerAdapter(params.adapter);
        }
    }

    /**
     * Mutable settings shared by the builder's two fields.
     */
    public static class Params {
        public RecyclerView.Adapter<?> adapter;
        public int interval;
    }
}
