/*
 * Fills the injectable fields of a SmartGuideListActivity from four providers held since
 * construction. injectMembers first hands the toast and activity-manager fields to the
 * BaseActivity injector and the account presenter to the BaseToolBarActivity injector, then sets
 * the activity's own diseaseMgt field. Each field gets whatever its provider's get() returns at
 * injection time, so sharing or fresh creation is decided by the provider. The static
 * injectDiseaseMgt sets just that one field.
 */
package com.dalvidex.ehealth.yz.ui.guide.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartGuideListActivity_MembersInjector implements MembersInjector<SmartGuideListActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<DiseaseMgt> diseaseMgtProvider;

  public SmartGuideListActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<DiseaseMgt> diseaseMgtProvider) {
    // These asserts only run when assertions are enabled, so a null provider can otherwise be
    // stored and only fail with a NullPointerException when injectMembers calls get() on it.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert diseaseMgtProvider != null;
    this.diseaseMgtProvider = diseaseMgtProvider;
  }

  public static MembersInjector<SmartGuideListActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<DiseaseMgt> diseaseMgtProvider) {
    return new SmartGuideListActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, diseaseMgtProvider);
  }

  @Override
  public void injectMembers(SmartGuideListActivity instance) {
    // The null check comes before any field write, so a null target leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field, from the base class down.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    instance.diseaseMgt = diseaseMgtProvider.get();
  }

  /**
   * Sets only diseaseMgt, leaving the inherited fields untouched.
   */
  public static void injectDiseaseMgt(
      SmartGuideListActivity instance, Provider<DiseaseMgt> diseaseMgtProvider) {
    instance.diseaseMgt = diseaseMgtProvider.get();
  }
}
