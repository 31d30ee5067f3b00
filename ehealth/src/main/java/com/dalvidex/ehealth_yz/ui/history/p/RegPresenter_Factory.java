/*
 * Builds RegPresenter objects for the dependency-injection graph. Each get() call asks the two
 * providers for a UserMgt and a HosParamMgt and passes them to the RegPresenter constructor. It
 * then hands the new object to the members injector, so anything RegPresenter declares for field
 * or method injection is filled in after construction.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;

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
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert regPresenterMembersInjector != null;
    this.regPresenterMembersInjector = regPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  @Override
  public RegPresenter get() {
    // Each call builds a new RegPresenter and asks both providers again, so sharing an instance
    // depends only on the providers' own scope. Member injection runs after the constructor has
    // returned.
    return MembersInjectors.injectMembers(
        regPresenterMembersInjector,
        new RegPresenter(userMgtProvider.get(), hosParamMgtProvider.get()));
  }

  /**
   * Static entry point; it simply forwards the three arguments to the constructor.
   */
  public static Factory<RegPresenter> create(
      MembersInjector<RegPresenter> regPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new RegPresenter_Factory(regPresenterMembersInjector, userMgtProvider, hosParamMgtProvider);
  }
}
