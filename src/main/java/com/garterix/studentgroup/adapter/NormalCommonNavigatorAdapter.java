/*
 * Builds the tab titles and the sliding underline for a MagicIndicator CommonNavigator from a list
 * of title strings. The constructor seeds sizes and colors from app resources, and the chained
 * setters can override them. getTitleView and getIndicator read the current values each time the
 * navigator asks for a view. Title clicks are not handled here: each click is tagged with its
 * index and passed to the listener given to the constructor.
 */
package com.garterix.studentgroup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.garterix.studentgroup.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NormalCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titleList;
    private float roudRadius;
    private float lineHeight;
    private float lineWidth;
    private float textSize;
    private int normalColor;
    private int selectedColor;
    private int indicatorColor;
    private Context context;
    private View.OnClickListener onClickListener;

    /**
     * Dimensions come from getDimension, which returns pixels already scaled for the screen
     * density, so every size field holds pixels.
     */
    @SuppressLint("ResourceType")
    public NormalCommonNavigatorAdapter(Context context, List<String> titleList, View.OnClickListener listener) {
        this.titleList = titleList;
        this.onClickListener = listener;
        this.roudRadius = context.getResources().getDimension(R.dimen.dp_3);
        this.lineHeight = context.getResources().getDimension(R.dimen.dp_2);
        this.lineWidth = context.getResources().getDimension(R.dimen.dp_40);
        this.textSize = context.getResources().getDimension(R.dimen.sp_14);
        normalColor = context.getResources().getColor(R.color.vp_unselected);
        selectedColor = context.getResources().getColor(R.color.vp_selected);
        indicatorColor = context.getResources().getColor(R.color.vp_indicator);
    }

    /**
     * Each setter returns this for chaining. It only affects views built afterwards, because the
     * values are read when getTitleView or getIndicator runs.
     */
    public NormalCommonNavigatorAdapter setRoudRadius(float roudRadius) {
        this.roudRadius = roudRadius;
        return this;
    }

    public NormalCommonNavigatorAdapter setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public NormalCommonNavigatorAdapter setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public NormalCommonNavigatorAdapter setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public NormalCommonNavigatorAdapter setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public NormalCommonNavigatorAdapter setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public NormalCommonNavigatorAdapter setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs instead of failing.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
        pagerTitleView.setSelectedColor(selectedColor);
        pagerTitleView.setNormalColor(normalColor);
        // COMPLEX_UNIT_PX is needed because textSize already holds pixels; passing the value as sp
        // would scale it a second time.
        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the position in the tag lets one shared listener tell the tabs apart.
                // For example, a tap on the third title arrives with tag 2.
                v.setTag(index);
                onClickListener.onClick(v);

            }
        });

        pagerTitleView.setText(titleList.get(index));
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed lineWidth rather than matching the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(lineWidth);
        indicator.setLineHeight(lineHeight);
        indicator.setColors(indicatorColor);
        indicator.setRoundRadius(roudRadius);
        // Separate interpolators for the start and end edges make the two ends of the line move at
        // different speeds while it slides between tabs.
        indicator.setStartInterpolator(new AccelerateDecelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }
}
