/*
 * A subclass of the hdodenhof CircleImageView that adds nothing; its three constructors forward
 * context, XML attributes and default style so it can be built in code or inflated.
 */
package com.garterix.studentgroup.weight;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The round avatar of the person centre.
 */
public class PersonAvatarImageView extends CircleImageView {

    public PersonAvatarImageView(Context context) {
        super(context);
    }

    public PersonAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonAvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
