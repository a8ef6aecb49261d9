/*
 * Shows the user's gift list as a web page inside a WebView with JavaScript turned on. The
 * settings are applied once in onCreate. The URL is built and loaded again on every onResume from
 * the stored user info, carrying user_id and sid when a user is found. Page scripts talk back
 * through a bridge named "android", which opens a gift detail screen or the login screen. A
 * main-page load error triggers one automatic reload, and the reloadTried flag shared by both
 * error callbacks limits it to one per onResume.
 */
package com.garterix.studentgroup.myselfcentre.packback;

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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

/**
 * 个人中心 ---的福利页面加载
 */
public class MyWelfareFragment extends Activity {

	private WebView webView;
	private String userId;
	private String sid;
	private String phone;
	private String url;
	/**
	 * Set once a reload has been attempted and cleared in onResume, so a page that keeps failing
	 * is reloaded only once per visit.
	 */
	private boolean reloadTried;

	@SuppressLint("AddJavascriptInterface")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_mywelfare_task);

		((TextView) findViewById(R.id.tv_top_bar_title)).setText("我的礼包");
		findViewById(R.id.top_bar).findViewById(R.id.iv_back_arrow)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});

		webView = (WebView) findViewById(R.id.web_myself_gift);
		// The settings must be in place before onResume calls loadUrl, since JavaScript is needed
		// by the bridge registered below.
		initView();
		
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded in this same WebView and true is returned, so no outside
				// browser is opened.
				view.loadUrl(url);
				return true;
			}

			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public void onReceivedError(WebView view,
					WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);

				// Only failures of the main page trigger a reload; errors for images or scripts
				// inside the page are ignored.
				if (request.isForMainFrame() && !reloadTried) {
					reloadTried = true;
					view.reload();
				}
			}

			/**
			 * Api23以下刷新页面
			 */
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// On API 23 and later the request-based callback above does the retry, and
				// returning here keeps the framework's routing of main-frame errors into this
				// older callback from causing a second reload.
				if (Build.VERSION.SDK_INT >= 23) {
					return;
				}
				if (!reloadTried) {
					reloadTried = true;
					view.reload();
				}
			}

		});
		// Page JavaScript reaches the annotated methods of JsInterface as window.android, for
		// example android.comeToGiftDetail(id).
		webView.addJavascriptInterface(new JsInterface(MyWelfareFragment.this), "android");
		
		webView.setWebChromeClient(new WebChromeClient());
		
		if (Build.VERSION.SDK_INT > 21)
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.getSettings().setBlockNetworkImage(false);
		
	}

	private class JsInterface {
		Activity mActivity;

		JsInterface(Activity activity) {
			mActivity = activity;
		}

		@JavascriptInterface
		public void comeToGiftDetail(String id){
			
			Intent intent = new Intent();
			intent.setClass(mActivity, WelfareDetalie.class);
			// The id string from the page is passed through unchanged under the "gift_id" extra.
			intent.putExtra("gift_id", id);
			startActivity(intent);
			
		}
		
        @JavascriptInterface
        public void goToLoginPage(){
			
        	Intent intent = new Intent();
    		intent.setClass(mActivity, LoginActivity.class);
    		// The extra "LoginActivity" set to 1 is passed to the login screen; what it means is
    		// decided there.
    		intent.putExtra("LoginActivity", 1);
    		startActivity(intent);
			
		}
    
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, before the user info is read and the page is reloaded.
		DataCollectionUtils.postDataMsg(2, MyWelfareFragment.this);
		UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(MyWelfareFragment.this);
		// With no stored user, the bare URL ending in "?" is loaded, without user_id or sid.
		if (userInfo != null) {
			userId = userInfo.getUserId();
			sid = userInfo.getSid();
			phone = userInfo.getPhone();
			url = "https://jiedan.example/app/gift/mine?user_id="+ userId +"&sid=" + sid;
		}else{
			url = "https://jiedan.example/app/gift/mine?"; 
		}
		Log.i("我的礼包路径", "https://jiedan.example/app/gift/mine");
		
		// Clearing the flag before loading gives each new visit one more automatic reload.
		reloadTried = false;
		webView.loadUrl(url);
		
	}
	
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		WebSettings settings = webView.getSettings();

		settings.setJavaScriptEnabled(true);// 支持js应用
		// LOAD_NO_CACHE makes every visit fetch the page from the network, so the gift list
		// reflects the latest state.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setBuiltInZoomControls(false);
		// Pinch zoom stays available while the on-screen zoom buttons are turned off by the calls
		// around it.
		settings.setSupportZoom(true); // 支持缩放
		settings.setDisplayZoomControls(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// Wide viewport together with overview mode scales the page so its full width fits the
		// screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		
	}

	
}
