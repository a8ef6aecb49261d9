package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button of a game's download; InterClick hands it to the handler that updates its progress.
 */
public class DownloadProgressButton extends Button {

    public DownloadProgressButton(Context context) {
        super(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
