package com.garterix.studentgroup.utilis.pictor;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads the picture at a url into an ImageView.
 */
public interface ImageLoader {

    /**
     * Returns the picture at once when it is at hand; otherwise returns null and puts it into
     * imageView once loaded, unless the view has been asked for another url meanwhile.
     */
    Bitmap loadBitmap(ImageView imageView, String url);
}
