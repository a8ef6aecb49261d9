/*
 * Shows the welfare section as a remote page in a WebView, inside a pull-to-refresh layout with a
 * loading overlay, an error page and a round avatar button that opens MainActivity. Links on the
 * app's own https host stay in the WebView, and any other link is handed to an external app. The
 * page calls back into native screens through a JavaScript bridge. Network work (the avatar lookup
 * and the activity view count) runs on plain threads and posts numbered messages to handler, which
 * starts screens or sets the avatar. The WebViewClient and WebChromeClient share isError and
 * isRefresh to decide, when progress reaches 100, which view to show and how to end a refresh.
 */
package com.garterix.studentgroup.welfare;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.GameDetaileActivity;
import com.garterix.studentgroup.questionnaire.QuestionnaireData;
import com.garterix.studentgroup.questionnaire.QuestionnaireSurveyActivity;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;
import com.garterix.studentgroup.welfare.action.WelfareDoActionActivity;
import com.garterix.studentgroup.welfare.pointsmall.CommodityDetailActivity;
import com.garterix.studentgroup.welfare.pointsmall.PointsMall;
import com.garterix.studentgroup.welfare.welfare.WelfareCenterActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetaileActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利页面
 */

public class WelfareFragment extends Activity {
    private WebView webView;  //福利页面
    private RelativeLayout errorPage;   //网页加载错误页面
    private FrameLayout loadingLayout;
    private PullToRefreshLayout pullToRefreshLayout;
    private CircleImageView btnToMyselfCenter;    //个人中心
    private AsyncImageLoader asyncImageLoader;  //图像缓存对象
    /**
     * Set to 1 by either onReceivedError override when the main page fails, then read and cleared
     * back to 0 once progress reaches 100.
     */
    private int isError=0;   //网页是否发生错误
    /**
     * True only between a pull-to-refresh reload and its next full progress, so refreshFinish runs
     * once per pull and not on first loads or error-page retries.
     */
    private boolean isRefresh=false;   //判断是否刷新

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_welfare);
        // Views are found first because the handler's avatar case uses btnToMyselfCenter, and the
        // loader below must also exist before that message can arrive.
        initView();
        MemoryCache memoryCache = new MemoryCache();
        File cacheDir = Environment.getExternalStorageDirectory();
        // Image files are cached in a pictor_cache folder under external storage.
        File cachePath = new File(cacheDir, "pictor_cache");
        FileCache fileCache = new FileCache(this, cachePath, "photo_img");
        asyncImageLoader = new AsyncImageLoader(this, memoryCache, fileCache);  //初始化图像加载器
        // Started last so btnToMyselfCenter and asyncImageLoader are already assigned when message
        // 7 reaches the handler.
        initGetPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from a
        // screen opened here, so code 2 is reported each time the page comes to the front.
        DataCollectionUtils.postDataMsg(2,this);  //福利点击上传
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        webView = (WebView) findViewById(R.id.web_fragment_welfare);
        loadingLayout= (FrameLayout) findViewById(R.id.loading_layout);
        errorPage= (RelativeLayout) findViewById(R.id.load_error_layout);
        pullToRefreshLayout= (PullToRefreshLayout) findViewById(R.id.refresh_welfare);
        // The suffix from GetUserInfoUtlis.UserPath is computed once, and the error-page retry and
        // pull-to-refresh below reload this same string.
        String url=  "https://api.studentgroup.example/app/index/fuli"+GetUserInfoUtlis.UserPath(this, null);
        webView.loadUrl(url);
        initSetWeb();  //初始化webView
        webView.setWebViewClient(new WebViewClient(){
            // Returns true in every case, so the WebView never follows a link on its own. Own-host
            // https links are loaded explicitly, and anything else, such as an http link to the
            // same host or a mailto link, goes to ACTION_VIEW. If no app handles it, the click is
            // only logged and dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重定向
                if (isAppPage(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Request-based callback for API 23 and up. Failures of subresources such as a missing
            // image are ignored, so only a failing main document leads to the error page.
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()){
               isError=1;
                }
            }

            // Legacy callback. The SDK check leaves API 23 and up to the request-based overload
            // above, so the flag is set from one place per platform level.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT <23){
                    isError=1;
                }
            }
        });
        // Exposes JsInterface to page scripts under the name android. Only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new JsInterface(this), "android");  //接口
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 is the only point where the overlay hides and the error page or
                // content is chosen. For example, a refresh whose main page failed shows the error
                // page and calls refreshFinish(1), while a good refresh hides it and calls
                // refreshFinish(0).
                if (newProgress==100){
                    loadingLayout.setVisibility(View.GONE);
                    if (isError==1 ){
                        // Cleared here so the next load starts without a stale failure.
                        isError=0;
                        Log.i("加载完成","网页加载成功");
                        errorPage.setVisibility(View.VISIBLE);
                        if (isRefresh){
                            pullToRefreshLayout.refreshFinish(1);
                            isRefresh=false;
                        }
                    }else{
                        if (errorPage.getVisibility() == View.VISIBLE ) {
                            errorPage.setVisibility(View.GONE);
                        }
                        if (isRefresh){
                            pullToRefreshLayout.refreshFinish(0);
                            isRefresh=false;
                        }
                    }

                }
            }
        });
        if (Build.VERSION.SDK_INT > 21) {
            // Lets https pages load some http subresources, such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown again before the reload, and progress 100 hides it.
                // isRefresh stays false, so no refresh result is reported for a retry.
                loadingLayout.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
        btnToMyselfCenter=(CircleImageView)findViewById(R.id.btn_fragment_welfare_to_myself);
        btnToMyselfCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // 指定前往的Activity
                intent.setClass(WelfareFragment.this,MainActivity.class);
                // The target reads this extra, named MainActivity with value person.
                intent.putExtra("MainActivity","person");
                startActivity(intent);
            }
        });
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Marks the load as a refresh so onProgressChanged can end the pull animation when
                // this reload reaches 100.
                isRefresh=true;
                webView.loadUrl(url);
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }



    /**
     * 初始化加载用户头像
     */
    private void initGetPhoto(){
        // Runs off the main thread because sendGetMessage waits on the network. Only the image URL
        // goes back, as message 7 to handler, which then updates the view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String photoPath = "https://api.studentgroup.example/app/user/my_info" + GetUserInfoUtlis.UserPath(WelfareFragment.this, null);
                Log.i("图像路径", photoPath);
                String result = HttpUtils.sendGetMessage(photoPath);
                Log.i("请求用户图像结果", result);
                // A non-JSON reply or a status other than 0 ends the thread without a message, so
                // the button keeps whatever image it already shows.
                if (Gson.isJson(result)) {  //判断字符串是否是json数据格式
                    try {
                        // A missing status, data, user or head_image_url key throws JSONException,
                        // which is only logged.
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {  //获取成功
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject user = data.getJSONObject("user");
                            String imgPath = user.getString("head_image_url");
                            Message message = new Message();
                            message.what = 7;
                            message.obj = imgPath;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void  initSetWeb(){
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        // Each load goes to the network, so a refresh or retry shows the current server page and
        // not a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存：
        webSettings.setBuiltInZoomControls(false); //不使用内置缩放控件
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setDisplayZoomControls(false);////不显示webview缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        // Together with the next line, this uses the page's viewport width and starts zoomed out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Matches only https URLs whose host equals the app's API host, ignoring case in both parts. A
     * null URL, a relative URL with no scheme, another scheme or a subdomain all return false.
     */
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "api.studentgroup.example".equalsIgnoreCase(uri.getHost());
    }
    /**
     * 供网页调用的接口
     */
    private class JsInterface {
        Activity mActivity;
        public JsInterface(Activity mActivity) {
            this.mActivity = mActivity;
        }
        @JavascriptInterface
        public void comeToGameDetail(String game_id) {  //游戏详情
            Log.i("游戏id",game_id);
            Intent intent=new Intent();
            intent.setClass(mActivity,GameDetaileActivity.class);
            intent.putExtra("flag","2");
            intent.putExtra("game_id",game_id);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToGiftCenter() { //福利中心
            Intent intent=new Intent();
            intent.setClass(mActivity,WelfareCenterActivity.class);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToGiftList(String game_id) { //列表礼包
            Log.i("列表礼包game_id",game_id);
            Intent intent = new Intent();
            intent.setClass(mActivity, WelfareDetaileActivity.class);
            intent.putExtra("game_id", game_id);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToGiftDetail(String gift_id) {  //单个礼包
            Log.i("单个礼包gift_id",gift_id);
            Intent intent = new Intent();
            // Opens WelfareDetalie with the gift id, while the list variant above opens
            // WelfareDetaileActivity with a game id.
            intent.setClass(mActivity,WelfareDetalie.class);
            intent.putExtra("gift_id", gift_id);
            startActivity(intent);
        }

        @JavascriptInterface
        public void comeToActionDetail(final String activity_id) {   //社区活动
            Log.i("活动id",activity_id);
               new Thread(new Runnable() {
                   @Override
                   public void run() {
                       BasicNameValuePair activityId=new BasicNameValuePair("activity_id",activity_id);
                       List<NameValuePair> params = new ArrayList<>();
                       params.add(activityId);
                       // The request body is sent as a single activity_id pair encoded in UTF-8.
                       String res = HttpUtils.sendPostMessage("https://api.studentgroup.example/app/activity/set_view_cnt",params,"UTF-8");
                       Log.i("活动浏览",res+"→数据");
                       if (Gson.isJson(res)){  //判断是否是json格式
                           if (!TextUtils.isEmpty(res)){
                               try {
                                   JSONObject jsonObject = new JSONObject(res);
                                   int status=jsonObject.getInt("status");
                                   if (status==0){ //获取成功
                                       JSONObject data = jsonObject.getJSONObject("data");
                                       JSONObject activity = data.getJSONObject("activity");
                                       // The url, title and type keys must all be present, even
                                       // for types 2 and 3. Otherwise JSONException skips the
                                       // message.
                                       String  pathUrl=activity.getString("url");
                                       String activityName=activity.getString("title");
                                       int  type=activity.getInt("type");
                                       Log.i("活动类型",type+"");
                                       if (type==1){  //活动类型1:网页2:测试题3:数据收集
                                           // The Bundle carries the three strings through to the
                                           // handler, which hands it whole to the details screen.
                                           android.os.Message message = new android.os.Message();
                                           message.what = 3;
                                           Bundle bundle = new Bundle();
                                           bundle.putString("pathUrl", pathUrl);
                                           bundle.putString("activityName", activityName);
                                           bundle.putString("activity_id", activity_id);
                                           message.setData(bundle);
                                           handler.sendMessage(message);
                                       }else if (type==2){  //测试题
                                           // Types 2 and 3 carry no data, and the handler opens a
                                           // fixed screen for each.
                                           handler.sendEmptyMessage(4);
                                       }else if (type==3){  //数据收集
                                           handler.sendEmptyMessage(5);
                                       }
                                   }
                               } catch (JSONException e) {
                                   e.printStackTrace();
                               }
                           }
                       }
                   }
               }).start();
        }
        @JavascriptInterface
        public void comeToAction() { //我参与的活动
            Intent intent = new Intent();
            intent.setClass(mActivity, WelfareDoActionActivity.class);  //我参与的活动
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToAward() { //积分商城
            Intent intent = new Intent();
            intent.setClass(mActivity, PointsMall.class);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToAwardDetail(String goods_id) { //商品详情
            Intent intent = new Intent();
            intent.setClass(mActivity, CommodityDetailActivity.class);
            intent.putExtra("goods_id", goods_id);
            startActivity(intent);
        }
    }
    /**
     * 网页内活动打开方式及头像显示
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 3:
                    Bundle bundle = msg.getData();   //网页
                    Intent intent = new Intent();
                    // 指定前往的Activity
                    intent.setClass(WelfareFragment.this, ActionDetailsActivity.class);
                    // The whole Bundle is stored under the extra activity, with the keys pathUrl,
                    // activityName and activity_id.
                    intent.putExtra("activity", bundle);
                    startActivity(intent);
                    break;
                case 4:  //测试
                    Intent intent4 = new Intent();
                    // 指定前往的Activity
                    intent4.setClass(WelfareFragment.this, QuestionnaireSurveyActivity.class);
                    // The questionnaire screen receives type 2 as an int extra.
                    intent4.putExtra("type", 2);
                    startActivity(intent4);
                    break;
                case 5:   //数据收集
                    Intent intent5 = new Intent();
                    // 指定前往的Activity
                    intent5.setClass(WelfareFragment.this, QuestionnaireData.class);
                    startActivity(intent5);
                    break;
                case 7:   //用户头像
                    // msg.obj is the head_image_url string sent by initGetPhoto.
                    String imgUrl = msg.obj.toString();
                    // Only strings containing http are loaded. For example, an empty string or a
                    // relative path leaves the button unchanged.
                    if (!TextUtils.isEmpty(imgUrl) & imgUrl.contains("http")) {
                        // The button itself is passed to loadBitmap along with the URL. A null
                        // return puts the personcenter drawable on the button instead.
                        Bitmap photoBitmap = asyncImageLoader.loadBitmap(btnToMyselfCenter, imgUrl);  //异步加载图片
                        if (photoBitmap != null) {
                            Log.i("btnMyselfCentre", "获取到图像");
                            btnToMyselfCenter.setImageBitmap(photoBitmap);
                        } else {
                            Log.i("btnMyselfCentre", "没获取到图像");
                            btnToMyselfCenter.setImageResource(com.garterix.studentgroup.R.drawable.personcenter);//默认头像
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false marks the message as not consumed by this callback, so the Handler's
            // own handleMessage also runs. That method is the default no-op.
            return false;
        }
    });
}
