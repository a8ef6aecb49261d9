/*
 * A subclass of the hdodenhof CircleImageView with no behaviour of its own; its three constructors
 * pass context, XML attributes and default style straight through for inflation.
 */
package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A user's round avatar.
 */
public class AvatarImageView extends CircleImageView {

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
