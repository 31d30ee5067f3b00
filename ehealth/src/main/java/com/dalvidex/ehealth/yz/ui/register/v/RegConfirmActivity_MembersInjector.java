/*
 * Fills the dependency fields of a RegConfirmActivity from four Dagger providers. injectMembers
 * works from the top of the class chain down. The base activity's injector sets the toast and the
 * activity manager, the toolbar activity's injector sets the account presenter, and then the
 * activity's own presenter is set. Each injectMembers call asks every provider for get(), so
 * whether instances are shared depends on how the providers are scoped.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegConfirmActivity_MembersInjector
    implements MembersInjector<RegConfirmActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<RegConfirmPresenter> presenterProvider;

  public RegConfirmActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<RegConfirmPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegConfirmActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<RegConfirmPresenter> presenterProvider) {
    return new RegConfirmActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegConfirmActivity instance) {
    // Rejecting null up front gives a clear message instead of a failure inside the base
    // injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the inherited fields untouched.
   */
  public static void injectPresenter(
      RegConfirmActivity instance, Provider<RegConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
