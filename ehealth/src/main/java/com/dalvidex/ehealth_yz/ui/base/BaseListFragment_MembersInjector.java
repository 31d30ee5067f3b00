/*
 * Injects a BaseListFragment's two base fields, the host activity and a toast, by delegating to
 * the BaseFragment injector's static helpers. It sets no list-specific fields. The providers are
 * kept from construction and read on each injectMembers call.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the same adapter and item types as the fragment so it matches any subclass's
 * parameters.
 */
public final class BaseListFragment_MembersInjector<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> implements MembersInjector<BaseListFragment<T, K>> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;

  public BaseListFragment_MembersInjector(
      Provider<Activity> activityProvider, 
      Provider<Toast> toastProvider) {
    // Active only with assertions enabled; a null provider otherwise surfaces when the helper
    // reads it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static <T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> MembersInjector<BaseListFragment<T, K>> create(
      Provider<Activity> activityProvider, 
      Provider<Toast> toastProvider) {
    return new BaseListFragment_MembersInjector<T, K>(activityProvider, toastProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T, K> instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
  }
}
