/*
 * Displays a web page in the activity_report_detail layout. initInjector builds a WebComponent
 * that injects the CommonWebPresenter, and getPresenter returns that presenter for BaseWebActivity
 * to use. getUrlOverrideListener returns null, so links are not passed to the presenter. destroy
 * detaches the presenter.
 */
package com.dalvidex.ehealth_yz.ui.web.v;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.di.DaggerWebComponent;
import com.dalvidex.ehealth_yz.ui.web.di.WebModule;
import com.dalvidex.ehealth_yz.ui.web.p.CommonWebPresenter;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

/**
 * Desc: 报告详情的webview
 */

public class ReportDetailActivity extends BaseWebActivity {

    @Inject
    CommonWebPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initInjector() {
        // The superclass injector runs before the web component fills presenter.
        super.initInjector();
        // The component is given the app component, the activity module from the base class and a
        // WebModule created with this activity.
        DaggerWebComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .webModule(new WebModule(this))
                .build().inject(this);
    }

    @Override
    public void destroy() {
        // Detaches the presenter without calling a super implementation.
        presenter.detachView();
    }

    @Override
    protected WebPresenter<? extends WebContract.WebView> getPresenter() {
        return presenter;
    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        // A null listener means the base class receives no override callback from this activity.
        return null;
    }
}
