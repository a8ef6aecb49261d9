/*
 * Stand-in for CenterSnapHelper (com.leochuan), which no registry serves: when a carousel stops
 * scrolling, it scrolls on until the nearest item is at the centre.
 */
package com.leochuan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps only once scrolling goes idle, using the CarouselLayoutManager's offset. Flings are not
 * caught, and other layout managers get no snap.
 */
public class CenterSnapHelper {

    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener snapListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snapToCenter();
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(snapListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(snapListener);
            snapToCenter();
        }
    }

    private void snapToCenter() {
        if (recyclerView.getLayoutManager() instanceof CarouselLayoutManager) {
            int distance = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOffsetToCenter();
            if (distance != 0) {
                recyclerView.smoothScrollBy(distance, 0);
            }
        }
    }
}
