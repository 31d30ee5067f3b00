/*
 * Fills a DiscoveryFragment's injected fields through Dagger's MembersInjector, keeping one
 * Provider per field. injectMembers first sets the activity and toast fields that BaseFragment
 * declares, using that class's own injector, and then sets the presenter and url config declared
 * in DiscoveryFragment. Each injection calls get() afresh, so whether fragments share instances is
 * decided by the providers. The static injectPresenter and injectWebUrlsCfg set a single field
 * without building an injector.
 */
package com.dalvidex.ehealth_yz.ui.home.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.home.p.DiscoveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;
  private final Provider<DiscoveryPresenter> presenterProvider;
  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public DiscoveryFragment_MembersInjector(
      Provider<Activity> activityProvider, 
      Provider<Toast> toastProvider, 
      Provider<DiscoveryPresenter> presenterProvider, 
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails when injectMembers calls get() on it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  public static MembersInjector<DiscoveryFragment> create(
      Provider<Activity> activityProvider, 
      Provider<Toast> toastProvider, 
      Provider<DiscoveryPresenter> presenterProvider, 
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    return new DiscoveryFragment_MembersInjector(
        activityProvider, toastProvider, presenterProvider, webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so all of BaseFragment's members are in place before the
    // subclass's own.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.presenter = presenterProvider.get();
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  public static void injectPresenter(
      DiscoveryFragment instance, Provider<DiscoveryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectWebUrlsCfg(
      DiscoveryFragment instance, Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
