/*
 * Fills the injected fields of LoginLockSetActivity. It sets the three base-activity fields and
 * the toolbar's account presenter through the shared helper injectors, then the activity's own
 * LoginLockSetPresenter. The create factory builds it from five providers, and injectMPresenter
 * sets only the presenter field.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockSetActivity_MembersInjector implements MembersInjector<LoginLockSetActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Supplies the presenter that receives each drawn gesture and reports the save result.
   */
  private final Provider<LoginLockSetPresenter> mPresenterProvider;

  public LoginLockSetActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockSetPresenter> mPresenterProvider) {
    // Asserts guard each provider only when assertions are enabled; otherwise a null provider is
    // kept and fails on its first get.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginLockSetActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockSetPresenter> mPresenterProvider) {
    return new LoginLockSetActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginLockSetActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // Inherited fields are set before mPresenter, base class first.
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // This activity has no account presenter field of its own, so that provider fills only the
    // toolbar base field.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, it skips the null check and every inherited field.
   */
  public static void injectMPresenter(
      LoginLockSetActivity instance, Provider<LoginLockSetPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
