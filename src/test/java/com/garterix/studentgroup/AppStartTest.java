/*
 * Robolectric tests of app start-up: the MyApplication that the manifest creates, the cleanup of
 * stored games that onCreate performs, and the progress HUD of BaseAppCompatActivity. Robolectric
 * runs the application's onCreate before each test body. The second test therefore seeds the games
 * database first and then calls onCreate again to run the cleanup over those rows.
 */
package com.garterix.studentgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.gyf.cactus.Cactus;
import com.obdetix.tools.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsThroughTheManifestAndRunsOnCreateToItsEnd() {
        // The instance comes from the manifest, and its onCreate has already run, so the asserts
        // below check the state it left behind.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getContext());
        assertNotNull(MyApplication.mWxApi);
        // Cactus reports running for this application only if onCreate got as far as starting it.
        assertTrue(Cactus.getInstance().isRunning(app));
    }

    @Test
    public void startDropsStoredOpenGamesWhoseAppIsGoneAndKeepsInstalledOnes() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Only "com.example.kept" becomes an installed package with a launcher activity; the other
        // two packages do not exist on this device.
        installLauncherApp(app, "com.example.kept");
        GameDatabaseHelper helper = new GameDatabaseHelper(app);
        // Rows 1 and 2 carry the status "打开" and equal counts of 10 and 10. Row 3 carries "暂停"
        // with 10 and 5.
        helper.addContact(new MyGames("kept", 10, 10, 1, "打开", "", "", "com.example.kept"));
        helper.addContact(new MyGames("gone", 10, 10, 2, "打开", "", "", "com.example.gone"));
        helper.addContact(new MyGames("loading", 10, 5, 3, "暂停", "", "", "com.example.loading"));

        // The second onCreate runs the start-up cleanup over the three rows stored above.
        app.onCreate();

        List<MyGames> games = new GameDatabaseHelper(app).getAllContacts();
        // Row 2 is dropped because its package is gone. Row 3 stays even though its package is
        // missing too, so only open rows are checked against installed apps.
        assertEquals(2, games.size());
        assertEquals(1, games.get(0).getGameid());
        assertEquals(3, games.get(1).getGameid());
    }

    @Test
    public void progressHudShowsItsMessageAndIsDismissed() {
        BaseAppCompatActivity activity = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();

        activity.showProgress("加载中");
        // ShadowDialog records the most recently shown dialog, which here is the HUD that
        // showProgress created.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud instanceof ProgressDialog);
        assertTrue(hud.isShowing());
        TextView message = hud.findViewById(com.obdetix.toasttools.R.id.message);
        assertEquals("加载中", message.getText().toString());

        activity.dismissProgress();
        assertFalse(hud.isShowing());
    }

    /**
     * Installing a PackageInfo alone gives the package no launchable activity, so an activity with
     * a MAIN/LAUNCHER filter is registered for it as well.
     */
    private static void installLauncherApp(MyApplication app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }
}
