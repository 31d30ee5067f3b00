/*
 * Shows a news page in an embedded WebView under a title bar. onCreateView inflates the layout,
 * keeps the host activity as the context, wires the title bar and then configures the web view and
 * loads the page. Links tapped in the page do not navigate inside this WebView: non-empty ones
 * open WebViewActivity instead. After each page load, a script hides one section of the page. The
 * title bar's right button opens SettingActivity.
 */
package com.dalnetix.yz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.WebViewActivity;
import com.dalnetix.yz.fragment.mine.Activity.SettingActivity;
import com.dalnetix.yz.util.TitlebarView;

public class NewsFragment extends BaseFragment {
    /**
     * Root of the inflated layout, kept so init can look up the title bar after onCreateView has
     * inflated it.
     */
    private View newFragement;
    private WebView webView;

    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newFragement = inflater.inflate(R.layout.fragment_news, container, false);
        // Set before init and setWeb because the title-bar click handler and the link handler both
        // build intents from this context.
        mcontext = getActivity();
        webView = (WebView) newFragement.findViewById(R.id.webView);
        init();
        setWeb();
        return newFragement;
    }

    private void setWeb() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                    //支持js
        webSettings.setPluginState(WebSettings.PluginState.ON);    //支持插件
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true); // 设置缩放

        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        // On KITKAT or later, images load with the page; on older versions they are not loaded
        // automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //api版本判断
            webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setAppCacheEnabled(true);// 开启Application Cache功能
        webSettings.setDefaultTextEncodingName("utf-8"); //设置字符编码




        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {	//页面加载结束时调用
                super.onPageFinished(view, url);
                System.out.println("123123====="+url);
                // Runs after every finished load, including reloads, and hides the first element
                // whose classes are "features fold".
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('features fold')[0].style.display='none';})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL opens nothing; any other URL is passed to WebViewActivity under
                // BUNDLE_KEY_URL, with a fixed value under BUNDLE_KEY_TITLE.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mcontext,WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "3");
                    bundle.putString("BUNDLE_KEY_URL", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Returning true for every URL stops the WebView from navigating itself, so the
                // page loaded below stays in this fragment.
                return true;
            }
            //接收网页加载错误
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only logs the error code; nothing else is done with the failure here.
                System.out.println("errorCode"+String.valueOf(errorCode));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始");
                super.onPageStarted(view, url, favicon);

            }

            //服务器请求客户端证书时调用
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }
        });

        // Loaded once each time the view is created; pages reached from it open in a separate
        // activity.
        webView.loadUrl("http://news.health-portal.example/zjlmwx/discoverys?index=0&showfeature=1");//这是新闻主页


    }


    private void init() {
        TitlebarView mine_titlebar = (TitlebarView) newFragement.findViewById(R.id.new_title);
        // If the layout has no title bar, the title size and click handling are skipped and the
        // web view still loads.
        if (null != mine_titlebar) {
            mine_titlebar.setTitleSize(18);
            mine_titlebar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    //打开设置界面
                    Intent intent = new Intent(mcontext, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
}
