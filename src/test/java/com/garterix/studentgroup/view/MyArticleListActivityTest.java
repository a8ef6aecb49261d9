/*
 * Tests the signed-in user's article list. setUp seeds three article topics, 41 and 42 owned by
 * user 1 and 43 by user 2, and one like on 41, then signs in; the expected publish URL carries
 * user_id=1. The first test deletes 41 through the confirm dialog and checks both the list and the
 * stored topics. The second test starts the publish screen for a result and loads its form page.
 * It posts the form directly, leaves with the back arrow, and hands the result back to the list,
 * which must reload with the new article on top.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MyArticleListActivityTest {

    /**
     * Kept from setUp because both the expected publish URL and the posted form carry this
     * session's sid.
     */
    private UserInfo user;

    @Before
    public void setUp() {
        StandIn.reset();
        // Signing out first means SignedIn.as below never starts with a session left over from
        // another test.
        SignedIn.out();
        // Topic 43 belongs to user 2, so a list that shows only the owner's articles has two rows,
        // 41 and 42.
        StandIn.replace("topics", "[{\"id\":41,\"kind\":\"article\",\"user_id\":1,\"title\":\"校园摄影笔记\",\"icon\":\"https://service.example/images/article_41.png\",\"reading\":40,\"create_time\":\"2024-03-04 12:00\"},"
                + "{\"id\":42,\"kind\":\"article\",\"user_id\":1,\"title\":\"图书馆的早晨\",\"icon\":\"https://service.example/images/article_42.png\",\"reading\":12,\"create_time\":\"2024-03-06 08:00\"},"
                + "{\"id\":43,\"kind\":\"article\",\"user_id\":2,\"title\":\"别人的文章\",\"reading\":1,\"create_time\":\"2024-03-07 08:00\"}]");
        // The only like is on topic 41, which is why 41's row must show a good count of 1.
        StandIn.replace("topic_likes", "[{\"topic_id\":41,\"user_id\":2}]");
        user = SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void deletingAnArticleAfterTheConfirmTakesItOffTheList() {
        MyArticleListActivity activity = Robolectric.buildActivity(MyArticleListActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.plmr_my_articles)).getRecyclerView();
        // The list must put newer articles first. 42 (created 03-06) is child 0 and 41 (created
        // 03-04) is child 1, which is the row checked and deleted below.
        StandIn.await(() -> list.getChildCount() == 2);
        assertEquals("校园摄影笔记", title(list, 1));
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_good_number)).getText().toString());

        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // getLatestDialog returns the confirm dialog that the delete click just showed. Only its
        // positive button sends the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_custom_alert_positive).performClick();
        // One item left means only 41 was removed. Child 0 is then the other article.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("图书馆的早晨", title(list, 0));
        // Checks the stored topics as well as the screen: topic 41's record itself must be gone.
        assertNull(PersonTestData.find("topics", "id", 41));
    }

    @Test
    public void aPublishedArticleShowsInTheListWhenThePublishScreenReturns() throws Exception {
        MyArticleListActivity activity = Robolectric.buildActivity(MyArticleListActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.plmr_my_articles)).getRecyclerView();
        StandIn.await(() -> list.getChildCount() == 2);

        // The click handler is called directly with a null view. The assertions expect it to start
        // the publish screen for a result without reading its argument.
        activity.toAddArticleActivity(null);
        ShadowActivity.IntentForResult publish = shadowOf(activity).getNextStartedActivityForResult();
        // The request code lets receiveResult below route the reply to this request. The c_type
        // extra of 1 reappears in the form URL.
        assertEquals(10, publish.requestCode);
        assertEquals("1", publish.intent.getStringExtra("c_type"));
        PublishArticleActivity form = Robolectric.buildActivity(PublishArticleActivity.class, publish.intent).setup().get();
        assertEquals("发表文章", ((TextView) form.findViewById(R.id.tv_top_bar_title)).getText().toString());
        // The form page is expected to get user_id, the session's sid and c_type as query
        // parameters on the publish path.
        assertEquals("https://service.example/app/place/send_article?user_id=1&sid=" + user.getSid() + "&c_type=1",
                shadowOf((WebView) form.findViewById(R.id.wv_publish)).getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the test sends the form's submit itself. It
        // posts the same fields with URL-encoded title and content.
        post("app/place/send_article", "user_id=1&sid=" + user.getSid() + "&c_type=1&title="
                + URLEncoder.encode("宿舍里的绿植", "UTF-8") + "&content=" + URLEncoder.encode("养了三盆绿萝。", "UTF-8"));
        form.findViewById(R.id.iv_back_arrow).performClick();
        // Leaving with the back arrow leaves result code 0, RESULT_CANCELED. The list must reload
        // even for that code.
        assertEquals(0, shadowOf(form).getResultCode());

        // Delivers the form's result code and intent back to the list. Robolectric matches them to
        // the request started with publish.intent.
        shadowOf(activity).receiveResult(publish.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Three items means the posted article joined 41 and 42. Being the newest, it must be
        // child 0.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("宿舍里的绿植", title(list, 0));
    }

    private static String title(RecyclerView list, int row) {
        // Indexes laid-out children, not adapter positions, so row must be below
        // list.getChildCount().
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_article_title)).getText().toString();
    }

    /** The form's submit, as the publish page's WebView would send it. */
    private static void post(String path, String form) throws Exception {
        // Plain HTTP to the host in the stub.address system property, outside the app's own client
        // code.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + System.getProperty("stub.address") + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Getting the response stream makes HttpURLConnection finish the exchange and read the
        // server's reply. Closing it discards the body.
        connection.getInputStream().close();
    }
}
