package com.garterix.studentgroup.weight.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.weight.plmrecyclerview.EmptyViewRecyclerView;

/**
 * An EmptyViewRecyclerView that can be pulled down at its top and up at its end. The listener may
 * forbid pulling down (while something above the list is collapsed); the end of the list is the
 * list's own, and the listener's canPullUp may ask for it.
 */
public class PullableListenerEmptyRecyclerView extends EmptyViewRecyclerView implements Pullable {

    private Pullable pullableListener;

    public PullableListenerEmptyRecyclerView(Context context) {
        super(context);
    }

    public PullableListenerEmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListenerEmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullableListener(Pullable pullableListener) {
        this.pullableListener = pullableListener;
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1) && (pullableListener == null || pullableListener.canPullDown());
    }

    @Override
    public boolean canPullUp() {
        return !canScrollVertically(1);
    }
}
