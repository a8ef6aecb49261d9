package com.garterix.studentgroup.utilis.passwordinput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The six-digit payment password field: six boxes side by side, each showing a dot once its
 * digit is typed. The typed text itself is not drawn.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        int typed = length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = i * boxWidth;
            canvas.drawRect(new RectF(left + half, half, left + boxWidth - half, getHeight() - half), borderPaint);
            if (i < typed) {
                canvas.drawCircle(left + boxWidth / 2, getHeight() / 2f, Math.min(boxWidth, getHeight()) / 8, dotPaint);
            }
        }
    }
}
