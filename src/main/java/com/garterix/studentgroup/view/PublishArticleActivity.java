/*
 * Publishes an article: the form is the web page app/place/send_article, shown in a WebView for
 * the signed-in user, as the task form is. Extras: "c_type" (the kind of content, "1" for an
 * article, sent on to the page) and "title" (the top bar's text). It closes with result 0, on which
 * MyArticleListActivity reloads its list.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ActivityPublishArticleBinding;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

/**
 * 发表文章
 */
public class PublishArticleActivity extends BaseAppCompatActivity {

    private ActivityPublishArticleBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_article);
        String title = getIntent().getStringExtra("title");
        if (title != null && title.length() != 0) {
            binding.topBar.tvTopBarTitle.setText(title);
        }
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = binding.wvPublish.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wvPublish.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.wvPublish.setWebChromeClient(new WebChromeClient());
        binding.wvPublish.loadUrl(ConstantsPath.SEND_ARTICLE
                + GetUserInfoUtlis.UserPath(this, "c_type=" + getIntent().getStringExtra("c_type")));
    }

    @Override
    public void finish() {
        setResult(0);
        super.finish();
    }
}
