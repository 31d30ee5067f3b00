/*
 * Sets MainTabActivity's dependencies from four providers, walking down its class chain:
 * injectMembers fills the toast and activity manager through the BaseActivity injector, the
 * account presenter through the BaseToolBarActivity injector, and finally the activity's own web
 * URL config. create builds an instance; the static injectWebUrlsCfg sets that one field for other
 * injectors.
 */
package com.dalvidex.ehealth.yz.ui.home;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public MainTabActivity_MembersInjector(Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // These checks fire only with Java assertions enabled; without them a null provider is kept
    // and fails on its first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  public static MembersInjector<MainTabActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    return new MainTabActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    // Rejecting null here gives a clear message instead of a failure partway through the field
    // writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, from the root class down, before the field this class declares.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  public static void injectWebUrlsCfg(
      MainTabActivity instance, Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
