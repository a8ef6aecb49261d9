/*
 * Opens a gift's detail screen under Robolectric with a gift id and a game's GameAllListDatas. It
 * checks the title built from the game name and the WebView page loaded for that gift.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelfareDetalieTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void aGiftsDetailShowsItsContentUnderItsGamesName() {
        // Of this game's fields, the test checks only what its name puts in the title.
        GameAllListDatas fileInfo = new GameAllListDatas(6, "方块消消乐", "fangkuaixiaoxiaole", "1.1", 31000, "",
                "休闲", 1, "https://app.example/images/game_6.png", false, false,
                "https://app.example/downloads/fangkuaixiaoxiaole.apk", 0, 0, 0, "下载", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareDetalie.class)
                .putExtra("gift_id", "4").putExtra("fileInfo", fileInfo);
        WelfareDetalie activity = Robolectric.buildActivity(WelfareDetalie.class, intent).setup().get();

        // The title is the game name followed by 礼包.
        assertEquals("方块消消乐礼包", ((TextView) activity.findViewById(R.id.tv_top_bar_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_welfare_detalie);
        // The URL carries only gift_id; no user is signed in for this test.
        assertEquals("https://service.example/app/gift/detail?gift_id=4", WebPage.url(webView));
        String page = WebPage.html(webView);
        assertTrue(page, page.contains("彩色方块x10，复活卡x2"));
        // With nobody signed in, the page offers sign-in through the bridge's goToLoginPage.
        assertTrue(page, page.contains("android.goToLoginPage()"));
    }
}
