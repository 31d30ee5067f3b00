/*
 * Fills a RegIngFragment's dependencies from four providers: injectMembers hands the activity and
 * toast to the BaseFragment injector for the inherited fields, then sets the fragment's own list
 * and business presenters. The static create factory and the two static inject methods let other
 * code build this injector or set single fields without holding an instance of it.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegIngFragment_MembersInjector implements MembersInjector<RegIngFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  private final Provider<RegListPresenter> presenterProvider;

  private final Provider<RegBizPresenter> regBizPresenterProvider;

  public RegIngFragment_MembersInjector(Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<RegListPresenter> presenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later on its first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert regBizPresenterProvider != null;
    this.regBizPresenterProvider = regBizPresenterProvider;
  }

  public static MembersInjector<RegIngFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<RegListPresenter> presenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    return new RegIngFragment_MembersInjector(
        activityProvider, toastProvider, presenterProvider, regBizPresenterProvider);
  }

  @Override
  public void injectMembers(RegIngFragment instance) {
    // A null fragment is rejected up front with an explicit message rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first through the base injector, then the subclass's own fields
    // below.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.presenter = presenterProvider.get();
    instance.regBizPresenter = regBizPresenterProvider.get();
  }

  /**
   * Static so another injector can set just this field, the same way injectMembers calls
   * BaseFragment_MembersInjector for the inherited ones.
   */
  public static void injectPresenter(
      RegIngFragment instance, Provider<RegListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRegBizPresenter(
      RegIngFragment instance, Provider<RegBizPresenter> regBizPresenterProvider) {
    instance.regBizPresenter = regBizPresenterProvider.get();
  }
}
