/*
 * Checks a game's gift screen under Robolectric, opened as the gift centre opens it. It expects
 * the game details and each gift row with the user's drawn state. Taps must open the gift, the
 * game and the download service. A game with no gifts shows a booking block instead, and its
 * button stores one appointment.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.game.GameDetaileActivity;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.welfare.welfare.WelfareDetaileActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelfareDetaileActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** Opened as the gift centre opens it, with the game's id and name; waits for the game. */
    private static WelfareDetaileActivity open(String gameId, String gameName) {
        // The activity reads game_id and gameName from its intent, as set by the gift centre's row
        // tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareDetaileActivity.class)
                .putExtra("game_id", gameId).putExtra("gameName", gameName);
        WelfareDetaileActivity activity = Robolectric.buildActivity(WelfareDetaileActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_welfare_detaile_game_name);
        // The game name is filled once the game loads, so a non-empty name signals that the screen
        // is ready.
        StandIn.await(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void aGamesGiftsShowWhatTheUserHasDrawnAndOpenTheGameTheGiftAndTheDownload() {
        SignedIn.as("13800000001", "123456");
        WelfareDetaileActivity activity = open("7", "神庙探险");

        assertEquals("7600人在玩", ((TextView) activity.findViewById(R.id.tv_welfare_detaile_game_play)).getText().toString());
        ListView gifts = activity.findViewById(R.id.lv_welfare_detaile);
        assertEquals(1, gifts.getAdapter().getCount());
        // Row 0 is built straight from the adapter so its child views can be read.
        View row = gifts.getAdapter().getView(0, null, gifts);
        assertEquals("神庙探险入门礼包", ((TextView) row.findViewById(R.id.tv_gift_list_adapter_name)).getText().toString());
        TextView draw = row.findViewById(R.id.btn_gift_list_adapter);
        // The signed-in user has already drawn this gift, so the button reads 已领取 and is disabled.
        assertEquals("已领取", draw.getText().toString());
        assertFalse(draw.isEnabled());

        // A row tap opens WelfareDetalie with the gift's own id, "3", not the game id.
        gifts.performItemClick(row, 0, 0);
        Intent gift = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareDetalie.class.getName(), gift.getComponent().getClassName());
        assertEquals("3", gift.getStringExtra("gift_id"));

        activity.findViewById(R.id.rl_welfare_detaile_game_top).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetaileActivity.class.getName(), game.getComponent().getClassName());
        // GameDetaileActivity gets flag "2" alongside the game id.
        assertEquals("2", game.getStringExtra("flag"));
        assertEquals("7", game.getStringExtra("game_id"));

        activity.findViewById(R.id.btn_download_welfare_list).performClick();
        // The download is a service start, recorded on the application rather than the activity.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("ACTION_START", download.getAction());
        // The game travels as a serialized GameAllListDatas under fileInfo, carrying the id 7 and
        // the apk URL.
        GameAllListDatas fileInfo = (GameAllListDatas) download.getSerializableExtra("fileInfo");
        assertEquals(7, fileInfo.getGameID());
        assertEquals("https://app.example/downloads/shenmiaotanxian.apk", fileInfo.getGameDownloadUrl());
    }

    @Test
    public void aGameWithNoGiftsIsBookedForTheComingOnes() {
        SignedIn.as("13800000001", "123456");
        WelfareDetaileActivity activity = open("8", "石器部落");
        // Game 8 has no gifts, so the booking block is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_welfare_detaile_order).getVisibility());

        Button order = activity.findViewById(R.id.btn_welfare_detaile_order);
        order.performClick();
        // Booking completes asynchronously, and the button is disabled once it has.
        StandIn.await(() -> !order.isEnabled());

        assertEquals("已预约", order.getText().toString());
        JsonArray appointments = StandIn.collection("gift_appointments");
        assertEquals(1, appointments.size());
        assertEquals(1, appointments.get(0).getAsJsonObject().get("user_id").getAsInt());
        // The one appointment ties user 1 to game 8.
        assertEquals(8, appointments.get(0).getAsJsonObject().get("game_id").getAsInt());
    }
}
