/*
 * Fills a RegConfirmActivity's injected fields from five providers: the toast, activity manager
 * and bitmap utility declared on BaseActivity, the account presenter declared on
 * BaseToolBarActivity, and finally this class's own presenter field.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.RegConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegConfirmActivity_MembersInjector
    implements MembersInjector<RegConfirmActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<RegConfirmPresenter> presenterProvider;

  public RegConfirmActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<RegConfirmPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // when its get() is called during injection.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegConfirmActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<RegConfirmPresenter> presenterProvider) {
    return new RegConfirmActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(RegConfirmActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first through the base classes' injectors, then the presenter, with
    // one provider get() call per field on each injection.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the inherited fields untouched.
   */
  public static void injectPresenter(
      RegConfirmActivity instance, Provider<RegConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
