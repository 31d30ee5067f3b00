/*
 * Opens the URL from the "webUrl" intent extra in a QbSdk WebView, with JavaScript, zoom, database
 * and DOM storage on and file access off. It also starts QbSdk's environment initialisation and
 * shows the view-init result in a toast.
 */
package com.dalnetix.yz.fragment.mine;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class WebActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        // Binding after setContentView is what lets the webView field resolve.
        ButterKnife.bind(this);
        String webUrl = getIntent().getStringExtra("webUrl");
        Log.e("网址====",webUrl);
        //执行JS设置
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();

        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);

        webSettings.setDomStorageEnabled(true);
        WebView.setWebContentsDebuggingEnabled(true);

        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                // The toast reads "true" or "false", the init result turned into text.
                ToastUtil.showToast(b+"",WebActivity.this);
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Applies these two loader options through initTbsSettings, after the initX5Environment
        // call.
        QbSdk.initTbsSettings(map);

        // The page is loaded only after all the settings above have been applied.
        webView.loadUrl(webUrl);

    }

}
