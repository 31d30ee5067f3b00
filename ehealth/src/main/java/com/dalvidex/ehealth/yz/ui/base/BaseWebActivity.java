/*
 * Base screen that hosts a ProgressWebView, takes its page address and toolbar title from the
 * launching Intent, and loads the page. Subclasses pick the presenter and the URL override
 * listener. Script calls reach this activity through JSInterface and are passed to that presenter.
 * The toolbar home button and the back key step back through web history before closing the
 * screen. For login, the presenter opens the login screen with the login request code, and
 * onActivityResult reports back whether it succeeded.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.dalvidex.ehealth.lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.web.WebContract;
import com.dalvidex.ehealth.yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth.yz.ui.web.p.WebPresenter;
import com.dalvidex.ehealth.lib.config.AppConstant;

public abstract class BaseWebActivity extends BaseToolBarActivity implements
                                                                  JSInterface.CallBack,
                                                                  WebContract.WebView
{
    protected WebPresenter<? extends WebContract.WebView> presenter;

    protected ProgressWebView webView;

    /**
     * Stores the address and title under the keys "url" and "title", which initData and getTitleTx
     * read back from the Intent.
     */
    public static void start(Activity act,Class targetClz,String url,String title){
        Intent intent = new Intent(act,targetClz);

        intent.putExtra("url",url);
        intent.putExtra("title",title);

        act.startActivity(intent);
    }

    @Override
    protected String getTitleTx() {
        return this.getIntent().getStringExtra("title");
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        webView = findView(R.id.progress_web_view);

        // Attaches a JSInterface to the web view with this activity as its JSInterface.CallBack.
        new JSInterface().getResult(webView,this);
    }

    @Override
    protected void initData() {
        super.initData();

        // The subclass's presenter is fetched after super.initData() and is the one every later
        // script callback and the login result use.
        presenter = getPresenter();

        // Settings and page load are skipped when the layout has no progress_web_view. The error
        // page is an empty string unless a subclass overrides getErrorPageUri.
        if(webView != null){
            webView.setDefaultSetting(getErrorPageUri(),getUrlOverrideListener());

            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    protected String getErrorPageUri(){
        return "";
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:

                // Home walks back one page while web history allows it and closes the activity
                // only from the first page. Every menu item is reported as consumed, because the
                // method returns true.
                if (webView.canGoBack()){
                    webView.goBack();

                    // 在用户点击回退按钮时刷新页面
                    webView.refresh();
                }else {
                    finish();
                }

                break;

        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;
        // The back key is consumed only when web history can go back. Otherwise it falls through
        // to the superclass's key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {

            webView.goBack();

            //在用户点击回退按钮时刷新页面
            webView.refresh();

            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    protected abstract WebPresenter<? extends WebContract.WebView> getPresenter();

    protected abstract ProgressWebView.OnUrlOverrideListener getUrlOverrideListener();

    @Override
    public void closeUI() {
        finish();
    }

    @Override
    public void webToLoginUI() {
        // post queues the call onto the web view's UI thread, so it runs there whatever thread the
        // script callback came from.
        webView.post(() -> presenter.turnToLoginUI(this,AppConstant.ActReqCode.login));
    }

    @Override
    public void doJsFunc(JSInterface.JsonData jsonData) {
        if(presenter != null){
            presenter.jsCallMethod(jsonData);
        }
    }

    @Override
    public void doJsCallBack(String callBackUrl) {
        // The page load is posted for the same reason: WebView calls belong on its UI thread.
        webView.post(() -> webView.loadUrl(callBackUrl));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the login request code is handled. The presenter gets true when the result code
        // equals login_suc and false for any other result.
        switch (requestCode){
            case AppConstant.ActReqCode.login:
                presenter.doLoginCallback(resultCode == AppConstant.ActResCode.login_suc);
                break;
        }
    }
}
