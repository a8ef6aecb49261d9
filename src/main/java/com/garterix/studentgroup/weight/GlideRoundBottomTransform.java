/*
 * A Glide BitmapTransformation that rounds the bottom-left and bottom-right corners by a radius
 * read once in pixels from the dp_5 dimension. equals, hashCode and updateDiskCacheKey all depend
 * on the class ID and that radius, so Glide reuses cached results only for the same transform and
 * radius.
 */
package com.garterix.studentgroup.weight;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.garterix.studentgroup.R;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds only the two bottom corners of a picture by 5dp, for
 * covers that sit under a square-topped card edge.
 */
public class GlideRoundBottomTransform extends BitmapTransformation {

    private static final String ID = "com.garterix.studentgroup.weight.GlideRoundBottomTransform";

    private final int radius;

    public GlideRoundBottomTransform(Context context) {
        radius = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Arguments run top-left, top-right, bottom-right, bottom-left; outWidth and outHeight are
        // not used, so the bitmap keeps the size it arrives with.
        return TransformationUtils.roundedCorners(pool, toTransform, 0, 0, radius, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundBottomTransform && ((GlideRoundBottomTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in as four big-endian bytes, so for example 10px and 15px give different
        // disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
