/*
 * Fills a SignDocActivity's injected fields from Dagger providers: the toast, activity manager and
 * bitmap utility fields of the base activity, the account presenter of the toolbar base, and the
 * sign presenter on the activity itself. Providers are stored once at construction and asked for
 * values on each injection, so whether instances are shared depends on how each provider is
 * scoped.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.sign.p.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDocActivity_MembersInjector
    implements MembersInjector<SignDocActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<SignPresenter> presenterProvider;

  public SignDocActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<SignPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise the providers are stored
    // unchecked.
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

  public static MembersInjector<SignDocActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<SignPresenter> presenterProvider) {
    return new SignDocActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SignDocActivity instance) {
    // A null target fails at once, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first and the activity's own presenter last, following the
    // class hierarchy from the top down.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the base class fields untouched.
   */
  public static void injectPresenter(
      SignDocActivity instance, Provider<SignPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
