/*
 * Dagger factory that builds a RegPresenter from a user manager and a hospital parameter manager,
 * then hands the new object to a members injector so its injected fields are filled as well; each
 * get call produces a separate presenter.
 */
package com.dalvidex.ehealth.yz.ui.history.p;

import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
  private final MembersInjector<RegPresenter> regPresenterMembersInjector;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<HosParamMgt> hosParamMgtProvider;

  public RegPresenter_Factory(
      MembersInjector<RegPresenter> regPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    assert regPresenterMembersInjector != null;
    this.regPresenterMembersInjector = regPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  /**
   * Constructor injection comes first and field injection second, so any members injected into
   * RegPresenter are set only after its constructor has run; each provider's get is called once
   * per presenter built.
   */
  @Override
  public RegPresenter get() {
    return MembersInjectors.injectMembers(
        regPresenterMembersInjector,
        new RegPresenter(userMgtProvider.get(), hosParamMgtProvider.get()));
  }

  public static Factory<RegPresenter> create(
      MembersInjector<RegPresenter> regPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new RegPresenter_Factory(
        regPresenterMembersInjector, userMgtProvider, hosParamMgtProvider);
  }
}
