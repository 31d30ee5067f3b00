/*
 * Fills the injected fields of LoginLockVerifyActivity from four providers: the toast and activity
 * manager declared on the base activity, the account presenter on the toolbar base, and the
 * screen's own presenter. The providers are fixed at construction. Each field receives
 * provider.get() only when injectMembers runs, so how long an instance lives depends on how the
 * provider is scoped. Base-class fields are set before the subclass field.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockVerifyActivity_MembersInjector implements MembersInjector<LoginLockVerifyActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<LoginLockVerifyPresenter> presenterProvider;

  public LoginLockVerifyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockVerifyPresenter> presenterProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces later, when injectMembers calls get() on it.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginLockVerifyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockVerifyPresenter> presenterProvider) {
    return new LoginLockVerifyActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginLockVerifyActivity instance) {
    // A null target fails with an explicit NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // The screen's own presenter is set last, after the three base-class fields.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets just the presenter field from its provider and leaves the base-class fields as they are.
   */
  public static void injectPresenter(
      LoginLockVerifyActivity instance, Provider<LoginLockVerifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
