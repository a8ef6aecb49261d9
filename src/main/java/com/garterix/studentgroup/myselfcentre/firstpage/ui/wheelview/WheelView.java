/*
 * A vertical list of rows around the selected index, filled from a WheelViewAdapter; tapping a row
 * selects it. rebuildItems removes every row and creates new ones each time the adapter, the
 * visible count, the selection or the adapter's data changes. Listeners are told of a change only
 * on a tap; setViewAdapter resets the index to 0 without telling them.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列显示当前项及其上下的若干项，当前项居中高亮；
 * 点击某一项即选中它，并通知所有OnWheelChangedListener
 */
public class WheelView extends LinearLayout {

    /** 默认显示的条目数 */
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem = 0;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    /**
     * Lets a notifyChanged on the adapter's observable redraw the rows without the caller touching
     * the view.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The observer is moved from the old adapter to the new one, so the old adapter's changes
        // no longer redraw this view.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        rebuildItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void setCurrentItem(int index) {
        // Out-of-range indexes are ignored, and so is a tap on the centred row, so listeners only
        // hear of real changes with the old and new index.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * 以当前项为中心重建可见的条目，超出范围的位置留空
     */
    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        if (viewAdapter.getItemsCount() == 0) {
            View empty = viewAdapter.getEmptyItem(null, this);
            if (empty != null) {
                addView(empty);
            }
            return;
        }
        // Example: 5 rows with current 1 builds indexes -1 to 3, and -1 becomes a blank row. With
        // an even count such as 4, current 5 builds 3 to 6, so the current row is the third of the
        // four.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
            if (i < 0 || i >= viewAdapter.getItemsCount()) {
                TextView blank = new TextView(getContext());
                // Blank rows get the same 40dp minimum height as ArrayWheelAdapter's rows, so the
                // current item keeps its place.
                blank.setMinHeight(getItemHeight());
                addView(blank);
                continue;
            }
            View item = viewAdapter.getItem(i, null, this);
            if (item instanceof TextView) {
                ((TextView) item).setTextColor(i == currentItem ? Color.parseColor("#EB740E") : Color.parseColor("#999999"));
            }
            final int index = i;
            // Each listener captures its own index, because i changes as the loop goes on.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(item);
        }
    }

    private int getItemHeight() {
        // 40dp in pixels, for example 80 at a density of 2.0.
        return (int) (40 * getResources().getDisplayMetrics().density);
    }
}
