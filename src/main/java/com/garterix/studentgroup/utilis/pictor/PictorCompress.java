package com.garterix.studentgroup.utilis.pictor;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before they are uploaded.
 */
public class PictorCompress {

    /** Largest size of a compressed picture, in bytes. */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Writes bitmap as a JPEG to the folder "questionnaire" of external storage under name,
     * lowering the quality in steps of 10 until it fits in 200 KB (or the quality reaches 10).
     */
    public static void compressImage(Bitmap bitmap, String name) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "questionnaire");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bytes.writeTo(out);
        } catch (IOException e) {
            Log.w("PictorCompress", "cannot write " + name, e);
        }
    }
}
