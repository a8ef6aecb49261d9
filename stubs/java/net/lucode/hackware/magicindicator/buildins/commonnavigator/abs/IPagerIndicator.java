/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware:MagicIndicator), which no
 * registry serves: the mark of a CommonNavigator (an android View laid over its titles) that
 * follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /**
     * The title views, laid out in the same frame as the indicator.
     */
    void onTitlesChanged(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
