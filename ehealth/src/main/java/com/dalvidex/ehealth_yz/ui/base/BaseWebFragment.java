/*
 * Shows a web page in a progress web view and passes the page's JavaScript calls to a presenter
 * that each subclass supplies. newInstance stores the page address in the fragment arguments.
 * bindView then finds the web view and registers this fragment as the JSInterface callback.
 * initData fetches the presenter, applies the settings and loads the stored address. Calls from
 * the page either go straight to the presenter or are posted to the web view, and a login started
 * from the page reports back through onActivityResult.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;
import com.dalvidex.ehealth_lib.config.AppConstant;

public abstract class BaseWebFragment extends BaseFragment implements JSInterface.CallBack
        ,WebContract.WebView{
    /**
     * Bundle key under which newInstance stores, and initData reads, the address to load.
     */
    public final static String url = "url";
    protected WebPresenter<? extends WebContract.WebView> presenter;
    protected ProgressWebView webView;

    /**
     * Builds a fresh Bundle, so any arguments already set on the fragment are replaced. It returns
     * the same instance typed as T, so callers keep the subclass type.
     */
    public static <T extends BaseWebFragment> T newInstance(T oFragment, String oCurRev){
        Bundle bundle = new Bundle();
        bundle.putString(url,oCurRev);
        oFragment.setArguments(bundle);
        return oFragment;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        webView = (ProgressWebView) findView(R.id.progress_web_view);
        // Hands the web view and this fragment, as its CallBack, to a new JSInterface, so the page
        // can reach doJsFunc, webToLoginUI, doJsCallBack and closeUI.
        new JSInterface().getResult(webView,this);
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    protected void initData() {
        presenter = getPresenter();
        if (webView != null) {
            webView.setDefaultSetting(getErrorPageUri(), getUrlOverrideListener());
            // With no arguments, or no stored address, an empty string is loaded.
            webView.loadUrl(getArguments()!=null ? getArguments().getString(url):"");
        }
    }

    protected String getErrorPageUri(){
        // Subclasses override this to give an error page. The default is an empty string.
        return "";
    }

    @Override
    public void closeUI() {
        //MainTabActivity不能finish
        if(!(getActivity() instanceof MainTabActivity))
            getActivity().finish();
    }

    @Override
    public void webToLoginUI() {
        // Posts to the web view's message queue, so the presenter call runs on the UI thread
        // rather than the caller's thread.
        webView.post(() -> {
            presenter.turnToLoginUI(this, AppConstant.ActReqCode.login);
        });
    }

    @Override
    public void doJsFunc(JSInterface.JsonData jsonData) {
        if(presenter != null)
            presenter.jsCallMethod(jsonData);
    }

    @Override
    public void doJsCallBack(String s) {
        webView.post(() -> {
            webView.loadUrl(s);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case AppConstant.ActReqCode.login:
                // Only login_suc counts as success. Any other result code, such as a cancelled
                // login, passes false.
                presenter.doLoginCallback(resultCode == AppConstant.ActResCode.login_suc);
                break;
            default:
                break;
        }

    }

    protected abstract WebPresenter<? extends WebContract.WebView> getPresenter();
    protected abstract ProgressWebView.OnUrlOverrideListener getUrlOverrideListener();
}
