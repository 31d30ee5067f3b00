/*
 * Fills a HosSelectActivity's injectable fields from seven Dagger providers. The four base-class
 * providers are passed to the BaseActivity and BaseToolBarActivity injectors, and the presenter,
 * SpHelper and WebUrlsCfg fields are assigned directly. Each injectMembers call takes one value
 * from every provider. The static single-field injectors let a caller set just one of the
 * activity's own fields.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.HosSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HosSelectActivity_MembersInjector implements MembersInjector<HosSelectActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<HosSelectPresenter> mPresenterProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public HosSelectActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<HosSelectPresenter> mPresenterProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // Checked only when assertions are enabled; otherwise a null provider first fails at get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  public static MembersInjector<HosSelectActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<HosSelectPresenter> mPresenterProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    return new HosSelectActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, mPresenterProvider, spHelperProvider, webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(HosSelectActivity instance) {
    // A null target fails here instead of inside a base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own fields.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // These direct writes need the fields to be protected or package-private and this class to
    // share the activity's package; a private field would break them.
    instance.mPresenter = mPresenterProvider.get();
    instance.spHelper = spHelperProvider.get();
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  /**
   * Each static injector below calls get() once and writes one field, with no null check on
   * instance.
   */
  public static void injectMPresenter(HosSelectActivity instance, Provider<HosSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectSpHelper(HosSelectActivity instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }

  public static void injectWebUrlsCfg(HosSelectActivity instance, Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
