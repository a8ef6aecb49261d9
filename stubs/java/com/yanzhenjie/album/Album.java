/*
 * Stand-in for the 1.x API of Album (com.yanzhenjie:album; only 2.x, with another API, is served):
 * startAlbum opens the system's image picker, and parseResult turns the picked images into file
 * paths. Pictures that come back as content Uris are copied into the app's cache, since the
 * callers read them as files.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Album {

    private static Context context;
    private static int limit;

    /** Opens the picker for up to limit images; the result comes to requestCode. */
    public static void startAlbum(Activity activity, int requestCode, int limit) {
        Album.context = activity.getApplicationContext();
        Album.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The paths of the picked images in the picker's order, at most the limit asked for. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (limit > 0 && paths.size() == limit) {
                break;
            }
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String copyToCache(Uri uri) {
        File folder = new File(context.getCacheDir(), "album");
        folder.mkdirs();
        File file = new File(folder, Integer.toHexString(uri.toString().hashCode()) + ".img");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }
}
