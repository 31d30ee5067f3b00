/*
 * Sets MainTabActivity's injectable fields from five providers: three for BaseActivity (toast,
 * activity manager, bitmap util), one for BaseToolBarActivity (the account presenter) and
 * webUrlsCfg for MainTabActivity itself. injectMembers walks the class hierarchy from the top
 * down, using the static helpers of the base injectors for inherited fields and then assigning
 * webUrlsCfg directly. Each provider's get() runs once per call, and injectWebUrlsCfg lets a
 * caller set just that one field.
 */
package com.dalvidex.ehealth_yz.ui.home;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public MainTabActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null provider is stored
    // and fails at get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  // Equivalent to the constructor, returned as the MembersInjector interface.
  public static MembersInjector<MainTabActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
      return new MainTabActivity_MembersInjector(
      toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    // Rejects a null instance before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, in hierarchy order, before the field declared on MainTabActivity.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  // Calls get() once and overwrites webUrlsCfg, leaving the other fields as they are.
  public static void injectWebUrlsCfg(MainTabActivity instance, Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
