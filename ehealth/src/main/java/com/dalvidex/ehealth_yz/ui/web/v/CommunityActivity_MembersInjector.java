/*
 * Fills the injectable fields of a CommunityActivity from five Providers captured by the
 * constructor. injectMembers first sets the fields of the base activity and toolbar activity
 * through their own injector helpers. It then assigns the presenter field directly, so the
 * subclass field is set after the base-class fields. The presenter provider is asked for a value
 * on every injectMembers or injectPresenter call, so whether activities share one presenter
 * depends on how that provider is scoped.
 */
package com.dalvidex.ehealth_yz.ui.web.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.web.p.CommonWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider field is final and set once in the constructor, so one injector instance can serve
 * many activities.
 */
public final class CommunityActivity_MembersInjector implements MembersInjector<CommunityActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<CommonWebPresenter> presenterProvider;

  public CommunityActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null presenter provider is
    // stored and only surfaces as a NullPointerException when injectMembers calls get.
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

  /**
   * Static factory taking the same five providers in the same order as the constructor, returned
   * as the MembersInjector interface.
   */
  public static MembersInjector<CommunityActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    return new CommunityActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommunityActivity instance) {
    // A null target is rejected before any field is touched, so no half-filled instance results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are delegated in the order toast, activity manager, bitmap utility, then
    // the toolbar's account presenter.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // presenter has no access modifier, so this class in the same package can assign it directly.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the inherited fields as they are.
   */
  public static void injectPresenter(
      CommunityActivity instance, Provider<CommonWebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
