/*
 * Fills the dependency fields of an AddFamilyDetailsActivity from four providers held since
 * construction. injectMembers first hands the toast and activity-manager providers to the
 * base-activity injector, then the account presenter to the toolbar injector, and last sets the
 * activity's own familyPresenter. create is a static factory over the constructor, and
 * injectFamilyPresenter sets that single field on its own.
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

public final class AddFamilyDetailsActivity_MembersInjector implements MembersInjector<AddFamilyDetailsActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<AddFamilyPresenter> familyPresenterProvider;

  public AddFamilyDetailsActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    // These asserts run only when the runtime has Java assertions enabled; otherwise a null
    // provider is stored and fails later, at its get() call inside injectMembers.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert familyPresenterProvider != null;
    this.familyPresenterProvider = familyPresenterProvider;
  }

  public static MembersInjector<AddFamilyDetailsActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    return new AddFamilyDetailsActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, familyPresenterProvider);
  }

  @Override
  public void injectMembers(AddFamilyDetailsActivity instance) {
    // The null check comes before any provider is touched, so a null activity never receives some
    // fields and not others.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before subclass members: BaseActivity first, then
    // BaseToolBarActivity, then this activity's field.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // The provider is asked again on every injection, so whether two activities share one
    // presenter depends on that provider, not on this class.
    instance.familyPresenter = familyPresenterProvider.get();
  }

  /**
   * Sets only familyPresenter and leaves the toast, activity manager and account presenter as they
   * were.
   */
  public static void injectFamilyPresenter(
      AddFamilyDetailsActivity instance, Provider<AddFamilyPresenter> familyPresenterProvider) {
    instance.familyPresenter = familyPresenterProvider.get();
  }
}
