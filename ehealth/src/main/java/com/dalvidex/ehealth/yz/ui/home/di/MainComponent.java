/*
 * Declares the activity-scoped graph for the main tab screen. It depends on AppComponent for
 * app-level objects, takes ActivityModule and MainModule, and adds inject methods for three
 * fragments and two activities plus accessors for the three views, WebUrlsCfg and
 * AccountPresenter.
 */
package com.dalvidex.ehealth.yz.ui.home.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.home.MainContract;
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth.yz.ui.home.SettingActivity;
import com.dalvidex.ehealth.yz.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth.yz.ui.home.v.HomeFragment;
import com.dalvidex.ehealth.yz.ui.home.v.MineFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, MainModule.class})
public interface MainComponent extends BaseActivityComponent {

    // Callers must pass the concrete fragment or activity type, because an argument typed as
    // BaseFragment or BaseActivity selects the inherited overload and misses the presenter and
    // WebUrlsCfg.
    void inject(HomeFragment homeFragment);

    void inject(MineFragment mineFragment);

    void inject(DiscoveryFragment discoveryFragment);

    void inject(SettingActivity settingActivity);

    void inject(MainTabActivity mainTabActivity);

    MainContract.HomeView homeView();

    MainContract.MineView mineView();

    MainContract.DiscoveryView discoveryView();

    WebUrlsCfg webUrlsCfg();

    AccountPresenter accountPresenter();
}
