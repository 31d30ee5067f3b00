/*
 * Shows a web page whose presenter is a SignPresenter supplied by DaggerSignComponent.
 * initInjector builds that component from the application's app component, the base class's
 * activity module and a SignModule bound to this view. getPresenter hands the presenter to
 * BaseWebActivity as its WebPresenter, and destroy detaches it.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth.yz.ui.sign.SignContract;
import com.dalvidex.ehealth.yz.ui.sign.di.DaggerSignComponent;
import com.dalvidex.ehealth.yz.ui.sign.di.SignModule;
import com.dalvidex.ehealth.yz.ui.sign.p.SignPresenter;
import com.dalvidex.ehealth.yz.ui.web.WebContract;
import com.dalvidex.ehealth.yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class SignDocActivity extends BaseWebActivity implements SignContract.SignView {

    @Inject
    SignPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_doc;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // The base injection runs first. The component then gets the app component through a cast
        // to EhApplication, so the application must be of that type.
        DaggerSignComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .signModule(new SignModule(this))
                .build().inject(this);
    }

    @Override
    protected WebPresenter<? extends WebContract.WebView> getPresenter() {
        return presenter;
    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        // Every overridden URL is passed to startAliPayH5 first. Only URLs beginning with "http"
        // are then loaded in webView; any other scheme reaches only the presenter.
        return url -> {
            presenter.startAliPayH5(this, url);
            if (url.startsWith("http") || url.startsWith("https")) {
                webView.loadUrl(url);
            }
        };
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
