/*
 * Shows a help-centre web page in a WebView, with the user path from GetUserInfoUtlis appended to
 * the page URL, and exposes a JavaScript bridge named "android" whose only method opens
 * OpinionActivity. A custom WebViewClient keeps http and https navigation inside the WebView and
 * hands any other scheme to the system as a browsable ACTION_VIEW intent. A main-frame load error
 * triggers one automatic reload per activity instance, guarded by reloadedAfterError. The back key
 * walks the WebView history before closing the activity, and every onResume posts a collection
 * event.
 */
package com.garterix.studentgroup.myselfcentre.help;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

public class HelpActivity extends BaseAppCompatActivity {
    private WebView webView;
    /**
     * Set on the first automatic reload after an error and never cleared, so at most one reload
     * happens for the life of the activity and an unreachable page cannot reload endlessly.
     */
    private boolean reloadedAfterError;
    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        webView=findViewById(R.id.webview_qaq);
        // Settings are applied before loadUrl so that JavaScript and the cache mode already hold
        // for the first page.
        initView();
        String url="https://app.example/help_center.html"+GetUserInfoUtlis.UserPath(this,null);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that starts with "http" also covers https, so it is loaded inside this
                // WebView; every other scheme goes to another app.
                if(!(url.startsWith("http")||url.startsWith("https"))){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the system resolves the target only
                    // from the action, the data and the BROWSABLE category.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no installed app handles the scheme, the link is only logged and
                        // the page stays where it is.
                        Log.i("HelpActivity", "no app for " + url);
                    }
                }else{
                    view.loadUrl(url);
                }
                // Returning true in both branches tells the WebView that the app has handled the
                // navigation itself.
                return true;
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                // Only a failure of the main document counts; errors for images or scripts inside
                // the page do not trigger a reload.
                if (req.isForMainFrame() && !reloadedAfterError) {
                    reloadedAfterError = true;
                    view.reload();
                }
            }
            //如果是低版本重新加载
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("错误码",errorCode+":"+description);
                // 这里进行无网络或错误处理，具体可以根据errorCode的值进行判断，做跟详细的处理。
                if(android.os.Build.VERSION.SDK_INT >= 23){
                    return;
                }
                if (!reloadedAfterError) {
                    reloadedAfterError = true;
                    view.reload();
                }
            }

            /**
             * 非http链接交给系统打开
             * @param view
             * @param url
             * @return
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Applies the same scheme split to every resource request; returning null supplies
                // no substitute response.
                if(!(url.startsWith("http")||url.startsWith("https"))){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return null;
                }else{
                    return super.shouldInterceptRequest(view, url);
                }

            }
        });
        // Exposes JsInterface to page scripts as window.android, so the page can call
        // android.comeToFeedback().
        webView.addJavascriptInterface(new JsInterface(this), "android");
        webView.setWebChromeClient(new WebChromeClient());
        /**
         * 解决 Android手机由于http和https混合所引起的兼容性问题。
         */
        if(Build.VERSION.SDK_INT>21){
            // This runs after initView, so on API 22 and later this is the mixed-content mode in
            // effect.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        ImageView btnHelpBack=findViewById(R.id.btn_help_back);
        btnHelpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from OpinionActivity posts
        // again.
        DataCollectionUtils.postDataMsg(2,this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView()
    {
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE makes every visit fetch the help page from the network instead of serving
        // a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms out
        // so it fits the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        /**
         * 解决 Android手机由于http和https混合所引起的兼容性问题。
         */
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(0);
        }


    }

    private class JsInterface {
        Activity mActivity;
        JsInterface(Activity activity) {
            this.mActivity = activity;
        }

        @JavascriptInterface
        public void comeToFeedback() {
            HelpActivity.this.startActivity(new Intent(mActivity,OpinionActivity.class));
        }
    }
    /**
     * 回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through pages visited inside the WebView, and only with no
        // history left does it finish the activity; the event still goes on to super after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
