/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry here serves:
 * a spinning loading indicator, here the platform's indeterminate ProgressBar, with the show and
 * hide its callers use.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
