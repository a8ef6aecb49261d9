/*
 * Shows one activity's detail page in a WebView. The URL and title either arrive ready-made in an
 * "activity" Bundle extra, or are fetched from the set-view-count service using the "activity_id"
 * extra; both paths end in loadWebView. loadWebView titles the screen, starts the load and
 * installs the clients. The WebViewClient error callbacks and the WebChromeClient progress
 * callback share the isError flag, which decides whether the error overlay shows once loading
 * reaches 100. Page script reaches JsInterface under the name "android" to open the login, gift,
 * game or task screens.
 */
package com.garterix.studentgroup.welfare.action;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.ActivityBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.game.GameDetaileActivity;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ActionDetailsActivity extends BaseAppCompatActivity {
    private TextView tvTitle;

    private FrameLayout loadingLayout;
    private RelativeLayout errorPage;
    private WebView webView;
    private String pathUrl;//详情页url
    /**
     * Set to 1 by either onReceivedError overload when the page itself fails; read and reset to 0
     * by onProgressChanged at 100 percent, so each load is judged on its own.
     */
    private int isError = 0;
    private String activityName;
    private String activityId;

    NormalServices.ActionDetailsService service;
    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_details);
        Intent intent = getIntent();
        // Created before the bundle check because the fetch branch below calls it straight away.
        service = ServiceGenerator.createService(NormalServices.ActionDetailsService.class);
        //返回按钮
        ImageView btnBack=(ImageView)findViewById(R.id.btn_activity_detail_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //标题控件
        tvTitle=(TextView)findViewById(R.id.tv_activity_detail_title);
        loadingLayout=(FrameLayout)findViewById(R.id.loading_layout);
        errorPage=(RelativeLayout)findViewById(R.id.load_error_layout);
        //创建webView 并初始化
        webView=(WebView)findViewById(R.id.web_activity_detail);
        // WebSettings are applied here, before any loadUrl, so JavaScript and the layout options
        // already hold for the first page.
        initView();
        Bundle bundle= intent.getBundleExtra("activity");
        // A null bundle means only an id was passed, so the URL and title must be fetched first. A
        // caller such as WelfareDoActionActivity that resolved them already puts them in the
        // bundle and skips the request.
        if (bundle==null){
            // The overlay stays up until progress reaches 100, or until the request fails or
            // returns a non-zero status.
            loadingLayout.setVisibility(View.VISIBLE);
            activityId= intent.getStringExtra("activity_id");
            // The activity id is added to the common user parameters returned by BaseParams.
            Map<String,String> pamaes= GetUserInfoUtlis.BaseParams(ActionDetailsActivity.this);
            pamaes.put("activity_id",activityId);
            // The request runs on the io scheduler and its result comes back on the main thread,
            // because onNext touches views. The subscription is disposed on DESTROY_VIEW, so no
            // callback arrives after the view is gone.
            service.setViewCnt(pamaes).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Observer<BaseHttpResultBean<ActivityBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseHttpResultBean<ActivityBean> activityBeanBaseHttpResultBean) {
                           // Only status 0 carries data. Any other status hides the overlay and
                           // toasts the server message, and the WebView never loads.
                           if (activityBeanBaseHttpResultBean.getStatus()==0){
                               pathUrl=activityBeanBaseHttpResultBean.getData().getActivity().getUrl();
                               activityName=activityBeanBaseHttpResultBean.getData().getActivity().getTitle();
                               loadWebView();
                           }else {
                               loadingLayout.setVisibility(View.GONE);
                               ToastUtils.ToastShow(ActionDetailsActivity.this,activityBeanBaseHttpResultBean.getMsg());
                           }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failure goes to the crash report service, and the user sees the
                            // network_error text with the exception message appended.
                            CrashReport.postCatchedException(e);
                            loadingLayout.setVisibility(View.GONE);
                            ToastUtils.ToastShow(ActionDetailsActivity.this,getResources().getString(R.string.network_error)+ e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }else {
            // The three keys must match the ones the sender wrote, as in the list screen's case 3,
            // or the fields stay null.
            activityId=bundle.getString("activity_id");
            pathUrl=bundle.getString("pathUrl");
            activityName=bundle.getString("activityName");
            Log.i("activity_id",activityId);
            loadWebView();
        }


    }

    /**
     * This runs only after pathUrl and activityName are set, by either the bundle branch or a
     * successful fetch.
     */
    private void loadWebView() {
        //设置标题
        tvTitle.setText(activityName);
        //加载页面
        Log.i("活动详情链接",pathUrl);
        webView.loadUrl(pathUrl);
        //设置url跳转,自己的链接不开新页面.在本页面打开
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在本view中继续打开,并加载url
                view.loadUrl(url);
                //返回true,说明你自己已经处理了,WebView不会处理它了
                return true;
            }
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // From API 23 this overload also fires for images and scripts, so only a failure
                // of the main frame marks the page as failed.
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
                    isError = 1;
                }
            }
        });
        //进行JS交互
        webView.addJavascriptInterface(new JsInterface(ActionDetailsActivity.this), "android");
        //加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored. Only completion decides between the
                // page and the error overlay.
                if (newProgress == 100) {
                    // 网页加载完成
                    loadingLayout.setVisibility(View.GONE);

                    // Example: the main frame fails, so isError is 1, the error overlay shows and
                    // the flag drops to 0. The user taps to retry, the load succeeds, isError
                    // stays 0 and the overlay is hidden.
                    if (isError == 1) {
                        // 显示错误页面
                        isError = 0;
                        Log.i("加载完成", "网页加载成功");
                        errorPage.setVisibility(View.VISIBLE);
                    } else {
                        //正常加载，隐藏错误页面
                        if (errorPage.getVisibility() == View.VISIBLE) {
                            errorPage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // On API 22 and above this repeats the mixed-content mode that initView already set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // 给错误页点击刷新事件
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                webView.loadUrl(pathUrl);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning from a screen opened here
        // also reports.
        DataCollectionUtils.postDataMsg(2,this);
    }

    private class JsInterface {
        Activity mActivity;
        JsInterface(Activity activity) {
            mActivity = activity;
        }
        @JavascriptInterface
        public void ComeToLogin(){
            Intent intent=new Intent();
            intent.setClass(mActivity,LoginActivity.class);
            intent.putExtra("LoginActivity",1);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToGiftDetail(String gift_id) {
            Intent intent=new Intent();
            intent.setClass(mActivity,WelfareDetalie.class);
            intent.putExtra("gift_id",gift_id);
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToGameDetail(String game_id) {
            Intent intent=new Intent();
            intent.setClass(mActivity,GameDetaileActivity.class);
            intent.putExtra("game_id",game_id);
            // The game screen gets the id plus a fixed flag of "2".
            intent.putExtra("flag","2");
            startActivity(intent);
        }
        @JavascriptInterface
        public void comeToTaskDetail(String task_id) {
            Intent intent=new Intent();
            intent.setClass(mActivity,TaskDetailActivity.class);
            // The task id is sent under the key "id", not "task_id".
            intent.putExtra("id",task_id);
            startActivity(intent);
        }
    }

    //WebView设置
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings webSettings = webView.getSettings();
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
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
