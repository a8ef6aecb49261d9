/*
 * Shows one gift's web page and lets that page send the user to the login screen. onCreate reads
 * the gift id and the optional fileInfo, sets the title, and configures the WebView with
 * JavaScript and a bridge object named "android". The page itself is loaded in onResume rather
 * than onCreate, so it loads on first display and again each time the screen comes back. After the
 * page calls goToLoginPage and LoginActivity closes, that reload builds the URL with the user's
 * query. giftId is the state that carries from onCreate to every onResume.
 */
package com.garterix.studentgroup.welfare.welfare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.welcome.LoginActivity;

/**
 * 单个礼包详情: the gift page of PATH_GIFT_DETAILS for the extra gift_id, with the signed-in
 * user's query. A caller that knows the game (GameDetaileActivity) also hands on its fileInfo, whose
 * name titles the page.
 */
public class WelfareDetalie extends BaseAppCompatActivity {

    private WebView webView;
    private String giftId;

    @Override
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_detalie);
        // If the extra is missing this is null, and the string concatenation in onResume then
        // sends "gift_id=null".
        giftId = getIntent().getStringExtra("gift_id");
        GameAllListDatas fileInfo = (GameAllListDatas) getIntent().getSerializableExtra("fileInfo");
        TextView tvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        // Without a fileInfo the title falls back to the generic gift-detail string; with one it
        // is the game's name followed by the gift suffix.
        tvTitle.setText(fileInfo == null ? getString(R.string.welfare_gift_detail_title)
                : fileInfo.getName() + getString(R.string.welfare_gift_suffix));
        findViewById(R.id.top_bar).findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.web_welfare_detalie);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every reload fetch from the network, so the page shown after signing
        // in is not an older copy from before.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        // Compatibility mode lets the WebView load some http resources inside an https page
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //领取等链接在本页面打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView that this method has handled the navigation, so
                // the link is not handed to another app.
                return true;
            }
        });
        // The page reaches JsInterface as window.android; only its @JavascriptInterface methods
        // are callable from JavaScript.
        webView.addJavascriptInterface(new JsInterface(this), "android");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // NetworkTest shows that postDataMsg(2, ...) records an event of type 2 for the signed-in
        // user.
        DataCollectionUtils.postDataMsg(2, this);
        //每次回到页面都重新加载，登录回来后页面带上用户信息
        webView.loadUrl(ConstantsPath.PATH_GIFT_DETAILS + GetUserInfoUtlis.UserPath(this, "gift_id=" + giftId));
    }

    private class JsInterface {
        Activity mActivity;

        JsInterface(Activity activity) {
            mActivity = activity;
        }

        /**
         * 用户没有登录跳转登录
         */
        @JavascriptInterface
        public void goToLoginPage() {
            Intent intent = new Intent();
            intent.setClass(mActivity, LoginActivity.class);
            intent.putExtra("LoginActivity", 1);
            // Methods marked @JavascriptInterface are called on a WebView background thread, not
            // the main thread. The extra LoginActivity = 1 is the same one that SignedIn passes
            // when it opens the login screen.
            startActivity(intent);
        }
    }
}
