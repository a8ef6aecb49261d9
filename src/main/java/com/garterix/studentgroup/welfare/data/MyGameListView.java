/*
 * Extends ListView so that it measures itself tall enough to show all of its rows instead of
 * scrolling inside a bounded height. The three constructors only pass their arguments through to
 * ListView.
 */
package com.garterix.studentgroup.welfare.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyGameListView extends ListView {

    public MyGameListView(Context context) {
        super(context);
    }

    public MyGameListView(Context context, AttributeSet attrs) 	{
        super(context, attrs);
    }

    public MyGameListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with an unbounded AT_MOST height so every row is laid out (e.g. inside a ScrollView)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST
                )

        );

    }

}
