/*
 * Injects a BaseToolBarActivity: toast, activity manager and bitmap utility through the
 * BaseActivity injector's helpers, then accountPresenter directly. It also offers a static helper
 * that sets only the presenter field. Each injectMembers call reads every provider once, so the
 * injected objects are whatever those providers return at that moment.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolBarActivity_MembersInjector implements MembersInjector<BaseToolBarActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public BaseToolBarActivity_MembersInjector(
      Provider<Toast> toastProvider, 
      Provider<ActivityMgt> activityMgtProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<AccountPresenter> accountPresenterProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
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
   * Factory that forwards its four providers unchanged to the constructor.
   */
  public static MembersInjector<BaseToolBarActivity> create(
      Provider<Toast> toastProvider, 
      Provider<ActivityMgt> activityMgtProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<AccountPresenter> accountPresenterProvider) {
    return new BaseToolBarActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseToolBarActivity instance) {
    // Fails fast on a null target before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // The presenter is set after the base-class fields.
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Lets another injector fill just accountPresenter on any BaseToolBarActivity; it does not check
   * instance for null.
   */
  public static void injectAccountPresenter(BaseToolBarActivity instance,
      Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
