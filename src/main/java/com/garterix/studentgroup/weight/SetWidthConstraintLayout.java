package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose width is set in pixels from code (cards sized to the screen); until
 * then it measures as its layout says.
 */
public class SetWidthConstraintLayout extends ConstraintLayout {

    private int mWidth;

    public SetWidthConstraintLayout(Context context) {
        super(context);
    }

    public SetWidthConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMWidth(int width) {
        mWidth = width;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
