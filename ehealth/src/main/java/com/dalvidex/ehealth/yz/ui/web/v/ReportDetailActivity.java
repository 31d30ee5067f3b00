/*
 * Shows a report in a web view. It builds its presenter through the shared web component, passes
 * it to the base web activity, and installs no URL override handler.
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

public class ReportDetailActivity extends BaseWebActivity {

    @Inject
    CommonWebPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initInjector() {
        // Base setup runs first; the application must be an EhApplication or the cast throws
        // ClassCastException before the presenter is injected.
        super.initInjector();
        DaggerWebComponent.builder()
                .appComponent(((EhApplication)(getApplication())).getAppComponent())
                .activityModule(super.getActivityModule())
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected WebPresenter<? extends WebContract.WebView> getPresenter() {
        return presenter;
    }


    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        // No listener is supplied, so this screen does no URL interception of its own.
        return null;
    }

    @Override
    public void destroy() {
        // Detaches the view from the presenter and depends on injection having already set the
        // field.
        presenter.detachView();
    }
}
