/*
 * Lists activities in a WebView. When stored user info exists, the list URL carries the user_id
 * and sid. Page script calls JsInterface: comeToActionDetail posts the activity id on a background
 * thread, parses the JSON reply, and hands the result to handler by activity type. Type 1 opens
 * ActionDetailsActivity; types 2 and 3 open questionnaire screens, but only when login is 0.
 * isJump marks a trip to the login screen, so onResume rebuilds the URL and reloads. isError and
 * isRefresh are shared between the WebViewClient, the pull-to-refresh listener and the progress
 * callback, which settles both overlays and the refresh indicator.
 */
package com.garterix.studentgroup.welfare.action;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.questionnaire.QuestionnaireData;
import com.garterix.studentgroup.questionnaire.QuestionnaireSurveyActivity;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.welcome.LoginActivity;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareDoActionActivity extends BaseAppCompatActivity {

    private ImageView btnBack;
    private WebView webView;
    /**
     * This starts as the bare list URL and is replaced once user info is found. Link handling
     * takes its host from here, and refresh and retry reload it.
     */
    private String url="https://app.example/app/activity/list";
    /**
     * Stays -1 until user info is read. Handler cases 4 and 5 treat any value other than 0,
     * including -1, as needing a login first.
     */
    private int login=-1;
    /**
     * Set just before LoginActivity is started, and cleared by the next onResume, which then
     * reloads with fresh credentials.
     */
    private boolean isJump;
    private boolean isFirst=true;
    private FrameLayout loadingLayout;
    private RelativeLayout errorPage;

    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Set to 1 when the page itself fails, and cleared when onProgressChanged reaches 100 and
     * shows the error overlay.
     */
    private int isError = 0;
    private String userId,sid;
    /**
     * True only while a pull-to-refresh reload is running, so refreshFinish is called only for
     * loads the gesture started.
     */
    private boolean isRefresh=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_action);
        // Views, settings and clients are set up before initData, so the first load already runs
        // with them.
        initView();
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo!=null){
            login=userInfo.getLoginStatues();
            userId=userInfo.getUserId();
            sid=userInfo.getSid();
            url="https://app.example/app/activity/list?user_id="+userId+"&sid="+sid;
            initData(url);
        }else {
            Log.i("未登录","请登录");
            // Without user info the list still loads, from the bare URL.
            initData(url);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2,this);
        // The page is rebuilt only when user info now exists. If the user came back without
        // signing in, nothing reloads, and isJump is already false.
        if (isJump){
            isJump=false;
            UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
            if (userInfo!=null){
                login=userInfo.getLoginStatues();
                userId=userInfo.getUserId();
                sid=userInfo.getSid();
                url="https://app.example/app/activity/list?user_id="+userId+"&sid="+sid;
                initData(url);
            }

        }
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        btnBack=(ImageView)findViewById(R.id.btn_do_action_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView=(WebView)findViewById(R.id.web_do_action);
        loadingLayout=(FrameLayout)findViewById(R.id.loading_layout);
        errorPage=(RelativeLayout)findViewById(R.id.load_error_layout);
        //创建PullToRefreshLayout实例
        pullToRefreshLayout=(PullToRefreshLayout)findViewById(R.id.refresh_action);
        // A pull reloads the current url field. onProgressChanged closes the indicator when that
        // load completes.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh=true;
                    webView.loadUrl(url);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        //设置WebView
        initSetWeb();
        //设置url跳转,自己的链接不开新页面.在本页面打开
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The url parameter is the link being opened, while the field accessed through
                // WelfareDoActionActivity.this is the list URL whose host counts as our own.
                Uri target = Uri.parse(url);
                String host = Uri.parse(WelfareDoActionActivity.this.url).getHost();
                // Example: an https link on the list URL's host stays in this WebView. An http
                // link, or a link to another host, goes to an ACTION_VIEW intent instead.
                // Returning true either way keeps the WebView from navigating on its own.
                if ("https".equals(target.getScheme()) && host != null && host.equals(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        Log.i("无法打开", url);
                    }
                }
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 记录主页面加载错误, for 6.0以上
                if (request.isForMainFrame()) {
                    isError = 1;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 记录加载错误, for 6.0以下
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Log.i("加载错误码", errorCode + ":" + description);
                    isError = 1;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only logs the flag; the overlays are switched in onProgressChanged.
                Log.i("加载失败", isError + "");

            }
        });
        //进行JS交互
        webView.addJavascriptInterface(new JsInterface(WelfareDoActionActivity.this), "android");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the loading overlay goes away. The error branch ends a pending
                // refresh with 1 and the success branch ends it with 0, then isRefresh is cleared.
                if (newProgress == 100) {
                    // 网页加载完成
                    loadingLayout.setVisibility(View.GONE);

                    if (isError == 1) {
                        // 显示错误页面
                        isError = 0;
                        Log.i("加载完成", "网页加载成功");
                        errorPage.setVisibility(View.VISIBLE);
                        if (isRefresh){
                            pullToRefreshLayout.refreshFinish(1);
                            isRefresh=false;
                        }
                    } else {
                        if (errorPage.getVisibility() == View.VISIBLE) {
                            errorPage.setVisibility(View.GONE);
                        }
                        //正常加载，显示正常页面
                        if (isRefresh){
                            pullToRefreshLayout.refreshFinish(0);
                            isRefresh=false;
                        }
                    }
                }
            }
        });
        // On API 22 and above this repeats the mixed-content mode that initSetWeb already set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // 给错误页点击刷新事件
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads the current url field, which carries the user parameters once
                // they are known.
                loadingLayout.setVisibility(View.VISIBLE);
                initData(url);
            }
        });
    }
    @SuppressLint("AddJavascriptInterface")
    private void initData(String url) {

        webView.loadUrl(url);

    }


    //WebView设置
    @SuppressLint("SetJavaScriptEnabled")
    private void initSetWeb() {
        WebSettings webSettings = webView.getSettings();
        // The settings match the detail screen, except that mixed content is never allowed here.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Exposed to page script as "android". Its methods run off the main thread, which is why
     * comeToActionDetail hands its results to handler.
     */
    private class JsInterface{
        Activity mActivity;
        JsInterface(Activity activity) {
            mActivity = activity;
        }
        @JavascriptInterface
        public void ComeToLogin(){
            // isJump is set first, so returning from login makes onResume reload the list with new
            // credentials.
            isJump=true;
            //清空登录状态
            SharedPreferences sharedPreferences = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);

            if (sharedPreferences!=null){
                // Every entry in SP_USER_INFO is removed. apply writes in the background.
                sharedPreferences.edit().clear().apply();
            }
            Intent intent=new Intent();
            intent.setClass(mActivity,LoginActivity.class);
            intent.putExtra("LoginActivity",1);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToActionDetail(final String activity_id) {
            // The blocking HTTP post runs on its own thread. handler was created with the
            // activity, so handleMessage runs on the main thread, where starting screens and
            // showing dialogs happen.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BasicNameValuePair pair = new BasicNameValuePair("activity_id", activity_id);
                    List<NameValuePair> params = new ArrayList<>();
                    params.add(pair);
                    String str = HttpUtils.sendPostMessage("https://app.example/app/activity/set_view_cnt", params, "UTF-8");
                    Log.i("活动浏览", str+"→数据");
                    // Nothing visible happens when the reply is not JSON, the status is not 0, the
                    // type is not 1 to 3, or a key is missing; a JSONException is only printed.
                    if (Gson.isJson(str)) {
                        try {
                            JSONObject obj = new JSONObject(str);
                            if (obj.getInt("status") == 0) {
                                JSONObject obj2 = obj.getJSONObject("data");
                                JSONObject objtivity = obj2.getJSONObject("activity");
                                String pathUrl = objtivity.getString("url");//详情页url
                                String activityName = objtivity.getString("title");//活动名称
                                int typeCode = objtivity.getInt("type");

                                //按活动类型交给handler处理
                                if (typeCode == 1) {
                                    // The bundle keys match the ones ActionDetailsActivity reads
                                    // from its "activity" extra, so that screen loads the page
                                    // without fetching it again.
                                    Message msg = new Message();
                                    msg.what = 3;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pathUrl", pathUrl);
                                    bundle.putString("activityName", activityName);
                                    bundle.putString("activity_id", activity_id);
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                } else if (typeCode == 2) {
                                    // Types 2 and 3 pass no data, because the questionnaire
                                    // screens are opened without the activity id.
                                    handler.sendEmptyMessage(4);
                                }else if (typeCode==3){
                                    handler.sendEmptyMessage(5);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();

        }
    }
    /**
     * Built in a field initializer, so it binds to the thread that creates the activity. Only
     * cases 3, 4 and 5 are sent by the shown code.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Toast.makeText(WelfareDoActionActivity.this,"预约成功",Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(WelfareDoActionActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Bundle data = msg.getData();
                    Intent detailActionIntent=new Intent();
                    detailActionIntent.setClass(WelfareDoActionActivity.this,ActionDetailsActivity.class);
                    // The bundle goes under "activity"; a non-null bundle there makes
                    // ActionDetailsActivity take its bundle branch.
                    detailActionIntent.putExtra("activity",data);
                    startActivity(detailActionIntent);
                    break;
                case 4:
                    // When login is not 0, a dialog asks the user to sign in. Only the confirm
                    // choice acts: it sets isJump and opens LoginActivity, so the list reloads
                    // when the user returns.
                    if (login!=0){
                        new CommomDialog(WelfareDoActionActivity.this, R.style.dialog, "该活动为一个问卷调查，请先登录", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm){
                                    Log.i("ok","前往问卷界面");
                                    dialog.dismiss();
                                    isJump=true;
                                    Intent intent=new Intent();
                                    intent.setClass(WelfareDoActionActivity.this,LoginActivity.class);
                                    intent.putExtra("LoginActivity",1);
                                    startActivity(intent);
                                }
                            }
                        }).setTitle("提示").show();

                    }else {
                        // With login at 0, the survey opens directly with type 2.
                        Intent intent=new Intent();
                        intent.setClass(WelfareDoActionActivity.this, QuestionnaireSurveyActivity.class);
                        intent.putExtra("type",2);
                        startActivity(intent);
                    }
                    break;
                case 5:
                    // The same sign-in gate as case 4, applied to type 3 activities.
                    if (login!=0){
                        new CommomDialog(WelfareDoActionActivity.this, R.style.dialog, "该活动为一个问卷调查，请先登录", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm){
                                    Log.i("ok","前往登录界面");
                                    dialog.dismiss();
                                    isJump=true;
                                    Intent intent=new Intent();
                                    intent.setClass(WelfareDoActionActivity.this,LoginActivity.class);
                                    intent.putExtra("LoginActivity",1);
                                    startActivity(intent);
                                }
                            }
                        }).setTitle("提示").show();
                    }else {
                        Intent intent=new Intent();
                        // QuestionnaireData is opened with no extras.
                        intent.setClass(WelfareDoActionActivity.this,QuestionnaireData.class);
                        startActivity(intent);
                    }

                    break;
            }
            // Returning false also passes the message on to Handler.handleMessage.
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only for request code 102 combined with RESULT_NOT_SIGNED_IN; every
        // other result is left to super.
        if (resultCode==LoginActivity.RESULT_NOT_SIGNED_IN&&requestCode==102){
            finish();
        }
    }
}
