/*
 * Shows a web page in a ProgressWebView and links it to a WebPresenter. start passes url and title
 * as intent extras: getTitleTx reads title, and initData reads url after bindView has attached the
 * JavaScript bridge. Back key and toolbar home step back through web history and finish only when
 * none is left. Page callbacks are forwarded to the presenter, and a login request returns through
 * onActivityResult as a success flag.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;
import com.dalvidex.ehealth_lib.config.AppConstant;

public abstract class BaseWebActivity extends BaseToolBarActivity
        implements JSInterface.CallBack, WebContract.WebView{
    /**
     * Request code pairing the login screen opened by the presenter with the result handled in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 1000;

    protected WebPresenter<? extends WebContract.WebView> presenter;
    protected ProgressWebView webView;

    @Override
    protected String getTitleTx() {
        return getIntent().getStringExtra("title");
    }

    /**
     * The extra keys "url" and "title" must match those read by initData and getTitleTx.
     */
    public static void start(Activity act, Class targetClz, String url, String title){
        Intent intent = new Intent(act, targetClz);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        act.startActivity(intent);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        //绑定基本控件
        webView = (ProgressWebView) findView(R.id.progress_web_view);
        //启用webView和JavaScript的交互回调
        JSInterface jsInterface = new JSInterface();
        // The bridge is attached before any page loads, because loading only starts in initData.
        jsInterface.getResult(webView, this);

        //follow initData
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter is obtained here, after bindView; doJsFunc checks for null in case the
        // page calls in earlier.
        presenter = getPresenter();

        if(null!=webView){
            webView.setDefaultSetting(getErrorPageUri(), getUrlOverrideListener());
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    protected abstract ProgressWebView.OnUrlOverrideListener getUrlOverrideListener();

    protected String getErrorPageUri() {
        return "";
    }

    protected abstract WebPresenter<? extends WebContract.WebView> getPresenter();

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //处理页面内跳转
                if (webView.canGoBack()) {
                    // After going back in history the view is refreshed so the previous page is
                    // reloaded.
                    webView.goBack();
                    webView.refresh();
                } else {
                    finish();
                }
                break;
        }
        // Every menu item is reported as handled, including those not matched above.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean m = false;
        // The back key navigates web history first; only when there is no earlier page does the
        // default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            webView.refresh();
            m = true;
        } else {
            m = super.onKeyDown(keyCode, event);
        }
        return m;
    }

    @Override
    public void closeUI() {
        finish();
    }

    @Override
    public void webToLoginUI() {
        // The presenter call is posted to the web view's UI thread queue instead of running in the
        // bridge callback.
        webView.post(() -> presenter.turnToLoginUI(this, REQUEST_CODE_LOGIN));
    }

    @Override
    public void doJsFunc(JSInterface.JsonData data) {
        if(null!=presenter) presenter.jsCallMethod(data);
    }

    @Override
    public void doJsCallBack(String callBackUrl) {
        // Loading the callback URL is posted onto the web view's UI thread queue.
        webView.post(() -> {
            webView.loadUrl(callBackUrl);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // Login counts as successful only when resultCode equals login_suc; any other
                // code, including a cancel, passes false.
                presenter.doLoginCallback(resultCode == AppConstant.ActResCode.login_suc);
                break;
            default:
                break;
        }
    }
}
