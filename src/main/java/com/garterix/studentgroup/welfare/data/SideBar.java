/*
 * Draws the 26 letters of Constants.SIDE_BAR_LETTERS in equal rows that fill the view's height
 * inside its padding, and turns a touch's y into one of those rows. onDraw and onTouchEvent both
 * use rowHeight(), so the row a letter is drawn in is the row that selects it. The field choose
 * holds the highlighted row and is shared by both methods. The text dialog and the listener are
 * optional: each may stay null and is checked before use.
 */
package com.garterix.studentgroup.welfare.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;

/**
 * 字母侧边栏: the letters of Constants.SIDE_BAR_LETTERS in a column beside an A-Z list. Touching or
 * sliding over a letter shows it in the text dialog and reports its index; letting go hides the
 * dialog again.
 */
public class SideBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    /**
     * -1 means no letter is highlighted; onTouchEvent compares each new row with this value, so
     * the listener hears only about changes.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(getResources().getDimension(R.dimen.sp_12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextDialog(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        // ascent() is negative and descent() positive, so this centres the glyphs vertically in a
        // row; e.g. with rowHeight 40, ascent -11 and descent 3 the baseline is (40 + 11 - 3) / 2
        // = 24 below the row's top.
        float baseline = (rowHeight - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < Constants.SIDE_BAR_LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.main_color : R.color.gray_65));
            canvas.drawText(Constants.SIDE_BAR_LETTERS[i], getWidth() / 2f, getPaddingTop() + rowHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 520 with no padding gives rows of 20; y = 75 gives 3.75, which
        // truncates to 3, the letter "D".
        int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
        // A finger sliding above the first row or below the last would give an index outside the
        // array; clamping keeps it on "A" or "Z" instead.
        index = Math.max(0, Math.min(Constants.SIDE_BAR_LETTERS.length - 1, index));
        switch (event.getAction()) {
            // Release or cancel clears the highlight and hides the dialog without calling the
            // listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Down and move events act only when the row changes, so sliding inside one row
                // sets the text and calls the listener once.
                if (index != choose) {
                    choose = index;
                    if (mTextDialog != null) {
                        mTextDialog.setText(Constants.SIDE_BAR_LETTERS[index]);
                    }
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(index);
                    }
                }
                break;
        }
        // The view is redrawn after every event so the highlight follows choose, including the
        // reset to -1.
        invalidate();
        // Returning true claims the gesture, so the later move and up events keep coming to this
        // view.
        return true;
    }

    private float rowHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / Constants.SIDE_BAR_LETTERS.length;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index);
    }
}
