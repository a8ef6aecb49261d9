package com.garterix.studentgroup.utilis.pictor;

import android.content.Context;

import java.io.File;

/**
 * Pictures kept on disk by url, in the folder name under dir; when that folder cannot be made
 * (external storage not writable) in the folder name of the app's cache.
 */
public class FileCache {

    private File cacheDir;

    public FileCache(Context context, File dir, String name) {
        cacheDir = new File(dir, name);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            cacheDir = new File(context.getCacheDir(), name);
            cacheDir.mkdirs();
        }
    }

    /**
     * The file that holds, or will hold, the picture at url.
     */
    public File getFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }
}
