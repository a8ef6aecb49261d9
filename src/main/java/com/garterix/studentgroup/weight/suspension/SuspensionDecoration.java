/*
 * Three passes work together: getItemOffsets reserves mTitleHeight above each row that starts a
 * tag, onDraw paints the title into that gap, and onDrawOver paints the tag of the topmost
 * laid-out row in a band at the list's top padding, over the content. All three turn an adapter
 * position into a data index by subtracting mHeaderViewCount and look the tag up through tagAt,
 * which gives null for header rows and for indexes beyond mDatas, so those rows get neither gap
 * nor title. The setters return this for chaining; mTitleHeight starts at 0, so no gap appears
 * until setmTitleHeight is called.
 */
package com.garterix.studentgroup.weight.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.weight.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws a title bar with the index tag above the first row of each tag in an indexed list, and
 * keeps the tag of the topmost row pinned at the top. Row positions are adapter positions less
 * headerViewCount, and index mDatas; rows whose tag is empty get no title.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> mDatas;
    /**
     * One paint serves both the background and the text; drawTitle switches its color for each,
     * and setTitleFontSize sets its text size.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mColorTitleBg;
    private int mColorTitleFont;
    private int mTitleLeftPadding;
    /**
     * How many adapter rows come before mDatas' first entry.
     */
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        // A 15dp text inset; at density 2.0 this is 30px.
        mTitleLeftPadding = (int) (context.getResources().getDisplayMetrics().density * 15);
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        // Header rows give negative indexes and rows past the data give indexes at or beyond its
        // size; both yield null.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getBaseIndexTag();
    }

    private boolean startsTag(int position) {
        String tag = tagAt(position);
        // Example: tags A, A, B give true at 0 and 2 and false at 1, since 1 repeats A; an empty
        // or null tag is never a start.
        return !TextUtils.isEmpty(tag) && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With one header, adapter position 1 becomes index 0; NO_POSITION (-1) or a header
        // becomes negative and gets no gap.
        int position = parent.getChildAdapterPosition(view) - mHeaderViewCount;
        if (startsTag(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - mHeaderViewCount;
            if (startsTag(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The title's bottom is the child's top less its top margin, so the title fills
                // the gap getItemOffsets reserved above that margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first child in layout order decides the pinned tag; a header row there gives null,
        // so nothing is pinned.
        String tag = tagAt(parent.getChildAdapterPosition(parent.getChildAt(0)) - mHeaderViewCount);
        if (!TextUtils.isEmpty(tag)) {
            drawTitle(c, parent, parent.getPaddingTop(), parent.getPaddingTop() + mTitleHeight, tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is lifted by half the spare height; with a title of 30px and text 20px
        // tall, it sits 5px above the bottom.
        c.drawText(tag, parent.getPaddingLeft() + mTitleLeftPadding, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
