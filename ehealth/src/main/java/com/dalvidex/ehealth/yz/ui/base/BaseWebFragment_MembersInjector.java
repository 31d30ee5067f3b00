/*
 * Fills the Activity and Toast fields that BaseWebFragment inherits from BaseFragment, passing
 * each to a static helper of BaseFragment_MembersInjector. presenter and webView are not injected;
 * bindView and initData set them.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebFragment_MembersInjector
    implements MembersInjector<BaseWebFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  public BaseWebFragment_MembersInjector(
      Provider<Activity> activityProvider, Provider<Toast> toastProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<BaseWebFragment> create(
      Provider<Activity> activityProvider, Provider<Toast> toastProvider) {
    return new BaseWebFragment_MembersInjector(activityProvider, toastProvider);
  }

  @Override
  public void injectMembers(BaseWebFragment instance) {
    // A null instance fails before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
  }
}
