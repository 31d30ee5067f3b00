/*
 * Fills the injected fields of RegHisDetailActivity. It first sets the inherited fields through
 * the base-class injectors: toast, activity manager and image utility from the base activity, then
 * the account presenter from the toolbar activity. It then sets the activity's own two presenters.
 * Each provider is queried once per injection. The static inject helpers set a single presenter
 * field without the rest.
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegHisDetailActivity_MembersInjector implements MembersInjector<RegHisDetailActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<RegPresenter> regPresenterProvider;

  private final Provider<RegBizPresenter> regBizPresenterProvider;

  /**
   * The assert checks only run when assertions are enabled; the providers are stored for later use
   * by injectMembers.
   */
  public RegHisDetailActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<RegPresenter> regPresenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert regPresenterProvider != null;
    this.regPresenterProvider = regPresenterProvider;
    assert regBizPresenterProvider != null;
    this.regBizPresenterProvider = regBizPresenterProvider;
  }

  public static MembersInjector<RegHisDetailActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<RegPresenter> regPresenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    return new RegHisDetailActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, regPresenterProvider, regBizPresenterProvider);
  }

  @Override
  public void injectMembers(RegHisDetailActivity instance) {
    // This is the only null check: injecting into a null activity fails at once with a clear
    // message, instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, in the same order as the class hierarchy, so base classes
    // are populated before the subclass fields.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // These assignments write package-visible fields directly, which is why regPresenter and
    // regBizPresenter cannot be private.
    instance.regPresenter = regPresenterProvider.get();
    instance.regBizPresenter = regBizPresenterProvider.get();
  }

  /**
   * Sets just this one field from its provider, without touching the other injected members.
   */
  public static void injectRegPresenter(RegHisDetailActivity instance, Provider<RegPresenter> regPresenterProvider) {
    instance.regPresenter = regPresenterProvider.get();
  }

  public static void injectRegBizPresenter(RegHisDetailActivity instance,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    instance.regBizPresenter = regBizPresenterProvider.get();
  }
}
