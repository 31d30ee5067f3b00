/*
 * Adds a thin horizontal progress bar to a WebView as a child view at its top. The constructor
 * adds the bar, but it moves only after setDefaultSetting is called. That method enables
 * JavaScript and DOM storage and installs the clients that drive the bar, send link clicks to the
 * listener, and load the error page when the main frame fails.
 */
package com.dalvidex.ehealth_lib.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 带顶部加载进度条的WebView。setDefaultSetting 打开JS与本地存储；页面内的链接交给
 * OnUrlOverrideListener（为空时在本页打开）；主页面加载失败时显示错误页（若给出）。
 */
public class ProgressWebView extends WebView {

    public interface OnUrlOverrideListener {
        void overrideUrl(String url);
    }

    private ProgressBar progressBar;
    /**
     * An empty value means there is no error page; setDefaultSetting turns null into empty.
     */
    private String errorPageUri = "";
    private OnUrlOverrideListener urlOverrideListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        progressBar.setMax(100);
        addView(progressBar);
        setBackgroundColor(Color.WHITE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setDefaultSetting(String errorPageUri, OnUrlOverrideListener listener) {
        this.errorPageUri = errorPageUri == null ? "" : errorPageUri;
        this.urlOverrideListener = listener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when a later load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With a listener, the URL is handed over and true stops the WebView from loading
                // it; without one, false lets the WebView open it in this page.
                if (urlOverrideListener != null) {
                    urlOverrideListener.overrideUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources are ignored; only a main-frame error with a non-empty
                // error page loads that page.
                if (request.isForMainFrame() && !TextUtils.isEmpty(ProgressWebView.this.errorPageUri)) {
                    view.loadUrl(ProgressWebView.this.errorPageUri);
                }
            }
        });
    }

    public void refresh() {
        reload();
    }
}
