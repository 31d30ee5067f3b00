/*
 * Fills a SignDocActivity's injectable fields from four providers. Toast, ActivityMgt and
 * AccountPresenter go in through the base-class injectors' static helpers, and SignPresenter is
 * set on the activity's own presenter field. create and the constructor only store the providers;
 * nothing is fetched until injectMembers runs.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.sign.p.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDocActivity_MembersInjector implements MembersInjector<SignDocActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<SignPresenter> presenterProvider;

  public SignDocActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<SignPresenter> presenterProvider) {
    // Each provider is checked with assert before it is stored, so the check only fires when Java
    // assertions are enabled.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignDocActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<SignPresenter> presenterProvider) {
    return new SignDocActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignDocActivity instance) {
    // A null activity fails at once with a clear NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, in the order BaseActivity then BaseToolBarActivity, and
    // the activity's own presenter is filled last.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // get() is called once per injectMembers call, so what the activity receives is whatever the
    // SignPresenter provider hands out at that moment.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the inherited fields alone; unlike injectMembers it
   * does not check instance for null.
   */
  public static void injectPresenter(
      SignDocActivity instance, Provider<SignPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
