/*
 * Builds its layout in code, a title bar above a WebView, without an XML layout. It then loads the
 * report page whose address ends with the reportId extra. The WebView is destroyed together with
 * the activity.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.util.TitlebarView;

/**
 * 影像报告详情:网页显示 "reportId" 对应的影像报告
 */
public class ShadomWebDetailActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitlebarView titlebarView = new TitlebarView(this);
        webView = new WebView(this);
        root.addView(titlebarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with a weight of 1 makes the WebView fill all the height left below the
        // title bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        titlebarView.setTitle("影像报告");
        titlebarView.setTitleSize(20);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        // reportId is appended as it is, so a missing extra becomes the text null in the query.
        webView.loadUrl("http://api.health.example/jkyz/pacs/getPacsReportDetail?reportId=" + getIntent().getStringExtra("reportId"));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy() so the WebView's resources are released along with
        // the activity.
        webView.destroy();
        super.onDestroy();
    }
}
