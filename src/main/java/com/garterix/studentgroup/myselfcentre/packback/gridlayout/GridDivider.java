/*
 * Item decoration that gives every grid cell a strip of mDividerSize pixels on its right and
 * bottom edges, then paints those strips in one colour. getItemOffsets reserves the space and
 * onDraw paints it under the children, so the lines show in the gaps between cells.
 */
package com.garterix.studentgroup.myselfcentre.packback.gridlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given width and colour on the right and bottom of every cell of a grid.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    public GridDivider(Context context, int dividerSize, int color) {
        mDividerSize = dividerSize;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom are padded, so the top row and the left column have no line on
        // their outer edge.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches mDividerSize past the bottom to fill the corner. Example
            // with size 2 and a cell spanning 0 to 100 across and 0 to 50 down: the right strip
            // covers 100 to 102 across and 0 to 52 down, the bottom strip 0 to 100 across and 50
            // to 52 down.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom() + mDividerSize, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerSize, mPaint);
        }
    }
}
