/*
 * Draws a solid divider of one colour and thickness after each visible RecyclerView item and
 * reserves that same space in the item's offsets. getItemOffsets pushes each item's bottom
 * (vertical) or right (horizontal) edge out by height pixels, and onDraw then fills exactly that
 * gap, so both rely on the same height and orientation.
 */
package com.garterix.studentgroup.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认的recycler分割线
 */
public class NormalRecyclerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only HORIZONTAL_LIST is ever tested; any orientation other than 0 passed to the
     * three-argument constructor draws vertical dividers.
     */
    private static final int HORIZONTAL_LIST=0;
    private static final int VERTICAL_LIST=1;

    private int color;
    private int mOrientation;//当前的布局方向
    /**
     * Reused for every rectangle on every frame, so drawing allocates nothing; its previous bounds
     * are always overwritten before use.
     */
    private Rect mRect = new Rect(0, 0, 0, 0);//初始化矩形
    private Paint mPaint = new Paint();//画笔
    private int height;

    public NormalRecyclerDecoration(@ColorInt int color, int height) {
        this.color = color;
        this.height = height;
        this.mOrientation = VERTICAL_LIST;
        mPaint.setColor(color);
    }

    public NormalRecyclerDecoration(@ColorInt int color, int height, int mOrientation) {
        this.color = color;
        this.height = height;
        this.mOrientation = mOrientation;
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == HORIZONTAL_LIST) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //绘制Y轴分割线
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin: child bottom 300, bottom margin 0 and height
            // 14 give a strip from 300 to 314 spanning the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + height;

            mRect.set(left, top, right, bottom);
            c.drawRect(mRect, mPaint);
        }
    }

    //绘制X轴分割线
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirror of drawVertical: a strip starting at the child's right margin edge, height
            // pixels wide, spanning the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + height ;

            mRect.set(left, top, right, bottom);
            c.drawRect(mRect, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == HORIZONTAL_LIST) {//水平分割线,分割列
            outRect.set(0, 0, height, 0);
        } else {//垂直分割线,分割行
            outRect.set(0, 0, 0, height);
        }
    }
}
