/*
 * Fills a HosSelectActivity's injected fields from six providers: three base-class fields through
 * the base activities' own injectors, and three declared on the activity itself. The providers are
 * fixed at construction. Each injectMembers call asks every provider for a new get, so each
 * provider's scope decides whether instances are shared.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HosSelectActivity_MembersInjector
    implements MembersInjector<HosSelectActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<HosSelectPresenter> mPresenterProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public HosSelectActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<HosSelectPresenter> mPresenterProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // These checks run only when JVM assertions are enabled; with them off, a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  /**
   * Only forwards to the constructor, returning the result as the MembersInjector interface type.
   */
  public static MembersInjector<HosSelectActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<HosSelectPresenter> mPresenterProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    return new HosSelectActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        accountPresenterProvider,
        mPresenterProvider,
        spHelperProvider,
        webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(HosSelectActivity instance) {
    // Rejects null up front with an explicit message rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, through the BaseActivity and BaseToolBarActivity injectors,
    // then this activity's presenter, SpHelper and URL config.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.spHelper = spHelperProvider.get();
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  /**
   * Each of these helpers sets exactly one field of a given activity from the given provider, with
   * one get per call.
   */
  public static void injectMPresenter(
      HosSelectActivity instance, Provider<HosSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectSpHelper(
      HosSelectActivity instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }

  public static void injectWebUrlsCfg(
      HosSelectActivity instance, Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
