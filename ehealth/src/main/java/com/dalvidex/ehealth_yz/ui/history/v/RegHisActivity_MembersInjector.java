package com.dalvidex.ehealth_yz.ui.history.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base-class fields of BaseActivity and BaseToolBarActivity. (The other spelling's copy
 * also sets a familyPresenter, which this spelling's RegHisActivity does not have.)
 */
public final class RegHisActivity_MembersInjector implements MembersInjector<RegHisActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public RegHisActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<RegHisActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new RegHisActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(RegHisActivity instance) {
    // Rejects null up front, so the failure names its cause instead of surfacing inside a
    // base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
  }
}
