package com.garterix.studentgroup.utilis.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class InstallApkTools {

    private static final String AUTHORITY = "com.garterix.studentgroup.fileprovider";

    /**
     * Opens the installer for the APK at path through this app's FileProvider, granting it read
     * access to the file.
     */
    public static void installApk(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
