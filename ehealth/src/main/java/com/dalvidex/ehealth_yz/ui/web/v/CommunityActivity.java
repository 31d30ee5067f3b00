/*
 * Shows a web page in the activity_community layout, using a CommonWebPresenter that initInjector
 * fills through a freshly built WebComponent and that getPresenter hands to BaseWebActivity. Each
 * URL the web view passes to the override listener goes to the presenter's Alipay H5 handling
 * first. If the URL starts with http it is then loaded in this same web view. destroy detaches the
 * presenter.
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

public class CommunityActivity extends BaseWebActivity implements WebContract.WebView {

	@Inject CommonWebPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_community;
	}

	@Override
	protected void initInjector() {
		// Base-class injection runs first; the web component below then fills this activity's own
		// presenter field.
		super.initInjector();
		// Built from the application component, the base class's activity module and a WebModule
		// wrapping this activity.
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
	protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
		return new ProgressWebView.OnUrlOverrideListener(){

			@Override
			public void overrideUrl(String url) {
				// Let the presenter handle Alipay H5 links, then keep web links in this view
				presenter.startAliPayH5(CommunityActivity.this, url);
				// The http prefix test also matches https, so any web address is loaded here,
				// while a URL such as tel:123 only reaches the presenter.
				if (url.startsWith("http") || url.startsWith("https")){
					webView.loadUrl(url);
				}
			}
		};
	}

	@Override
	public void destroy() {
		// Only the presenter is detached here; no super implementation is called.
		presenter.detachView();
	}

}
