/*
 * Fills a SettingActivity's injected fields from four providers. A toast, an ActivityMgt, a
 * BmpUtil and an AccountPresenter are obtained from them. injectMembers applies the BaseActivity
 * injector, then the BaseToolBarActivity injector, then assigns SettingActivity's own
 * accountPresenter field. The static injectAccountPresenter helper repeats only that last step.
 */
package com.dalvidex.ehealth_yz.ui.home;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public SettingActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // These checks run only when the JVM has assertions enabled (-ea). Otherwise a null provider
    // is stored and fails later, at injection time.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  /**
   * Builds a new injector on each call and caches nothing.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new SettingActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Rejects a null target up front with an explicit message, rather than failing partway through
    // the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first and the subclass's own field last, so SettingActivity's
    // field holds the final value.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // This calls get() again, so it receives whatever instance the provider returns on this call.
    instance.accountPresenter = accountPresenterProvider.get();
  }
  
  /**
   * Assigns only accountPresenter and leaves the base-class fields untouched.
   */
  public static void injectAccountPresenter(SettingActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
