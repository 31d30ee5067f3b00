/*
 * Dagger members injector for RegHisActivity: it fills the fields declared on the base activity
 * classes through their own injectors, then sets familyPresenter from its provider. The four
 * providers are kept for the injector's lifetime and queried on each injection.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegHisActivity_MembersInjector implements MembersInjector<RegHisActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<AddFamilyPresenter> familyPresenterProvider;

  public RegHisActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails when get is called on it.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert familyPresenterProvider != null;
    this.familyPresenterProvider = familyPresenterProvider;
  }

  public static MembersInjector<RegHisActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    return new RegHisActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, familyPresenterProvider);
  }

  /**
   * Fields are set from the base class down: toast and activity manager, then the account
   * presenter, then this class's own field. A null instance is rejected with NullPointerException
   * before any field is touched.
   */
  @Override
  public void injectMembers(RegHisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.familyPresenter = familyPresenterProvider.get();
  }

  /**
   * Sets only familyPresenter from the given provider and leaves the inherited fields as they are.
   */
  public static void injectFamilyPresenter(
      RegHisActivity instance, Provider<AddFamilyPresenter> familyPresenterProvider) {
    instance.familyPresenter = familyPresenterProvider.get();
  }
}
