/*
 * Fills the injectable fields of a BaseWebActivity. The Toast and ActivityMgt fields that come
 * from BaseActivity are set through BaseActivity_MembersInjector's static helpers.
 * accountPresenter, which BaseWebActivity inherits from BaseToolBarActivity, is set straight from
 * its provider. Nothing specific to the web screen is injected; presenter and webView are assigned
 * in its lifecycle methods.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebActivity_MembersInjector
    implements MembersInjector<BaseWebActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public BaseWebActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // These asserts are checked only when assertions are enabled.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<BaseWebActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new BaseWebActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseWebActivity instance) {
    // A null instance is rejected before any provider is called, so no get() runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    // get() runs on every injection, so each activity gets whatever that provider returns at that
    // moment.
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
