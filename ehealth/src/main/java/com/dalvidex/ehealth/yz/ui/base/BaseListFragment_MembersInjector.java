/*
 * MembersInjector that sets a BaseListFragment's Activity and Toast members through the
 * BaseFragment_MembersInjector helpers. The providers are stored when the injector is built and
 * are used only when injectMembers runs.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> implements MembersInjector<BaseListFragment<T, K>> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;

  /**
   * The asserts check for null providers only when assertions are enabled; otherwise a null
   * provider fails later, at injection.
   */
  public BaseListFragment_MembersInjector(Provider<Activity> activityProvider, Provider<Toast> toastProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static <T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> MembersInjector<BaseListFragment<T, K>> create(Provider<Activity> activityProvider, Provider<Toast> toastProvider) {  
      return new BaseListFragment_MembersInjector<T, K>(activityProvider, toastProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T, K> instance) {
    // A null instance is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
  }

}
