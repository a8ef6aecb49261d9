/*
 * Stand-in for CarouselLayoutManager (com.leochuan), which no registry serves: a horizontal
 * carousel. Items sit one interval apart along a line whose scroll offset is kept in pixels; the
 * item at the centre is drawn full size and on top, its neighbours smaller behind it. Infinite mode
 * wraps the line into a ring; the move speed scales how far a finger drag moves it.
 */
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    /** How much smaller an item one interval away from the centre is drawn. */
    private static final float SIDE_SHRINK = 0.2f;

    private final int itemSpace;
    private float interval = -1;
    private boolean infinite;
    private float moveSpeed = 1f;
    private float offset;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /** The distance between the centres of neighbouring items; subclasses may widen or narrow it. */
    protected float setInterval() {
        return itemSpace;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        requestLayout();
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            offset = 0;
            return;
        }
        if (interval <= 0) {
            interval = Math.max(1f, setInterval());
        }
        if (!infinite) {
            offset = Math.max(0, Math.min(offset, maxOffset(state.getItemCount())));
        }
        layoutItems(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || dx == 0) {
            return 0;
        }
        float move = dx * moveSpeed;
        if (!infinite) {
            move = Math.max(-offset, Math.min(move, maxOffset(getItemCount()) - offset));
        }
        offset += move;
        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler, getItemCount());
        return moveSpeed == 0 ? 0 : Math.round(move / moveSpeed);
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * Math.max(1f, interval);
        requestLayout();
    }

    /** The scroll, in drag pixels, that brings the nearest item to the centre. */
    public int getOffsetToCenter() {
        if (interval <= 0 || moveSpeed == 0) {
            return 0;
        }
        float target = Math.round(offset / interval) * interval;
        return Math.round((target - offset) / moveSpeed);
    }

    private float maxOffset(int count) {
        return (count - 1) * interval;
    }

    /** Lays out every item at its place on the line, the farthest first so the centre one is on top. */
    private void layoutItems(RecyclerView.Recycler recycler, int count) {
        float ring = count * interval;
        List<float[]> places = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float distance = i * interval - offset;
            if (infinite) {
                distance = ((distance % ring) + ring) % ring;
                if (distance > ring / 2) {
                    distance -= ring;
                }
            }
            places.add(new float[]{i, distance});
        }
        Collections.sort(places, (a, b) -> Float.compare(Math.abs(b[1]), Math.abs(a[1])));
        int centreX = getWidth() / 2;
        for (float[] place : places) {
            View child = recycler.getViewForPosition((int) place[0]);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = centreX + Math.round(place[1]) - width / 2;
            int top = (getHeight() - height) / 2;
            layoutDecorated(child, left, top, left + width, top + height);
            float scale = 1f - SIDE_SHRINK * Math.min(1f, Math.abs(place[1]) / interval);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
