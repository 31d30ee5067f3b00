/*
 * Sets a HomeFragment's injected fields through Dagger's MembersInjector. The constructor stores
 * one Provider for each of the five fields. injectMembers fills the BaseFragment activity and
 * toast fields through the base class's injector, and then sets the presenter, bitmap helper and
 * url config declared in HomeFragment. Each field gets whatever its provider's get() returns at
 * that moment. The static injectHomePresenter, injectBmpUtil and injectWebUrlsCfg each set one
 * field from a given provider, without the null check on the fragment.
 */
package com.dalvidex.ehealth_yz.ui.home.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.home.p.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;
  private final Provider<HomePresenter> homePresenterProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public HomeFragment_MembersInjector(
      Provider<Activity> activityProvider, 
      Provider<Toast> toastProvider, 
      Provider<HomePresenter> homePresenterProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // Assertions are off by default, so these checks usually do not run, and a null provider is
    // only noticed when injectMembers calls get() on it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  /**
   * Only forwards to the constructor, so the same provider checks apply.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<Activity> activityProvider, 
      Provider<Toast> toastProvider, 
      Provider<HomePresenter> homePresenterProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    return new HomeFragment_MembersInjector(
        activityProvider,
        toastProvider,
        homePresenterProvider,
        bmpUtilProvider,
        webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, so BaseFragment's members are set before HomeFragment's own.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.homePresenter = homePresenterProvider.get();
    // The @ForActivity qualifier on the field does not appear here. It only decides which binding
    // backs bmpUtilProvider.
    instance.bmpUtil = bmpUtilProvider.get();
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  public static void injectHomePresenter(
      HomeFragment instance, Provider<HomePresenter> homePresenterProvider) {
    instance.homePresenter = homePresenterProvider.get();
  }

  public static void injectBmpUtil(HomeFragment instance, Provider<BmpUtil> bmpUtilProvider) {
    instance.bmpUtil = bmpUtilProvider.get();
  }

  public static void injectWebUrlsCfg(
      HomeFragment instance, Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
