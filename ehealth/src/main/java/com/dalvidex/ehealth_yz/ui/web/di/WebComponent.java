/*
 * Declares the per-activity graph that needs an AppComponent plus the activity and web modules. It
 * adds injection for two fragments and three web activities to the base activity contract.
 */
package com.dalvidex.ehealth_yz.ui.web.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity;
import com.dalvidex.ehealth_yz.ui.web.v.ReportDetailActivity;

import dagger.Component;

/**
 * The PerActivity scope makes the cached bindings live as long as one component instance.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, WebModule.class})
public interface WebComponent extends BaseActivityComponent{

    void inject(PackageListFragment fragment);
    void inject(PackageMineFragment fragment);

    void inject(CommunityActivity activity);
    void inject(ReportDetailActivity activity);
    void inject(NewsDetailActivity activity);

    /*
    * 暴露provision中的account实例
    * */
    AccountPresenter accountPresenter();
    // Returns the view handed to WebModule, cached for this component.
    WebContract.WebView webView();
}
