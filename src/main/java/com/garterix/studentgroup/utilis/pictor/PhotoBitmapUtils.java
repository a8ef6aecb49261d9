/*
 * Loads a photo file for display, upright and small enough for the screen. amendRotatePhoto reads
 * only the image size first, picks a power-of-two sample size, decodes at that size, and then
 * rotates by the angle that readPictureDegree takes from the EXIF orientation tag.
 */
package com.garterix.studentgroup.utilis.pictor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/**
 * Prepares a camera shot for display.
 */
public class PhotoBitmapUtils {

    /**
     * The photo at path, turned upright as its EXIF orientation says and scaled down by powers of
     * two until it is no wider than twice the screen.
     */
    public static Bitmap amendRotatePhoto(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the width and height are filled in here; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels * 2;
        int sampleSize = 1;
        // With a 1080-pixel screen maxWidth is 2160, so a 4000-wide photo gives 4000 > 2160 and
        // then 2, and 2000 ≤ 2160 stops the loop.
        while (options.outWidth / sampleSize > maxWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degree = readPictureDegree(path);
        // The bitmap is null when the file could not be decoded.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int readPictureDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored and transposed orientations also land here and are left unrotated.
                    return 0;
            }
        } catch (IOException e) {
            Log.w("PhotoBitmapUtils", "cannot read " + path, e);
            // An unreadable EXIF block leaves the photo as decoded.
            return 0;
        }
    }
}
