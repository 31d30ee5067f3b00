/*
 * Injects a BaseWebActivity with the same four fields as the toolbar activity: toast, activity
 * manager and bitmap utility through the BaseActivity injector's helpers, and accountPresenter by
 * direct assignment. The presenter and web view fields of the web activity are not injected here.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebActivity_MembersInjector implements MembersInjector<BaseWebActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public BaseWebActivity_MembersInjector(
      Provider<Toast> toastProvider, 
      Provider<ActivityMgt> activityMgtProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<AccountPresenter> accountPresenterProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later at
    // get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<BaseWebActivity> create(
      Provider<Toast> toastProvider, 
      Provider<ActivityMgt> activityMgtProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<AccountPresenter> accountPresenterProvider) {
    return new BaseWebActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseWebActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // Each injection takes a fresh get() from the provider, so sharing depends on how that
    // provider is bound.
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
