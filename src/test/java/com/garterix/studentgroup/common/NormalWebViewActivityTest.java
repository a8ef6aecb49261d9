package com.garterix.studentgroup.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garterix.studentgroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormalWebViewActivityTest {

    @Test
    public void showsTheTitleInItsTopBarLoadsTheUrlAndTheBackArrowFinishesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("url", "https://app.example/rules.html")
                .putExtra("title", "用户协议");
        NormalWebViewActivity activity = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tv_top_bar_title);
        assertEquals("用户协议", title.getText().toString());
        WebView webView = activity.findViewById(R.id.wv_normal);
        assertEquals("https://app.example/rules.html", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.iv_back_arrow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withIsBackFalseTheBackArrowIsHidden() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("url", "https://app.example/rules.html")
                .putExtra("isBack", false);
        NormalWebViewActivity activity = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.iv_back_arrow).getVisibility());
    }
}
