/*
 * Launches whichever activity the built manifest declares as launcher, in a Robolectric sandbox
 * with native graphics, then reports what the user would see. The launcher is resolved through the
 * package manager rather than named, so the test follows the manifest as it is. If no launcher is
 * declared, it prints a note and passes. Otherwise it runs the main looper for about five seconds,
 * walks the decor view depth-first through printTexts, and renders that view into an ARGB bitmap
 * saved as PNG.
 */
package com.garterix.studentgroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The host's part of the start command (README): launches the manifest's launcher activity under
 * Robolectric, lets the main looper and background work settle, prints the texts on screen and
 * writes a screenshot to target/start.png. Run with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The cast fails with ClassCastException if the manifest's application class is not
        // MyApplication.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so launcher activities of other packages never
        // match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("Started " + app.getClass().getName() + "; the manifest has no launcher activity yet.");
            return;
        }
        // With several launchers only the first match is used; naming the class makes the intent
        // explicit for buildActivity.
        launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // A fixed 50 rounds of idle plus 100 ms sleep: background threads get time to post
        // results, and each idle runs whatever they posted to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        printTexts(root);
        // Width and height come from the decor view's layout; createBitmap throws if either is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        File shot = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    /**
     * Skips a view that is not VISIBLE together with its whole subtree, so texts inside a GONE or
     * INVISIBLE parent are never printed. Subclasses of TextView such as buttons print too, parent
     * before children, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
