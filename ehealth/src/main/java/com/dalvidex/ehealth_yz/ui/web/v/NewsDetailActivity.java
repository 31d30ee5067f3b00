/*
 * Shows a web page in the activity_news_detail layout, using a CommonWebPresenter that
 * initInjector fills through a WebComponent and that getPresenter returns to BaseWebActivity. No
 * URL override listener is supplied, so links are not routed through the presenter. destroy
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

public class NewsDetailActivity extends BaseWebActivity implements WebContract.WebView {

	@Inject CommonWebPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_detail;
	}

	@Override
	protected void initInjector() {
		// Base injection comes first, then the web component fills presenter using the app
		// component, the activity module and a WebModule around this activity.
		super.initInjector();
		DaggerWebComponent
				.builder()
				.appComponent(((EhApplication)getApplication()).getAppComponent())
				.activityModule(super.getActivityModule())
				.webModule(new WebModule(this))
				.build().inject(this);
	}

	@Override
	protected WebPresenter<? extends WebContract.WebView> getPresenter() {
		return presenter;
	}

	@Override
	public void destroy() {
		presenter.detachView();
	}

	@Override
	protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
		// Returning null gives the base class no listener at all.
		return null;
	}
}
