package com.garterix.studentgroup.weight.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout as the content of a PullToRefreshLayout; whether it may be pulled is asked
 * of the listener that knows its collapsing parts (the screen), or else of its own scrolling.
 */
public class PullableCoordinatorLayout extends CoordinatorLayout implements Pullable {

    private Pullable pullableListener;

    public PullableCoordinatorLayout(Context context) {
        super(context);
    }

    public PullableCoordinatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableCoordinatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPullableListener(Pullable pullableListener) {
        this.pullableListener = pullableListener;
    }

    @Override
    public boolean canPullDown() {
        return pullableListener != null ? pullableListener.canPullDown() : !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return pullableListener != null ? pullableListener.canPullUp() : !canScrollVertically(1);
    }
}
