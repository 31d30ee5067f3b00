/*
 * Fragment counterpart of BaseWebActivity. It hosts a ProgressWebView, loads the address that
 * newInstance stored in its arguments, and passes script calls from JSInterface to a presenter
 * that the subclass picks. Unlike the activity, it handles no title or back key. Its close request
 * leaves a MainTabActivity host open. A login result arrives through the fragment's own
 * onActivityResult and is passed to the presenter as a success flag.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvidex.ehealth.lib.base.BaseFragment;
import com.dalvidex.ehealth.lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth.yz.ui.web.WebContract;
import com.dalvidex.ehealth.yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth.yz.ui.web.p.WebPresenter;
import com.dalvidex.ehealth.lib.config.AppConstant;

public abstract class BaseWebFragment extends BaseFragment implements
                                                           JSInterface.CallBack,
                                                           WebContract.WebView
{
    /**
     * Argument key, not an address: newInstance stores the page address under it and initData
     * reads it back.
     */
    public static final String url = "url";

    protected WebPresenter<? extends WebContract.WebView> presenter;

    protected ProgressWebView webView;

    /**
     * Takes an already constructed fragment and gives it a fresh Bundle holding only the address.
     * Any earlier arguments are replaced, and the same object is returned. Call it before the
     * fragment is added.
     */
    public static <T extends BaseWebFragment> T newInstance(T object,String url){
        Bundle bundle = new Bundle();
        bundle.putString(BaseWebFragment.url,url);
        object.setArguments(bundle);
        return object;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        webView = findView(R.id.progress_web_view);

        new JSInterface().getResult(webView,this);
    }

    @Override
    protected void initData()
    {
        // The presenter is assigned before the page starts loading, so script calls made during
        // load can reach it.
        presenter = getPresenter();

        if (webView != null)
        {
            webView.setDefaultSetting(getErrorPageUri(), getUrlOverrideListener());

            // With no arguments an empty string is loaded. Arguments without the key yield null
            // from getString.
            webView.loadUrl(this.getArguments() != null ? this.getArguments()
                                                              .getString(BaseWebFragment.url) : "");
        }
    }

    protected String getErrorPageUri(){
        return "";
    }

    protected abstract WebPresenter<? extends WebContract.WebView> getPresenter();

    @Override
    protected void onSingleClick(View v) {

    }

    protected abstract ProgressWebView.OnUrlOverrideListener getUrlOverrideListener();

    @Override
    public void closeUI() {
        // Inside a MainTabActivity the close request is ignored so the tab host stays open; any
        // other host activity is finished.
        if (!(getActivity() instanceof MainTabActivity)){
            getActivity().finish();
        }
    }

    @Override
    public void webToLoginUI() {
        // post moves the login navigation onto the web view's UI thread, whatever thread the
        // callback arrived on.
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
        webView.post(() -> webView.loadUrl(callBackUrl));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case AppConstant.ActReqCode.login:
                // The presenter gets true only when the result code equals login_suc.
                presenter.doLoginCallback(resultCode == AppConstant.ActResCode.login_suc);
                break;
        }
    }
}
