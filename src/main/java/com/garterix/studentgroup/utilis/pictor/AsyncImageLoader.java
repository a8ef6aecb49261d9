package com.garterix.studentgroup.utilis.pictor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.garterix.studentgroup.utilis.http.ImageService;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures for list rows: from memory at once, else in the background from the file cache
 * or, failing that, from the network into the file cache.
 */
public class AsyncImageLoader implements ImageLoader {

    private final MemoryCache memoryCache;
    private final FileCache fileCache;
    private final Handler mainHandler;
    /**
     * The last url each view asked for; a recycled row's view gets only the picture of its
     * current row.
     */
    private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private final ExecutorService executorService = Executors.newFixedThreadPool(5);

    public AsyncImageLoader(Context context, MemoryCache memoryCache, FileCache fileCache) {
        this.memoryCache = memoryCache;
        this.fileCache = fileCache;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public Bitmap loadBitmap(final ImageView imageView, final String url) {
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap == null) {
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    load(imageView, url);
                }
            });
        }
        return bitmap;
    }

    private void load(final ImageView imageView, final String url) {
        File file = fileCache.getFile(url);
        Bitmap loaded = file.exists() ? ImageService.decodeFile(file) : null;
        if (loaded == null) {
            loaded = ImageService.loadBitmapFromWeb(url, file);
        }
        if (loaded == null) {
            return;
        }
        memoryCache.put(url, loaded);
        final Bitmap bitmap = loaded;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (url.equals(imageViews.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }
}
