/*
 * Fills a SelectFamilyMemberActivity's injected fields from four providers: the toast and activity
 * manager through the base activity's injector, the account presenter through the toolbar
 * activity's injector, and familyPresenter directly. The providers are kept, and each
 * injectMembers call asks every one of them for a value.
 */
package com.dalvidex.ehealth_yz.ui.family.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFamilyMemberActivity_MembersInjector implements MembersInjector<SelectFamilyMemberActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<AddFamilyPresenter> familyPresenterProvider;

  /**
   * Each provider is checked for null only when Java assertions are enabled.
   */
  public SelectFamilyMemberActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert familyPresenterProvider != null;
    this.familyPresenterProvider = familyPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SelectFamilyMemberActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    return new SelectFamilyMemberActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, familyPresenterProvider);
  }

  /**
   * A null instance throws NullPointerException before any field is set; inherited fields are set
   * first, then familyPresenter.
   */
  @Override
  public void injectMembers(SelectFamilyMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    instance.familyPresenter = familyPresenterProvider.get();
  }

  /**
   * Sets only familyPresenter from the given provider, leaving the inherited fields untouched.
   */
  public static void injectFamilyPresenter(
      SelectFamilyMemberActivity instance, Provider<AddFamilyPresenter> familyPresenterProvider) {
    instance.familyPresenter = familyPresenterProvider.get();
  }
}
