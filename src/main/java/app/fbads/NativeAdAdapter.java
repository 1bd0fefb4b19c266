/*
 * Subclass of AdRecyclerAdapter that adds nothing to it, so it forwards rows, ids and change
 * notifications exactly as its parent does. NativeAdBuilder keeps only the adapter, and build
 * wraps it.
 */
package app.fbads;

import androidx.recyclerview.widget.RecyclerView;

import app.admobads.AdRecyclerAdapter;

/**
 * Wraps a list's adapter to place Facebook native ads among its rows, every interval rows. As
 * with AdRecyclerAdapter, no native ad is ever available, so it shows exactly the wrapped
 * adapter's rows and passes its changes on.
 */
public class NativeAdAdapter extends AdRecyclerAdapter {
    public NativeAdAdapter(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }

    public static class NativeAdBuilder {
        /**
         * The adapter that build wraps. Each build call gives a new wrapper over the same adapter,
         * and each wrapper registers its own observer on it.
         */
        public final RecyclerView.Adapter<?> adapter;

        public NativeAdBuilder(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public static NativeAdBuilder create(String placementId, RecyclerView.Adapter<?> adapter, int interval) {
            return new NativeAdBuilder(adapter);
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(adapter);
        }
    }
}
