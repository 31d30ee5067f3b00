/*
 * Fills the injectable fields of LoginLockSetActivity. injectMembers sets the base activity's
 * toast and activity manager fields and the toolbar base class's account presenter, then the
 * activity's own mPresenter. injectMPresenter sets only mPresenter, for callers that inject that
 * one field.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockSetActivity_MembersInjector implements MembersInjector<LoginLockSetActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<LoginLockSetPresenter> mPresenterProvider;

  public LoginLockSetActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockSetPresenter> mPresenterProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider is kept and
    // fails at its first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginLockSetActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockSetPresenter> mPresenterProvider) {
    return new LoginLockSetActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginLockSetActivity instance) {
    // A null instance is refused with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // The activity's gesture callback from bindView and its destroy method both call mPresenter,
    // so this field has to be set before either of them runs.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      LoginLockSetActivity instance, Provider<LoginLockSetPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
