package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image with a border whose colour can be set (setBorderColor).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
