/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware:MagicIndicator), which no
 * registry serves: a rounded line under the selected title that slides along while the pager is
 * dragged, its two ends each eased by their own interpolator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * The line as wide as its title.
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The line as wide as setLineWidth, centred under its title.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<View> titleViews = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    /**
     * Starts at zero here, so MODE_EXACTLY draws no line until it is set; the library's indicator
     * starts it at 10dp.
     */
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private int[] colors = {0xFF000000};
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The library's MODE_WRAP_CONTENT (1) has no case here and draws as MODE_MATCH_EDGE.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * One colour per page, taken in turn.
     */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onTitlesChanged(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no colours this stub draws nothing, unlike the library's indicator, which still
        // draws the line.
        if (titleViews.isEmpty() || colors.length == 0) {
            return;
        }
        int current = Math.min(Math.max(position, 0), titleViews.size() - 1);
        int next = Math.min(current + 1, titleViews.size() - 1);
        float[] from = edges(titleViews.get(current));
        float[] to = edges(titleViews.get(next));
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        // Uses the current page's colour as it is; the library's indicator blends toward the next
        // page's colour as the drag goes on.
        paint.setColor(colors[current % colors.length]);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float[] edges(View title) {
        if (mode == MODE_EXACTLY) {
            float centre = (title.getLeft() + title.getRight()) / 2f;
            return new float[]{centre - lineWidth / 2, centre + lineWidth / 2};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }
}
