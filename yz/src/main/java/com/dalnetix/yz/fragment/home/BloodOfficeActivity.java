/*
 * Hosts a WebView that loads a URL passed in the launching intent, sending the current user's
 * AES-encrypted phone number and ID card number as extra request headers. onCreate inflates the
 * layout, sets up the title bar in init and then configures and loads the page in setWeb. Both the
 * hardware back key and the title bar's left button first step back through the WebView history.
 * When there is no history, the left button ends the activity with RESULT_OK, while the back key
 * falls through to default handling. onDestroy clears form data and cache and then destroys the
 * WebView.
 */
package com.dalnetix.yz.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.Aes;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.TitlebarView;

import java.util.HashMap;
import java.util.Map;

public class BloodOfficeActivity extends AppCompatActivity {


    private WebView webView;
    private TitlebarView titlebarView;
    private Context mcontext;
    private String webUrl;
    private int backType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_office);
        mcontext=BloodOfficeActivity.this;
        webView= findViewById(R.id.blood_office_webView);
        init();
        setWeb();
    }

    private void setWeb() {
        // The address comes from the "webUrl" extra of the launching intent and is held in a local
        // variable. That local value is the one loaded below.
        String webUrl = getIntent().getStringExtra("webUrl");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript and DOM storage are both on, so the page's scripts and its localStorage work
        // inside the WebView.
        settings.setDomStorageEnabled(true);
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 用于设置webview放大   如果页面中长按没反应，还想展示图片进行缩放
         * 这时就需要同时设置setBuiltInZoomControls（）；否则不起作用
         */
        settings.setSupportZoom(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls, while the on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);

        // On KitKat and later, images load automatically; on older versions they do not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, a page served over https may still load http resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Both overrides only call super. Setting any WebViewClient still keeps link navigation
        // inside this WebView and does not hand it to an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // 取出用户信息
        LoginInfoBean info = UserController.getCurrentUserInfo();
        // A logged-in user is required here, because info is dereferenced without a check. Both
        // values are encrypted with Aes before they go into the header map.
        String phone = Aes.aesEncrypt(info.getPhone());
        String idcardNo = Aes.aesEncrypt(info.getIdCard());
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("idcardNo", idcardNo);
        //加载html，加密后的手机号和身份证号放在请求头中
        webView.loadUrl(webUrl, params);
        LogUtil.e(phone +"======7xGZMwrLcBwIRQajHx6V/g==");
        LogUtil.e("======" + idcardNo);

    }
    /**
     * 设置回退
     * 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the WebView has history, the back key steps back and the event is consumed. Both
        // remaining branches use the default handling, which finishes the activity for back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { //表示按返回键时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }else if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键时的操作
            return super.onKeyDown(keyCode, event);    //退出
        }
        return super.onKeyDown(keyCode, event);
    }
    private void init(){
        titlebarView=findViewById(R.id.blood_office_title);
        if ( titlebarView!= null) {
            titlebarView.setTitleSize(18);
            titlebarView.setTitle("");
            // The left button mirrors the back key, but when there is no history it leaves through
            // GOBack, which sets a result.
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                    GOBack();
                }

                @Override
                public void rightClick() {

                }
            });

        }
    }
    /**
     * Returns RESULT_OK with an extra "name" holding the literal "name", then finishes.
     */
    private void GOBack() {
        Intent intent = new Intent();
        intent.putExtra("name", "name");
        this.setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Form data and cache, including the disk cache because of true, are cleared first. After
        // destroy the WebView must not be used.
        webView.clearFormData();
        webView.clearCache(true);
        webView.destroy();
    }

}
