/*
 * Fills the activity and toast fields that BaseWebFragment inherits from BaseFragment, handing
 * both jobs to BaseFragment's own injector helpers with the two stored providers.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebFragment_MembersInjector implements MembersInjector<BaseWebFragment> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;

  public BaseWebFragment_MembersInjector(
      Provider<Activity> activityProvider, Provider<Toast> toastProvider) {
    // These checks run only when Java assertions are enabled, so otherwise a null provider is
    // accepted here.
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
    // A null target fails at once with a NullPointerException, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
  }
}
