/*
 * Fills the injectable fields of a CommunityActivity from four providers, covering fields declared
 * in its base activity classes as well as its own presenter. The providers are fixed at
 * construction. injectMembers calls get() on each provider once per injection.
 */
package com.dalvidex.ehealth.yz.ui.web.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.web.p.CommonWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityActivity_MembersInjector implements MembersInjector<CommunityActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<CommonWebPresenter> presenterProvider;

  public CommunityActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and only fails once it is used.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same argument order: toast,
   * activity manager, account presenter, web presenter.
   */
  public static MembersInjector<CommunityActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<CommonWebPresenter> presenterProvider) {
    return new CommunityActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommunityActivity instance) {
    // Rejects a null activity before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the toolbar-level account presenter, and last this
    // class's own presenter.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // Assigned directly because the field is package-private and this class is in the same
    // package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class fields as they are.
   */
  public static void injectPresenter(
      CommunityActivity instance, Provider<CommonWebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
