/*
 * Declares the per-activity injection component for the web screens and the two package fragments.
 * It depends on AppComponent, draws on ActivityModule and WebModule, adds inject targets for three
 * activities and two fragments, and exposes an AccountPresenter and the WebView to callers.
 */
package com.dalvidex.ehealth.yz.ui.web.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth.yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth.yz.ui.web.WebContract;
import com.dalvidex.ehealth.yz.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth.yz.ui.web.v.NewsDetailActivity;
import com.dalvidex.ehealth.yz.ui.web.v.ReportDetailActivity;

import dagger.Component;

/**
 * The PerActivity scope matches the scoped binding in WebModule, so the component holds one
 * instance of each scoped binding.
 */
@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, WebModule.class})
public interface WebComponent extends BaseActivityComponent{

	/**
	 * 将组件注入到对应的Fragment中
	 * PackageListFragment
	 * */
	void inject(PackageListFragment packageListFragment);

	// Fills the mine fragment, which takes an AccountPresenter in addition to what the list
	// fragment gets.
	void inject(PackageMineFragment packageMineFragment);

    void inject(CommunityActivity activity);

    void inject(ReportDetailActivity activity);

    void inject(NewsDetailActivity activity);

    /**
     * 暴露方法
     * */
    AccountPresenter accountPresenter();
    // Returns the view that was passed into WebModule when the component was built.
    WebContract.WebView webView();
}
