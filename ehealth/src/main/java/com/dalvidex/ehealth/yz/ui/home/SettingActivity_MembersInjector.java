/*
 * Fills SettingActivity's dependencies: injectMembers sets the toast and activity manager through
 * the BaseActivity injector, the toolbar base class's account presenter through its injector, and
 * then the activity's own accountPresenter field. The same provider serves both presenter fields,
 * each through its own get() call, so whether they hold one object depends on that provider's
 * scope.
 */
package com.dalvidex.ehealth.yz.ui.home;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public SettingActivity_MembersInjector(Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new SettingActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Fails fast with a clear message on a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // Second get() on the same provider, this time for the field SettingActivity declares itself.
    instance.accountPresenter = accountPresenterProvider.get();
  }

  public static void injectAccountPresenter(
      SettingActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
