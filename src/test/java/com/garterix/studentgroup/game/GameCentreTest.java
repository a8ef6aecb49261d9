/*
 * Drives the game page, hosted by GramFragment either inside MainActivity or on its own, whose
 * tabs are activities in its LocalActivityManager, looked up by "Handpick" and "allgame". Each
 * test resets the backend data, waits with StandIn.await until an adapter or child count shows
 * that the backend's data arrived, and then reads texts by inflating rows through the adapter. The
 * tests cover the grids and the lettered list, the letter side bar's jump, download button states
 * taken from GameDatabaseHelper rows, and the Wi-Fi-only download rule, driven through a faked
 * connectivity change. texts is package-visible and reused by GameDownloadTest.
 */
package com.garterix.studentgroup.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.packback.MyGameFragment;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.welfare.data.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game page (GramFragment, MainActivity's "game" page): the featured grids and the A-Z list of
 * every game, as the stand-in serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {

    @Before
    public void setUp() {
        // Each test starts from the same backend data.
        StandIn.reset();
    }

    @Test
    public void theGamePageListsTheStandInsGamesInTheirGridsAndInTheAToZList() {
        // The "game" extra makes MainActivity open on the game page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", "game");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        GramFragment gram = (GramFragment) main.getCurrentActivity();
        HandpickGameActivity handpick = (HandpickGameActivity) gram.getLocalActivityManager().getActivity("Handpick");
        AdapterView<?> grid4 = handpick.findViewById(R.id.gridview4);
        // Only grid 4 is awaited; the test reads grids 1 to 3 right after and relies on them being
        // filled by then.
        StandIn.await(() -> grid4.getAdapter() != null);

        assertEquals(Arrays.asList("王者征途", "星海远航"), texts(handpick.findViewById(R.id.gridview1), R.id.tv_handpick_game_adapter_name));
        assertEquals(Arrays.asList("阿狸快跑", "保卫萝卜塔"), texts(handpick.findViewById(R.id.gridview2), R.id.tv_handpick_game_adapter_name));
        assertEquals(Arrays.asList("超级赛车", "方块消消乐"), texts(handpick.findViewById(R.id.gridview3), R.id.tv_handpick_game_adapter_name));
        assertEquals(Arrays.asList("神庙探险", "石器部落"), texts(grid4, R.id.tv_handpick_game_adapter_name));
        // Player counts come in the same order as grid 1's names above.
        assertEquals(Arrays.asList("2.58万人在玩", "9600人在玩"), texts(handpick.findViewById(R.id.gridview1), R.id.tv_handpick_game_adapter_player));

        // The "allgame" tab is looked up only after this click switches to it.
        gram.findViewById(R.id.radio_fragment_game_all).performClick();
        AllGameActivity all = (AllGameActivity) gram.getLocalActivityManager().getActivity("allgame");
        ListView list = all.findViewById(R.id.lv_all_games);
        StandIn.await(() -> list.getAdapter() != null);

        List<String> rows = new ArrayList<>();
        // Each row is inflated fresh with a null convertView. A header row has the letter view and
        // a game row does not, so the presence of that view decides which text is read.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView header = row.findViewById(R.id.tv_layout_welfare_center_alphabet_item_city);
            rows.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_all_game_adapter_name)).getText().toString());
        }
        // 15 rows, 7 letter headers and 8 games; the two S games share one header, which sits at
        // position 8.
        assertEquals(Arrays.asList("A", "阿狸快跑", "B", "保卫萝卜塔", "C", "超级赛车", "F", "方块消消乐",
                "S", "神庙探险", "石器部落", "W", "王者征途", "X", "星海远航"), rows);

        // touching "S" on the letter bar shows it and brings its group to the top
        SideBar bar = all.findViewById(R.id.sidebar_all_games);
        // The bar's height inside its padding is split into 26 equal bands for A to Z. An offset
        // of 18.5 bands is the middle of band 18, which counts from A = 0 to S. x = 5 keeps the
        // touch inside the bar.
        float rowHeight = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 26f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getPaddingTop() + rowHeight * 18.5f, 0));
        // Runs the work the touch posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView letter = all.findViewById(R.id.tv_sidebar_toast);
        assertEquals("S", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // Position 8 is the S header in the rows asserted above.
        assertEquals(8, list.getFirstVisiblePosition());

        gram.findViewById(R.id.btn_game_my_game).performClick();
        // "My games" opens as a separate activity named MyGameFragment.
        assertEquals(MyGameFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGameAlreadyDownloadedShowsItsStateInTheGridAndInTheList() {
        GameDatabaseHelper helper = new GameDatabaseHelper(RuntimeEnvironment.getApplication());
        // A stored row with status 安装 exists before the page is built, so the adapters can read it
        // when they fill.
        helper.addContact(new MyGames("保卫萝卜塔", 2000000, 2000000, 4, "安装", "https://app.example/images/game_4.png",
                "https://app.example/downloads/baoweiluobota.apk", ""));
        // GramFragment is built on its own here, without MainActivity around it.
        GramFragment gram = Robolectric.buildActivity(GramFragment.class).setup().get();
        HandpickGameActivity handpick = (HandpickGameActivity) gram.getLocalActivityManager().getActivity("Handpick");
        AdapterView<?> grid2 = handpick.findViewById(R.id.gridview2);
        StandIn.await(() -> grid2.getAdapter() != null);

        // Only the game with a stored row shows its status; the other item in grid 2 keeps the
        // default 下载.
        assertEquals(Arrays.asList("下载", "安装"), texts(grid2, R.id.btn_download_handpick));

        gram.findViewById(R.id.radio_fragment_game_all).performClick();
        AllGameActivity all = (AllGameActivity) gram.getLocalActivityManager().getActivity("allgame");
        ListView list = all.findViewById(R.id.lv_all_games);
        StandIn.await(() -> list.getAdapter() != null);
        // rows 1 and 3: 阿狸快跑 and 保卫萝卜塔 under their letters
        assertEquals("下载", ((Button) list.getAdapter().getView(1, null, list).findViewById(R.id.btn_download_games_all)).getText().toString());
        assertEquals("安装", ((Button) list.getAdapter().getView(3, null, list).findViewById(R.id.btn_download_games_all)).getText().toString());
    }

    @Test
    public void withDownloadsLimitedToWiFiADownloadOnMobileDataAsksFirstAndTheSameButtonOnWiFiStarts() {
        // "0" under "wifi" in the "setWifi" preferences is the setting the test name calls limited
        // to Wi-Fi. commit() writes it before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("setWifi", Context.MODE_PRIVATE).edit().putString("wifi", "0").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", "game");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        HandpickGameActivity handpick = (HandpickGameActivity) ((GramFragment) main.getCurrentActivity()).getLocalActivityManager().getActivity("Handpick");
        AdapterView<?> grid = handpick.findViewById(R.id.gridview1);
        // The taps below go to the grid's attached children, not to views inflated by the adapter,
        // so the test waits until both items are laid out.
        StandIn.await(() -> grid.getChildCount() == 2);

        network(ConnectivityManager.TYPE_MOBILE);
        StandIn.tap(grid.getChildAt(0).findViewById(R.id.btn_download_handpick));
        assertEquals("请取消WiFi下载限制或打开WiFi网络后再尝试下载",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_button_message)).getText().toString());
        // No download service was started while the dialog asks; getNextStartedService also takes
        // the entry off the queue.
        assertNull(shadowOf(handpick).getNextStartedService());
        ShadowDialog.getLatestDialog().dismiss();

        network(ConnectivityManager.TYPE_WIFI);
        // The same attached button is tapped again after the switch to Wi-Fi, so only the network
        // changed between the two taps.
        StandIn.tap(grid.getChildAt(0).findViewById(R.id.btn_download_handpick));
        assertEquals("ACTION_START", shadowOf(handpick).getNextStartedService().getAction());
    }

    /** The system's connectivity change: the active network becomes one of the given type. */
    private static void network(int type) {
        // Sets the shadow's active network to a connected one of the given type, then broadcasts
        // CONNECTIVITY_ACTION so registered receivers react. Idling the main looper delivers that
        // broadcast before the caller goes on.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inflates every adapter position with a null convertView and collects the text of the view
     * with the given id, in adapter order. A row without that view throws NullPointerException.
     */
    static List<String> texts(AdapterView<?> view, int id) {
        Adapter adapter = view.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, view).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
