/*
 * Dagger MembersInjector that fills a BaseListActivity's injected members. The Toast and the
 * ActivityMgt are set through BaseActivity_MembersInjector helpers, and accountPresenter is
 * assigned directly. create and the constructor only store the three providers; nothing is fetched
 * from them until injectMembers runs.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> implements MembersInjector<BaseListActivity<T, K>> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  /**
   * The asserts check for null providers only when assertions are enabled. Otherwise a null
   * provider is stored and fails later, at injection.
   */
  public BaseListActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<AccountPresenter> accountPresenterProvider) {  
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static <T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> MembersInjector<BaseListActivity<T, K>> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<AccountPresenter> accountPresenterProvider) {  
      return new BaseListActivity_MembersInjector<T, K>(toastProvider, activityMgtProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<T, K> instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.accountPresenter = accountPresenterProvider.get();
  }

}
