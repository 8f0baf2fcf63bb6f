/*
 * Shows a web page whose title and address come from the title and url intent extras. initData
 * reads both before the toolbar and the web view are set up.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;

/**
 * 网页：协议、轮播图链接等，intent 里传 title 和 url
 */
public class WebActivity extends BaseTooBarActivity {

    private WebView mWebView;
    private String title;
    private String url;

    @Override
    public int setContentViewID() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initTooBar() {
        setTitleAndBack(title);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this view instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // With no url extra, the view stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the screen closes only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
