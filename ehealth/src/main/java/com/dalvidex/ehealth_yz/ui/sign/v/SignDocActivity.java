/*
 * Hosts a signing web page inside the shared web activity, with a sign presenter supplied through
 * Dagger and handed to the base class as its web presenter. Each URL the page tries to open goes
 * to the presenter's Alipay H5 handling first, and only URLs starting with http are then loaded in
 * the same web view.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.sign.SignContract;
import com.dalvidex.ehealth_yz.ui.sign.di.DaggerSignComponent;
import com.dalvidex.ehealth_yz.ui.sign.di.SignModule;
import com.dalvidex.ehealth_yz.ui.sign.p.SignPresenter;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class SignDocActivity extends BaseWebActivity implements SignContract.SignView{

    @Inject
    SignPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_doc;
    }

    /**
     * This activity is passed to SignModule as the view, so the component builds the presenter
     * around it; the app component supplies the shared bindings.
     */
    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerSignComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .signModule(new SignModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected WebPresenter<? extends WebContract.WebView> getPresenter() {
        return presenter;
    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        return new ProgressWebView.OnUrlOverrideListener() {
            @Override
            public void overrideUrl(String url) {
                presenter.startAliPayH5(SignDocActivity.this,url);

                if (url.startsWith("http") || url.startsWith("https")) {
                    webView.loadUrl(url);
                }
            }
        };
    }

    /**
     * Only the presenter is released here, by detaching this view from it.
     */
    @Override
    public void destroy() {
        presenter.detachView();
    }
}
