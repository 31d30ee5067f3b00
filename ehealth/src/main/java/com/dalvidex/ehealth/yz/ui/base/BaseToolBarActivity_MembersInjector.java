/*
 * Fills the injectable fields of a BaseToolBarActivity from three providers. The Toast and
 * ActivityMgt fields that come from BaseActivity are set through BaseActivity_MembersInjector's
 * static helpers. The activity's own accountPresenter field is set straight from its provider. A
 * component obtains one instance through create and calls injectMembers for each activity it
 * injects.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolBarActivity_MembersInjector
    implements MembersInjector<BaseToolBarActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public BaseToolBarActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // These assert checks run only when Java assertions are enabled, so in a normal run a null
    // provider is not rejected here.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<BaseToolBarActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new BaseToolBarActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseToolBarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether two activities share a Toast
    // depends on how that provider caches.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets only accountPresenter on an instance, the way injectMembers above uses BaseActivity's
   * static helpers for the inherited fields.
   */
  public static void injectAccountPresenter(
      BaseToolBarActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
