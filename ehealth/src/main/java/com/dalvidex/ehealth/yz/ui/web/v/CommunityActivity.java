/*
 * Shows a community page in a web view. It gets its presenter from a web component built on the
 * application's shared component, hands that presenter to the base web activity, and supplies a
 * URL handler. Injection must run before destroy or the URL handler is used, because both read the
 * injected presenter.
 */
package com.dalvidex.ehealth.yz.ui.web.v;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth.yz.ui.web.WebContract;
import com.dalvidex.ehealth.yz.ui.web.di.DaggerWebComponent;
import com.dalvidex.ehealth.yz.ui.web.di.WebModule;
import com.dalvidex.ehealth.yz.ui.web.p.CommonWebPresenter;
import com.dalvidex.ehealth.yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class CommunityActivity extends BaseWebActivity implements WebContract.WebView {
    @Inject
    CommonWebPresenter presenter;

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the component from the application-wide component and this activity's module,
        // then fills the presenter field. The cast throws ClassCastException if the application is
        // not an EhApplication.
        DaggerWebComponent.builder()
                .appComponent(((EhApplication)(getApplication())).getAppComponent())
                .activityModule(super.getActivityModule())
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void destroy() {
        // Releases the view from the presenter; if injection never ran, presenter is null and this
        // throws NullPointerException.
        presenter.detachView();
    }

    @Override
    protected WebPresenter<? extends WebContract.WebView> getPresenter() {
        return presenter;
    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        // Let the presenter handle Alipay H5 links, and keep web links inside this WebView
        return url -> {
            presenter.startAliPayH5(this,url);
            if(url.startsWith("http")||url.startsWith("https")){
                webView.loadUrl(url);
            }
        };
    }


}
