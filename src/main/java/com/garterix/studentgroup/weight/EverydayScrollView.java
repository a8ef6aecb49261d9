package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page of the daily tasks screen, which scrolls it to a section from code.
 */
public class EverydayScrollView extends ScrollView {

    public EverydayScrollView(Context context) {
        super(context);
    }

    public EverydayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
