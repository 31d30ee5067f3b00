/*
 * Fills BaseActivity's injected fields from Dagger providers, either all at once through
 * injectMembers or one at a time through the static inject methods.
 */
package com.dalvidex.ehealth_lib.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's injected fields. The two-provider create() leaves bmpUtil untouched.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public BaseActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // Java assert runs only when assertions are enabled, so a null provider may pass here and fail
    // later in injectMembers.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    return new BaseActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider);
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider) {
    return new BaseActivity_MembersInjector(toastProvider, activityMgtProvider, null);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Throws at once with a message naming the cause, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether instances are shared depends on the
    // providers' scopes.
    instance.toast = toastProvider.get();
    instance.activityMgt = activityMgtProvider.get();
    if (bmpUtilProvider != null) {
      instance.bmpUtil = bmpUtilProvider.get();
    }
  }

  public static void injectToast(BaseActivity instance, Provider<Toast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectActivityMgt(
      BaseActivity instance, Provider<ActivityMgt> activityMgtProvider) {
    instance.activityMgt = activityMgtProvider.get();
  }

  /**
   * Unlike injectMembers, the static methods do not check the instance or provider for null.
   */
  public static void injectBmpUtil(BaseActivity instance, Provider<BmpUtil> bmpUtilProvider) {
    instance.bmpUtil = bmpUtilProvider.get();
  }
}
