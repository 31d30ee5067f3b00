/*
 * Fills the injected fields of LoginLockVerifyActivity from Dagger providers. Base-class fields
 * (toast, activity manager, bitmap helper, account presenter) are set first through the base
 * classes' own injectors, and then the activity's presenter field is set. The static
 * injectPresenter sets only that last field.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, and each injectMembers call asks every provider for a
 * value once.
 */
public final class LoginLockVerifyActivity_MembersInjector
    implements MembersInjector<LoginLockVerifyActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Supplies the presenter field that the activity declares itself.
   */
  private final Provider<LoginLockVerifyPresenter> presenterProvider;

  public LoginLockVerifyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockVerifyPresenter> presenterProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<LoginLockVerifyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginLockVerifyPresenter> presenterProvider) {
    return new LoginLockVerifyActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LoginLockVerifyActivity instance) {
    // Rejects a null target up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, in order from the root class down, before the subclass's own
    // field is set.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // Each get may return a new or a shared presenter, depending on how the binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, leaving the base-class members untouched.
   */
  public static void injectPresenter(
      LoginLockVerifyActivity instance, Provider<LoginLockVerifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
