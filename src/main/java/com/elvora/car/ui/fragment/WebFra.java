/*
 * Shows either a web page or raw HTML, taking the title and the "url" value from the fragment
 * arguments.
 */
package com.elvora.car.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.elvora.car.R;

/**
 * 网页: 参数 title, url (网址或 html 内容)
 */
public class WebFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        WebView webView = rootView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        // Only a value that starts with "http" (which also matches "https") is loaded as a URL.
        // Anything else goes to the WebView as HTML text with no base URL.
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        return rootView;
    }
}
