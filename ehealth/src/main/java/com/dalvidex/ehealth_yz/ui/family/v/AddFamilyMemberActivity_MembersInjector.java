/*
 * Populates an AddFamilyMemberActivity's injected fields from the four providers passed to its
 * constructor. On injectMembers the toast and ActivityMgt providers go to the base-activity
 * injector, the AccountPresenter provider to the toolbar injector, and the AddFamilyPresenter is
 * fetched directly into the activity's familyPresenter. The static create builds an instance, and
 * the static injectFamilyPresenter assigns only the presenter field.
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

public final class AddFamilyMemberActivity_MembersInjector implements MembersInjector<AddFamilyMemberActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<AddFamilyPresenter> familyPresenterProvider;

  public AddFamilyMemberActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    // Each check is skipped unless Java assertions are switched on, in which case a null provider
    // would surface only when injectMembers calls get() on it.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert familyPresenterProvider != null;
    this.familyPresenterProvider = familyPresenterProvider;
  }

  public static MembersInjector<AddFamilyMemberActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<AddFamilyPresenter> familyPresenterProvider) {
    return new AddFamilyMemberActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, familyPresenterProvider);
  }

  @Override
  public void injectMembers(AddFamilyMemberActivity instance) {
    // Rejects a null target up front, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order runs from the topmost superclass down, so base-class fields are set before this
    // activity's own presenter.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // A fresh get() per injection means the presenter instance's lifetime is decided by the
    // provider's own scoping.
    instance.familyPresenter = familyPresenterProvider.get();
  }

  /**
   * Assigns just the family presenter from the given provider, without touching the inherited
   * fields.
   */
  public static void injectFamilyPresenter(
      AddFamilyMemberActivity instance, Provider<AddFamilyPresenter> familyPresenterProvider) {
    instance.familyPresenter = familyPresenterProvider.get();
  }
}
