/*
 * Fills the two injected BaseFragment fields, the host Activity and a Toast, from the providers
 * given at construction. injectMembers sets both fields, and the static helpers set one field
 * each.
 */
package com.dalvidex.ehealth_lib.base;

import android.app.Activity;
import android.widget.Toast;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseFragment's injected fields: the host Activity and the shared Toast.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  public BaseFragment_MembersInjector(
      Provider<Activity> activityProvider, Provider<Toast> toastProvider) {
    // These asserts take effect only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Activity> activityProvider, Provider<Toast> toastProvider) {
    return new BaseFragment_MembersInjector(activityProvider, toastProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null instance fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether fragments share one Activity or Toast
    // depends on the provider's scope.
    instance.activity = activityProvider.get();
    instance.toast = toastProvider.get();
  }

  /**
   * Sets only the activity field and does no null check on the instance.
   */
  public static void injectActivity(BaseFragment instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectToast(BaseFragment instance, Provider<Toast> toastProvider) {
    instance.toast = toastProvider.get();
  }
}
