/*
 * A FrameLayout that drags its content view vertically to reveal a text head above it or a foot
 * below it. onInterceptTouchEvent takes over a move past the touch slop when the content is at its
 * top or bottom edge. onTouchEvent then moves the content by half the finger's travel. On release
 * it either starts a refresh or load and calls the listener, or snaps back. The state field keeps
 * the order: IDLE, then PULLING_DOWN or PULLING_UP, then REFRESHING or LOADING, then DONE for
 * RESULT_SHOW_TIME ms until backToIdle resets it.
 */
package com.garterix.studentgroup.weight.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;

/**
 * Holds one content view (its first child). Pulling the content down past the head's height and
 * letting go refreshes, pulling it up past the foot's height loads more, each only where the
 * content allows it (Pullable, or else where it cannot scroll further). The refresh or load stays
 * shown until refreshFinish or loadmoreFinish reports its result.
 */
public class PullToRefreshLayout extends FrameLayout {

    /**
     * The results of refreshFinish and loadmoreFinish.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * IDLE is the only state in which a new pull can start.
     */
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /**
     * How long a result stays shown before the content goes back.
     */
    private static final long RESULT_SHOW_TIME = 500;

    private TextView headView;
    private TextView footView;
    private View contentView;
    private OnRefreshListener onRefreshListener;

    private int state = IDLE;
    /**
     * The content's current translation in pixels: positive when pulled down, negative when pulled
     * up.
     */
    private float offset;
    /**
     * Where the gesture began; a pull starts only once the finger is more than a touch slop away
     * from here.
     */
    private float downY;
    /**
     * The last finger height used, so each move adds only its own distance.
     */
    private float lastY;
    private final int touchSlop;
    private final int stateHeight;

    /**
     * Runs once a result has been shown and brings everything back to rest.
     */
    private final Runnable backToIdle = new Runnable() {
        @Override
        public void run() {
            state = IDLE;
            moveTo(0);
        }
    };

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This one height serves as the head and foot size, the pull distance needed to trigger,
        // and the offset held while work runs.
        stateHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first child from the layout file. Head and foot are added after
        // it, so they draw over it.
        contentView = getChildAt(0);
        headView = stateView(Gravity.TOP);
        footView = stateView(Gravity.BOTTOM);
        // Places the head one stateHeight above the top edge and the foot one below the bottom
        // edge, where the layout clips them from view.
        moveTo(0);
    }

    private TextView stateView(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColor(R.color.gray_65));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, stateHeight, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * Ends a refresh with its result (SUCCEED or FAIL); without a refresh running it does nothing.
     */
    public void refreshFinish(int refreshResult) {
        if (state != REFRESHING) {
            return;
        }
        // Any result other than SUCCEED is shown as a failure. The content stays shifted so the
        // message is visible.
        headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        showResult();
    }

    /**
     * Ends a load with its result (SUCCEED or FAIL); without a load running it does nothing.
     */
    public void loadmoreFinish(int loadResult) {
        if (state != LOADING) {
            return;
        }
        footView.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        showResult();
    }

    private void showResult() {
        // DONE still blocks new pulls while the message shows. Removing any earlier callback keeps
        // a single reset pending.
        state = DONE;
        removeCallbacks(backToIdle);
        postDelayed(backToIdle, RESULT_SHOW_TIME);
    }

    private boolean canPullDown() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        // Without Pullable, a pull down is allowed once the content cannot scroll further up; with
        // no content there is no pull at all.
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        return contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never intercepted, so the content still gets taps and its own scrolling.
                downY = ev.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                // During a refresh, load or result, the content keeps its touches.
                if (state != IDLE) {
                    return false;
                }
                float dy = ev.getY() - downY;
                // With a slop of 8 px, a 20 px move down at the top of the content starts a
                // downward pull; a 5 px move changes nothing.
                if (dy > touchSlop && canPullDown()) {
                    state = PULLING_DOWN;
                } else if (dy < -touchSlop && canPullUp()) {
                    state = PULLING_UP;
                } else {
                    return false;
                }
                // Measuring from here keeps the slop out of the visible pull.
                lastY = ev.getY();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path runs when no child took the gesture. The first qualifying move only
                // sets the state, and the content starts moving on the next one.
                if (state == IDLE && onInterceptTouchEvent(ev)) {
                    return true;
                }
                if (state == PULLING_DOWN || state == PULLING_UP) {
                    // Half the finger's way, so the pull feels held back.
                    float moved = offset + (ev.getY() - lastY) / 2;
                    lastY = ev.getY();
                    // From offset 30, a further 20 px down gives 40. A downward pull reversed past
                    // its start stops at 0 instead of going negative, and the same holds for
                    // upward pulls.
                    moveTo(state == PULLING_DOWN ? Math.max(0, moved) : Math.min(0, moved));
                    // Both texts are updated on every move, but only the one on the pulled side is
                    // on screen.
                    headView.setText(offset >= stateHeight ? "释放立即刷新" : "下拉刷新");
                    footView.setText(-offset >= stateHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On CANCEL, a pull past the threshold triggers just as it does on a real release.
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // With stateHeight at 40 px, a pull released at 45 refreshes and rests at 40, fully
        // showing the head; one released at 30 springs back.
        if (state == PULLING_DOWN && offset >= stateHeight) {
            state = REFRESHING;
            moveTo(stateHeight);
            headView.setText("正在刷新...");
            if (onRefreshListener != null) {
                // The listener gets this layout so it can call refreshFinish when its work ends;
                // until then the state stays REFRESHING.
                onRefreshListener.onRefresh(this);
            }
        } else if (state == PULLING_UP && -offset >= stateHeight) {
            state = LOADING;
            moveTo(-stateHeight);
            footView.setText("正在加载...");
            if (onRefreshListener != null) {
                onRefreshListener.onLoadMore(this);
            }
        } else if (state == PULLING_DOWN || state == PULLING_UP) {
            state = IDLE;
            moveTo(0);
        }
    }

    /**
     * Shifts the content by offset, the head above it and the foot below it following.
     */
    private void moveTo(float offset) {
        this.offset = offset;
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        // At offset stateHeight the head sits at 0 and just fills the gap above the content; at
        // -stateHeight the foot fills the gap below in the same way.
        headView.setTranslationY(offset - stateHeight);
        footView.setTranslationY(offset + stateHeight);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
