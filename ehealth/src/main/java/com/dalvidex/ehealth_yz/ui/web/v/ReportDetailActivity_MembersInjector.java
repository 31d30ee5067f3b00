/*
 * Supplies a ReportDetailActivity with its injected fields from five Providers stored at
 * construction. injectMembers fills the base activity and toolbar activity fields through their
 * injector helpers and then writes the presenter field itself, so the subclass field is filled
 * after all inherited ones. The presenter provider's get is called on each injection, so whether
 * activities share a presenter follows from that provider's scope.
 */
package com.dalvidex.ehealth_yz.ui.web.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.web.p.CommonWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its final providers, so one instance can inject many activities in turn.
 */
public final class ReportDetailActivity_MembersInjector implements MembersInjector<ReportDetailActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<CommonWebPresenter> presenterProvider;

  public ReportDetailActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    // The asserts are active only when assertions are enabled; without them a null presenter
    // provider is accepted and fails at get during injectMembers.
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
   * Static factory passing the providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<ReportDetailActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    return new ReportDetailActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailActivity instance) {
    // A null target is refused before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are handed to the base injector helpers: toast, activity manager and bitmap
    // utility, then the account presenter from the toolbar class.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // The field is package-private and this class is in the same package, so it is assigned
    // directly.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes only the presenter field; inherited fields keep whatever values they already hold.
   */
  public static void injectPresenter(
      ReportDetailActivity instance, Provider<CommonWebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
