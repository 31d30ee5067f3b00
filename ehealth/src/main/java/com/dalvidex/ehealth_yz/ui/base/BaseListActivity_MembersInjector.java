/*
 * Fills the injected fields of a BaseListActivity from four Dagger providers. The toast, activity
 * manager and bitmap utility go through the BaseActivity injector's static helpers.
 * accountPresenter is assigned directly, so that field must stay reachable from this package. Each
 * provider is asked once per injectMembers call.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters mirror the activity's, so one injector class serves any adapter and item
 * pair.
 */
public final class BaseListActivity_MembersInjector<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> implements MembersInjector<BaseListActivity<T, K>> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public BaseListActivity_MembersInjector(
      Provider<Toast> toastProvider, 
      Provider<ActivityMgt> activityMgtProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<AccountPresenter> accountPresenterProvider) {
    // These checks run only when the runtime enables assertions; otherwise a null provider is
    // stored and fails later at get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static <T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> MembersInjector<BaseListActivity<T, K>> create(
      Provider<Toast> toastProvider, 
      Provider<ActivityMgt> activityMgtProvider, 
      Provider<BmpUtil> bmpUtilProvider, 
      Provider<AccountPresenter> accountPresenterProvider) {
    return new BaseListActivity_MembersInjector<T, K>(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<T, K> instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // Base-class fields are filled first, then the presenter from this app's account module.
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
