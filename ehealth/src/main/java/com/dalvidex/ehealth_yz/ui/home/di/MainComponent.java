/*
 * Declares a per-activity dependency graph for the main screens. It builds on AppComponent and the
 * ActivityModule and MainModule bindings. Each void inject method fills one screen's fields. The
 * no-argument methods hand out the home, mine and discovery views, WebUrlsCfg and AccountPresenter
 * directly from that graph.
 */
package com.dalvidex.ehealth_yz.ui.home.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.home.MainContract;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth.yz.ui.home.SettingActivity;
import com.dalvidex.ehealth_yz.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_yz.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_yz.ui.home.v.MineFragment;

import dagger.Component;

/**
 * 用于主页
 */

@PerActivity
@Component(dependencies = {AppComponent.class},modules = {ActivityModule.class, MainModule.class})
public interface MainComponent extends BaseActivityComponent {

    // Each fragment's inject method is paired with an accessor for its contract view, which
    // MainModule supplies through a provide method.
    void inject(HomeFragment homeFragment);
    MainContract.HomeView homeView();

    void inject(MineFragment mineFragment);
    MainContract.MineView mineView();

    void inject(DiscoveryFragment discoveryFragment);
    MainContract.DiscoveryView discoveryView();

    // The tab host and the settings screen are injected through the same component, so they share
    // its per-activity scope.
    void inject(MainTabActivity mainTabActivity);

    void inject(SettingActivity settingActivity);

    WebUrlsCfg webUrlsCfg();

    AccountPresenter accountPresenter();
}
