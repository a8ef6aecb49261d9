/*
 * A side bar that draws index tags in equal rows. On touch it maps the finger's height to a row,
 * shows that tag in an optional hint TextView and scrolls a LinearLayoutManager to the first entry
 * carrying it. setmSourceDatas has IndexBarDataHelper.convert fill in missing tags, then rebuilds
 * the tag list. setNeedRealIndex switches between the fixed A to Z plus "#" set and the tags found
 * in the entries. Scrolling needs setmLayoutManager, and setHeaderViewCount moves positions past
 * rows that come before the data.
 */
package com.garterix.studentgroup.weight.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.indexbar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A column of index tags beside a list. Touching a tag shows it in the hint text and scrolls the
 * list to the first entry under it. The tags are A to Z and "#", or with setNeedRealIndex(true)
 * the tags the entries really carry, in their order.
 */
public class IndexBar extends View {

    /**
     * The fixed set has 27 tags, the last being the helper's catch-all tag.
     */
    private static final List<String> ALL_TAGS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", IndexBarDataHelper.OTHER_TAG);

    private final IndexBarDataHelper dataHelper = new IndexBarDataHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexTags = new ArrayList<>(ALL_TAGS);
    /**
     * Holds the caller's list itself, and its order decides which position a tag scrolls to.
     */
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(getResources().getDimension(R.dimen.sp_12));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(R.color.gray_65));
    }

    public IndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * Turning this on before setmSourceDatas leaves no tags, since the source list is still empty,
     * so nothing is drawn until data arrives.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        initIndexTags();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * The number of list rows before the first entry of the source data.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * The entries the list shows, in its order; entries without a tag get theirs from their text.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // Tags must be filled before initIndexTags reads them for the real-index mode.
        dataHelper.convert(sourceDatas);
        initIndexTags();
        return this;
    }

    private void initIndexTags() {
        if (!needRealIndex) {
            indexTags = new ArrayList<>(ALL_TAGS);
        } else {
            indexTags = new ArrayList<>();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                String tag = bean.getBaseIndexTag();
                // Entries without a tag are skipped and a repeated tag is kept once, in first-seen
                // order, so entries tagged B, A, B give the tags B, A.
                if (tag != null && !tag.isEmpty() && !indexTags.contains(tag)) {
                    indexTags.add(tag);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexTags.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        // This baseline centres the glyphs in a row. With a row of 40, ascent -12 and descent 3 it
        // is (40 + 12 - 3) / 2 = 24.5, which puts the text between 12.5 and 27.5, around the row's
        // middle at 20.
        float baseline = (rowHeight - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < indexTags.size(); i++) {
            canvas.drawText(indexTags.get(i), getWidth() / 2f, getPaddingTop() + rowHeight * i + baseline, paint);
        }
    }

    private float rowHeight() {
        // The padded height is split evenly, and Math.max keeps the divisor at least 1 when there
        // are no tags. For example, 540 px and 27 tags give rows of 20.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(1, indexTags.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexTags.isEmpty()) {
                    return true;
                }
                // A touch 105 px below the top padding with rows of 20 gives row 5, tag F among
                // the fixed tags. Positions above or below the bar are clamped to the first or
                // last tag.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
                String tag = indexTags.get(Math.max(0, Math.min(indexTags.size() - 1, index)));
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollToTag(tag);
                // Consuming DOWN makes the view receive the MOVE and UP events that follow.
                return true;
            default:
                // Lifting, cancelling or any other action hides the hint again.
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollToTag(String tag) {
        if (mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Only the first match counts, and the header count skips the rows in front of the
                // data. If no entry carries the tag, as with a fixed letter that has no entries,
                // the list does not move.
                mLayoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
