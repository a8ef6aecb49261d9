/*
 * A RecyclerView paired with an optional empty view. An observer registered on the current adapter
 * recounts its items after each change, insertion or removal, then shows either the list or the
 * empty view, never both.
 */
package com.garterix.studentgroup.weight.plmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that gives its place to an empty view while its adapter has no items.
 */
public class EmptyViewRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * The observer is shared across adapters; item range changes and moves are not handled because
     * they leave the count unchanged.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering first stops a replaced adapter from still toggling visibility through the
        // shared observer.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Checked at once so the right view shows before any change arrives, including when the
        // new adapter is already empty.
        checkIfEmpty();
    }

    public void setmEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // Setting the empty view after the adapter is the other order that works.
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Nothing is toggled until both an empty view and an adapter exist.
        if (mEmptyView == null || getAdapter() == null) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
