/*
 * Hands the main page's three view contracts to Dagger. Each constructor stores exactly one view,
 * so the other two providers return null for that module.
 */
package com.dalvidex.ehealth_yz.ui.home.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.Module;
import dagger.Provides;

/**
 * 主页各碎片的视图：按构造时给出的碎片提供对应视图，其余为 null（使用会报错）
 */
@Module
public class MainModule {
    private MainContract.HomeView homeView;
    private MainContract.MineView mineView;
    private MainContract.DiscoveryView discoveryView;

    /**
     * With this form, used by SettingActivity, all three providers return null.
     */
    public MainModule() {
    }

    public MainModule(MainContract.HomeView homeView) {
        this.homeView = homeView;
    }

    public MainModule(MainContract.MineView mineView) {
        this.mineView = mineView;
    }

    public MainModule(MainContract.DiscoveryView discoveryView) {
        this.discoveryView = discoveryView;
    }

    /**
     * PerActivity scope makes the component return the same value for every request within one
     * activity component.
     */
    @PerActivity
    @Provides
    MainContract.HomeView provideHomeView() {
        return homeView;
    }

    @PerActivity
    @Provides
    MainContract.MineView provideMineView() {
        return mineView;
    }

    @PerActivity
    @Provides
    MainContract.DiscoveryView provideDiscoveryView() {
        return discoveryView;
    }
}
