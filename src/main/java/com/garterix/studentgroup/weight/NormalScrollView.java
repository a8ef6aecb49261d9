/*
 * A ScrollView subclass with no behaviour of its own; its three constructors pass context, XML
 * attributes and default style straight to ScrollView so layouts can inflate it.
 */
package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The plain scroll view of the detail pages.
 */
public class NormalScrollView extends ScrollView {

    public NormalScrollView(Context context) {
        super(context);
    }

    public NormalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
