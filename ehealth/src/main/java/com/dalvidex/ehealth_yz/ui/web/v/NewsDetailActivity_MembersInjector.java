/*
 * Injects a NewsDetailActivity from five Providers held in final fields. injectMembers fills the
 * base activity and toolbar activity fields through their injector helpers, then the presenter
 * field directly. This puts the subclass field last. The presenter provider is queried on every
 * injection call, so whether a presenter is shared depends on the provider's scope.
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
 * One instance holds its providers for its whole life and can inject any number of activities.
 */
public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<CommonWebPresenter> presenterProvider;

  public NewsDetailActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    // These checks only run with assertions enabled; otherwise a null presenter provider fails
    // later, at get in injectMembers.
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
   * Factory mirroring the constructor's parameter order, exposing the result only as a
   * MembersInjector.
   */
  public static MembersInjector<NewsDetailActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    return new NewsDetailActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // Throwing before any assignment avoids leaving some fields set and others not.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go through the base injectors in the order toast, activity manager, bitmap
    // utility, account presenter.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // presenter is package-private and this injector shares its package, so a direct field write
    // works.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the presenter alone and does not touch any inherited field.
   */
  public static void injectPresenter(
      NewsDetailActivity instance, Provider<CommonWebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
