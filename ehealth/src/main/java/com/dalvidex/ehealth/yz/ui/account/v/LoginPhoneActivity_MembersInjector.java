/*
 * Fills the injected fields of LoginPhoneActivity from four providers. The toast and
 * activity-manager fields go through the base activity's injector, the account presenter through
 * the toolbar base's injector, and the screen's own mPresenter field is assigned directly. The
 * providers are stored once at construction, and each field receives a fresh provider.get() result
 * at injection time. Whether that result is a shared instance therefore depends on the provider's
 * scoping.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.LoginPhonePresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<LoginPhonePresenter> mPresenterProvider;

  public LoginPhoneActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginPhonePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider is stored
    // and fails on the first get() call.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<LoginPhonePresenter> mPresenterProvider) {
    return new LoginPhoneActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivity instance) {
    // Rejects a null target before touching any provider, so no provider is asked for a value on a
    // failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // The subclass field is assigned after every base-class field.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets mPresenter alone from the given provider, leaving the inherited fields as they are.
   */
  public static void injectMPresenter(
      LoginPhoneActivity instance, Provider<LoginPhonePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
