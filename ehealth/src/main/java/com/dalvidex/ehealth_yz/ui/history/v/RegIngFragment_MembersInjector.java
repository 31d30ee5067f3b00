/*
 * Fills the injectable fields of a RegIngFragment from five providers held in final fields. The
 * constructor or the static create factory stores the providers. injectMembers first passes the
 * activity and toast providers to BaseFragment_MembersInjector for the superclass fields, then
 * calls get() once on each remaining provider to assign presenter, regBizPresenter and bmpUtil.
 * The static inject helpers set one of these three fields each, so a caller can fill a single
 * field without the whole injector.
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegIngFragment_MembersInjector implements MembersInjector<RegIngFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  private final Provider<RegListPresenter> presenterProvider;

  private final Provider<RegBizPresenter> regBizPresenterProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public RegIngFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<RegListPresenter> presenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // as is and only fails when get() is called on it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert regBizPresenterProvider != null;
    this.regBizPresenterProvider = regBizPresenterProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  // Same result as the constructor, returned as the MembersInjector interface so callers do not
  // depend on this class.
  public static MembersInjector<RegIngFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<RegListPresenter> presenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider,
      Provider<BmpUtil> bmpUtilProvider) {
      return new RegIngFragment_MembersInjector(
      activityProvider, toastProvider, presenterProvider, regBizPresenterProvider, bmpUtilProvider);
  }

  @Override
  public void injectMembers(RegIngFragment instance) {
    // The null check comes before any provider is touched, so a null instance never causes get()
    // to be called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the fragment's own fields, and every get() runs once per
    // injectMembers call.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.presenter = presenterProvider.get();
    instance.regBizPresenter = regBizPresenterProvider.get();
    instance.bmpUtil = bmpUtilProvider.get();
  }

  // Each helper calls get() once and overwrites the field, whatever value it held before.
  public static void injectPresenter(RegIngFragment instance, Provider<RegListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRegBizPresenter(
      RegIngFragment instance, Provider<RegBizPresenter> regBizPresenterProvider) {
    instance.regBizPresenter = regBizPresenterProvider.get();
  }

  public static void injectBmpUtil(RegIngFragment instance, Provider<BmpUtil> bmpUtilProvider) {
    instance.bmpUtil = bmpUtilProvider.get();
  }
}
