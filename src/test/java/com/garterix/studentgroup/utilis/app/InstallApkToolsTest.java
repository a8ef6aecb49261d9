/*
 * Writes a two-byte file to external storage and passes its path to InstallApkTools.installApk,
 * then inspects the activity started on the application. The expected intent is a view intent with
 * the package-archive MIME type, a content URI under the app's file provider and a read grant on
 * that URI.
 */
package com.garterix.studentgroup.utilis.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A downloaded game is installed by handing its APK to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallApkToolsTest {

    @Test
    public void apkGoesToTheInstallerThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the two header bytes are written; the intent is inspected and never run, so the
        // file need not be a full package.
        File apk = new File(Environment.getExternalStorageDirectory(), "wangzhe.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }

        InstallApkTools.installApk(app, apk.getPath());

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.garterix.studentgroup.fileprovider", intent.getData().getAuthority());
        // Without the read-grant flag, the installer could not open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver shows that it maps back to the written
        // file: 2 bytes available.
        assertEquals(2, app.getContentResolver().openInputStream(intent.getData()).available());
    }
}
