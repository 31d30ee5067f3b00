/*
 * Shows one web page in a layout built in code: a title bar above a WebView that fills the rest of
 * the screen. The title comes from the BUNDLE_KEY_TITLE extra, and an "isShow" extra of "0" or
 * "false" hides the title bar. The page is loaded from BUNDLE_KEY_URL. The title-bar back button
 * and the system Back key both step back through the web history before closing the screen.
 */
package com.dalnetix.yz.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.util.TitlebarView;

/**
 * 网页页面:打开 Bundle 里的 BUNDLE_KEY_URL，标题由 BUNDLE_KEY_TITLE 决定
 * ("1" 隐私政策，"2" 用户协议，"3" 资讯，"4" 家庭医生，"jkda" 用 titleName；isShow 为 "0"/"false" 时不显示标题栏)
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * These constants have the same values as the literal keys LoginActivity puts into its Bundle.
     */
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";

    private TitlebarView titlebarView;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titlebarView = new TitlebarView(this);
        webView = new WebView(this);
        root.addView(titlebarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the WebView take all the space below the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        Bundle bundle = getIntent().getExtras();
        // Missing extras are replaced by an empty Bundle, so every lookup falls back to its
        // default: the "资讯" title and an empty URL.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String type = bundle.getString(BUNDLE_KEY_TITLE, "");
        String title;
        // For example, "1" gives 隐私政策, "jkda" uses the titleName extra (empty when absent), and
        // "3" or any unknown key falls to the default 资讯.
        switch (type) {
            case "1":
                title = "隐私政策";
                break;
            case "2":
                title = "用户协议";
                break;
            case "4":
                title = "家庭医生";
                break;
            case "jkda":
                title = bundle.getString("titleName", "");
                break;
            default:
                title = "资讯";
                break;
        }
        titlebarView.setTitle(title);
        String isShow = bundle.getString("isShow");
        // Any other value, including an absent key, keeps the title bar visible.
        if ("0".equals(isShow) || "false".equals(isShow)) {
            titlebarView.setVisibility(View.GONE);
        }
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void rightClick() {
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps navigated links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString(BUNDLE_KEY_URL, ""));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released together with the
        // screen.
        webView.destroy();
        super.onDestroy();
    }
}
