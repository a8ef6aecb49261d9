/*
 * Opens GameDetaileActivity with flag "2" and a game id while signed in. The tests check the URL
 * given to the WebView, including the session id the backend stored, and then call the page's
 * "android" JavaScript interface by reflection, checking the intent each method starts. setUp and
 * tearDown sign in and out around every test. The second test puts a fake installed launcher into
 * the shadow package manager, so a stored row with status 打开 opens that app instead of
 * downloading.
 */
package com.garterix.studentgroup.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.Button;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareCenterActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetaileActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * The game detail opened by id (flag "2", as the home page and the welfare page open it): its page
 * in the WebView and the links the page calls through the "android" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailBridgeTest {

    @Before
    public void setUp() {
        // Resets the backend before signing in, so the session read below with get(0) is the one
        // made here.
        StandIn.reset();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Signing out even after a failure keeps the session from leaking into later tests.
        SignedIn.out();
    }

    @Test
    public void theDetailPageLoadsTheGameAndItsBridgeOpensGiftsTasksAndSignIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetaileActivity.class)
                .putExtra("flag", "2").putExtra("game_id", "3");
        GameDetaileActivity detail = Robolectric.buildActivity(GameDetaileActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.web_game_detail);
        // The expected URL joins user id, session id and game id in that order; the sid is read
        // back from the backend's sessions collection.
        assertEquals("https://api.taskapp.example/app/game/detail?user_id=1&sid="
                + StandIn.collection("sessions").get(0).getAsJsonObject().get("sid").getAsString() + "&game_id=3",
                shadowOf(web).getLastLoadedUrl());
        // The bridge calls below send the loaded game along, so the test waits until the private
        // mFileInfo field, read by reflection, is set.
        StandIn.await(() -> ReflectionHelpers.getField(detail, "mFileInfo") != null);
        // The shadow returns the object the activity registered under "android".
        Object bridge = shadowOf(web).getJavascriptInterface("android");

        // getNextStartedActivity removes the oldest recorded intent, so checking right after each
        // call pairs every bridge method with its own intent.
        call(bridge, "comeToGiftCenter");
        assertEquals(WelfareCenterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        call(bridge, "comeToTaskDetail", "1");
        Intent task = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("1", task.getStringExtra("id"));
        call(bridge, "comeToGiftList", "3");
        Intent gifts = shadowOf(detail).getNextStartedActivity();
        assertEquals(WelfareDetaileActivity.class.getName(), gifts.getComponent().getClassName());
        assertEquals("3", gifts.getStringExtra("game_id"));
        call(bridge, "comeToGiftDetail", "12");
        Intent gift = shadowOf(detail).getNextStartedActivity();
        assertEquals(WelfareDetalie.class.getName(), gift.getComponent().getClassName());
        assertEquals("12", gift.getStringExtra("gift_id"));
        // The serialized fileInfo carries the game loaded for id 3; its name comes from the
        // backend.
        assertEquals("阿狸快跑", ((GameAllListDatas) gift.getSerializableExtra("fileInfo")).getName());
        call(bridge, "goToLoginPage");
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A default of 0 tells a missing extra apart from the expected 1.
        assertEquals(1, login.getIntExtra("LoginActivity", 0));

        // The download button starts the service with ACTION_START and the loaded game, whose
        // download URL is that game's apk.
        detail.findViewById(R.id.btn_download_game_detail).performClick();
        Intent download = shadowOf(detail).getNextStartedService();
        assertEquals("ACTION_START", download.getAction());
        assertEquals("https://app.example/downloads/alikuaipao.apk",
                ((GameAllListDatas) download.getSerializableExtra("fileInfo")).getGameDownloadUrl());
    }

    @Test
    public void aGameInstalledEarlierOpensFromItsDetail() {
        // Stores game 3 with status 打开 and a package name before the activity is built.
        new GameDatabaseHelper(RuntimeEnvironment.getApplication()).addContact(new MyGames("阿狸快跑", 1500000, 1500000, 3, "打开",
                "https://app.example/images/game_3.png", "https://app.example/downloads/alikuaipao.apk", "com.example.ali"));
        ComponentName launcher = new ComponentName("com.example.ali", "com.example.ali.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers a launcher activity for that package, with a MAIN/LAUNCHER filter, so a lookup
        // of that package's launchable activity finds one.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetaileActivity.class)
                .putExtra("flag", "2").putExtra("game_id", "3");
        GameDetaileActivity detail = Robolectric.buildActivity(GameDetaileActivity.class, intent).setup().get();
        Button button = detail.findViewById(R.id.btn_download_game_detail);
        // Read before mFileInfo arrives: the text comes from the stored row, not from the page's
        // data.
        assertEquals("打开", button.getText().toString());
        StandIn.await(() -> ReflectionHelpers.getField(detail, "mFileInfo") != null);

        button.performClick();
        // The click starts the registered component, not a download.
        assertEquals(launcher, shadowOf(detail).getNextStartedActivity().getComponent());
    }

    /** Calls a method of the bridge as the page's script does. */
    private static void call(Object bridge, String name, String... arguments) throws Exception {
        Class<?>[] types = new Class<?>[arguments.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) arguments);
    }
}
