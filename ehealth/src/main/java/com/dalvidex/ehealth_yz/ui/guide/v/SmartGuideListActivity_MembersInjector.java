/*
 * Fills the injectable fields of SmartGuideListActivity from providers kept since construction.
 * injectMembers first sets the toast, activity manager and bitmap helper through the base activity
 * injector, then the account presenter through the toolbar activity injector, and finally
 * diseaseMgt directly. Each injection calls get() on every provider again.
 */
package com.dalvidex.ehealth_yz.ui.guide.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartGuideListActivity_MembersInjector implements MembersInjector<SmartGuideListActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<DiseaseMgt> diseaseMgtProvider;

  public SmartGuideListActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<DiseaseMgt> diseaseMgtProvider) {
    // These asserts check only when Java assertions are enabled.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert diseaseMgtProvider != null;
    this.diseaseMgtProvider = diseaseMgtProvider;
  }

  /**
   * Static factory that builds the injector with the same providers as the constructor.
   */
  public static MembersInjector<SmartGuideListActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<DiseaseMgt> diseaseMgtProvider) {
    return new SmartGuideListActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        diseaseMgtProvider);
  }

  @Override
  public void injectMembers(SmartGuideListActivity instance) {
    // Rejects a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.diseaseMgt = diseaseMgtProvider.get();
  }

  /**
   * Sets only diseaseMgt and leaves the base fields untouched.
   */
  public static void injectDiseaseMgt(
      SmartGuideListActivity instance, Provider<DiseaseMgt> diseaseMgtProvider) {
    instance.diseaseMgt = diseaseMgtProvider.get();
  }
}
