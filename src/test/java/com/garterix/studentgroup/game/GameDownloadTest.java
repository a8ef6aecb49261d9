/*
 * Drives a download end to end. A tap in the first grid opens GameDetaileActivity. Its button's
 * ACTION_START intent, and the later intents from "my games", are fed by hand into one
 * DownloadService controller. "My games" is rebuilt on every read, so its rows reflect the
 * database at that moment. Two tests replace DownLoadTask.sExecutorService with a
 * PausedExecutorService, so download work runs only at runAll and a pause can land between parts;
 * tearDown restores the executor. Saved files are compared with the bytes the stub server serves,
 * and the install is acted out with a registered archive package and a PACKAGE_ADDED broadcast.
 */
package com.garterix.studentgroup.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.packback.MyGameFragment;
import com.garterix.studentgroup.utilis.downloader.DownLoadTask;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.weight.MyGridView;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Downloading a game from its detail page through DownloadService, and the rows of "my games".
 * The apk bodies are the stand-in's generated files; installing is the host's part (the started
 * installer intent and the system's package-added broadcast).
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {

    /**
     * Captured when JUnit creates the instance for a test, before that test replaces the executor,
     * so tearDown can put it back.
     */
    private final ExecutorService realExecutor = DownLoadTask.sExecutorService;
    /**
     * One controller per test, created by the first startService; later commands reuse it with
     * startIds 2, 3 and 4.
     */
    private ServiceController<DownloadService> service;
    /**
     * Set by each openDetailFromTheGrid call, so it holds the last grid opened; the tests reread
     * its first grid after a delete.
     */
    private HandpickGameActivity handpick;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.as("13800000001", "123456");
        // Makes canRequestPackageInstalls() report true for the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Cleared before and after each test, since the external storage directory can differ
        // between tests.
        forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        DownLoadTask.sExecutorService = realExecutor;
        SignedIn.out();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps its roots in a static cache, which would hold another test's storage. */
    private static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void aDownloadStartedFromTheDetailRunsToInstallThenTheInstalledGameOpens() throws IOException {
        // Where the test expects the download to land, by file name in external storage.
        File apk = new File(Environment.getExternalStorageDirectory(), "wangzhezhengtu.apk");
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.wangzhe";
        // Reading the archive at that path gives package com.example.wangzhe, the name the
        // PACKAGE_ADDED broadcast later carries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), packageInfo);
        GameDetaileActivity detail = openDetailFromTheGrid(0);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_game_detail)).getLastLoadedUrl()
                .contains("app/game/detail?user_id=1&sid="));
        Button button = detail.findViewById(R.id.btn_download_game_detail);

        button.performClick();
        startService(shadowOf(detail).getNextStartedService());
        // With the real executor the download runs on another thread, so the test waits for the
        // button to show 安装.
        StandIn.await(() -> button.getText().toString().equals("安装"));

        assertEquals(100, ((ProgressBar) detail.findViewById(R.id.download_progress_game_detail)).getProgress());
        // The whole saved file must equal the body the server serves for that path.
        assertArrayEquals(standInBody("downloads/wangzhezhengtu.apk"), Files.readAllBytes(apk.toPath()));
        // The installer intent is the activity started after the download finished.
        Intent installer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Waits until the backend has recorded a download_game request naming game 1.
        StandIn.await(() -> gameIdsDownloaded().contains("1"));
        assertEquals("安装", myGamesButtonTexts());

        // the system reports the package installed: the row and the page turn to "open"
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.wangzhe")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开", button.getText().toString());
        // The database row for game 1 now has status 打开.
        assertEquals("打开", new GameDatabaseHelper(detail).find(1).getStatu());
        MyGameFragment myGames = Robolectric.buildActivity(MyGameFragment.class).setup().get();
        // The second tab, "gameover", lists the installed game as its one row.
        myGames.findViewById(R.id.rb_mygametask2).performClick();
        ListView over = myGames.getLocalActivityManager().getActivity("gameover").findViewById(R.id.lv_download_game_over);
        assertEquals(1, over.getAdapter().getCount());
    }

    @Test
    public void pausingStopsTheProgressAndDeletingRemovesTheRowAndTheFile() {
        PausedExecutorService executor = new PausedExecutorService();
        // From here on, download work runs only when the test calls runAll.
        DownLoadTask.sExecutorService = executor;
        GameDetaileActivity detail = openDetailFromTheGrid(1);
        detail.findViewById(R.id.btn_download_game_detail).performClick();
        startService(shadowOf(detail).getNextStartedService());
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // One runAll and idle start the download, and "my games" shows 暂停 for it.
        assertEquals("暂停", myGamesButtonTexts());

        // pause from "my games" before the download thread has run: it stops after its first part,
        // whose progress arrives after the tap, and one tap gives 继续 here and 暂停 on the detail
        ListView list = myGamesList();
        // The tap goes to the attached row, whose activity then records the service intent, fed in
        // as startId 2.
        StandIn.tap(list.getChildAt(0).findViewById(R.id.btn_my_games_adapter_download_adapter));
        service.withIntent(shadowOf((Activity) list.getContext()).getNextStartedService()).startCommand(0, 2);
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is queued after the pause, so the download did not schedule another part.
        assertFalse(executor.hasQueuedTasks());
        assertEquals("暂停", new GameDatabaseHelper(detail).find(2).getStatu());
        int progress = ((ProgressBar) detail.findViewById(R.id.download_progress_game_detail)).getProgress();
        // Progress under 10 shows only the first part arrived before the pause.
        assertTrue(progress < 10);
        assertEquals("继续", ((Button) list.getChildAt(0).findViewById(R.id.btn_my_games_adapter_download_adapter)).getText().toString());
        assertEquals("暂停", ((Button) detail.findViewById(R.id.btn_download_game_detail)).getText().toString());

        File apk = new File(Environment.getExternalStorageDirectory(), "xinghaiyuanhang.apk");
        // The partial file exists before the delete, so the assertion after it proves the delete
        // removed it.
        assertTrue(apk.exists());
        Activity loading = clickInMyGames(R.id.btn_my_games_adapter_clean_adapter);
        // The delete intent comes from the "my games" screen that handled the click, fed in as
        // startId 3.
        service.withIntent(shadowOf(loading).getNextStartedService()).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apk.exists());
        assertNull(new GameDatabaseHelper(detail).find(2));
        // An empty join means "my games" has no rows left.
        assertEquals("", myGamesButtonTexts());
        // Both items of the last opened grid are back to 下载.
        assertEquals(Arrays.asList("下载", "下载"), GameCentreTest.texts(handpick.findViewById(R.id.gridview1), R.id.btn_download_handpick));
    }

    @Test
    public void aPausedDownloadGoesOnWhereItStoppedEndsWithTheWholeFileAndCanBeDeleted() throws IOException {
        PausedExecutorService executor = new PausedExecutorService();
        DownLoadTask.sExecutorService = executor;
        // Opened first, so the end can show that another game's detail stays 下载 while this one
        // finishes.
        GameDetaileActivity otherGame = openDetailFromTheGrid(0);
        GameDetaileActivity detail = openDetailFromTheGrid(1);
        detail.findViewById(R.id.btn_download_game_detail).performClick();
        startService(shadowOf(detail).getNextStartedService());
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        Activity loading = clickInMyGames(R.id.btn_my_games_adapter_download_adapter);
        // This first tap in "my games" pauses the running download.
        service.withIntent(shadowOf(loading).getNextStartedService()).startCommand(0, 2);
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        loading = clickInMyGames(R.id.btn_my_games_adapter_download_adapter);
        // The second tap resumes it. A second round of runAll and idle runs anything the first
        // round queued in turn.
        service.withIntent(shadowOf(loading).getNextStartedService()).startCommand(0, 3);
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("安装", myGamesButtonTexts());
        File apk = new File(Environment.getExternalStorageDirectory(), "xinghaiyuanhang.apk");
        // The file equals the served body, so the resumed download went on where it stopped, with
        // no bytes lost or repeated.
        assertArrayEquals(standInBody("downloads/xinghaiyuanhang.apk"), Files.readAllBytes(apk.toPath()));
        assertEquals("安装", ((Button) detail.findViewById(R.id.btn_download_game_detail)).getText().toString());
        // Only the detail of the downloaded game changed state.
        assertEquals("下载", ((Button) otherGame.findViewById(R.id.btn_download_game_detail)).getText().toString());

        // a finished download deleted from "my games" leaves neither file nor row
        loading = clickInMyGames(R.id.btn_my_games_adapter_clean_adapter);
        // Deleting a finished download goes through the service as startId 4.
        service.withIntent(shadowOf(loading).getNextStartedService()).startCommand(0, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apk.exists());
        assertNull(new GameDatabaseHelper(detail).find(2));
        assertEquals("", myGamesButtonTexts());
        assertEquals(Arrays.asList("下载", "下载"), GameCentreTest.texts(handpick.findViewById(R.id.gridview1), R.id.btn_download_handpick));
    }

    /** The game centre's first grid, as GramFragment shows it; a tap opens the game's detail. */
    private GameDetaileActivity openDetailFromTheGrid(int position) {
        handpick = Robolectric.buildActivity(HandpickGameActivity.class).setup().get();
        MyGridView grid = handpick.findViewById(R.id.gridview1);
        StandIn.await(() -> grid.getAdapter() != null);
        grid.performItemClick(null, position, position);
        Intent intent = shadowOf(handpick).getNextStartedActivity();
        return Robolectric.buildActivity(GameDetaileActivity.class, intent).setup().get();
    }

    /**
     * Every call sends startId 1; the first intent also creates the controller. Commands from "my
     * games" are fed in the tests themselves with higher ids.
     */
    private void startService(Intent intent) {
        assertEquals("ACTION_START", intent.getAction());
        if (service == null) {
            service = Robolectric.buildService(DownloadService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, 1);
    }

    /** The download buttons of "my games" (DownloadGameLoading, its first tab), joined. */
    private String myGamesButtonTexts() {
        ListView list = myGamesList();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.append(((Button) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.btn_my_games_adapter_download_adapter)).getText());
        }
        return texts.toString();
    }

    /** Clicks a button of the first row of "my games" and gives the screen that handled it. */
    private Activity clickInMyGames(int buttonId) {
        // Clicks a freshly inflated view for row 0 and returns the list's context, which is the
        // "Loading" tab activity that records the resulting service intent.
        ListView list = myGamesList();
        list.getAdapter().getView(0, null, list).findViewById(buttonId).performClick();
        return (Activity) list.getContext();
    }

    private ListView myGamesList() {
        // A new MyGameFragment on every call, so its list is filled from the current database.
        MyGameFragment myGames = Robolectric.buildActivity(MyGameFragment.class).setup().get();
        return myGames.getLocalActivityManager().getActivity("Loading").findViewById(R.id.lv_download_game_loading);
    }

    /**
     * Joins the game_id under params of each recorded download_game request, in order, each
     * followed by a comma.
     */
    private static String gameIdsDownloaded() {
        StringBuilder ids = new StringBuilder();
        for (JsonElement request : StandIn.requests("app/setting/download_game")) {
            ids.append(request.getAsJsonObject().getAsJsonObject("params").get("game_id").getAsString()).append(',');
        }
        return ids.toString();
    }

    /**
     * Fetches the file over plain HTTP on the default port 80 of stub.address, one of the ports
     * StubServerListener waits for.
     */
    private static byte[] standInBody(String path) throws IOException {
        try (InputStream in = new URL("http://" + System.getProperty("stub.address") + "/" + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
