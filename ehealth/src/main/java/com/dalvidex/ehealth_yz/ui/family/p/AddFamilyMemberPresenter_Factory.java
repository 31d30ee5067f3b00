/*
 * Builds AddFamilyMemberPresenter instances for dependency injection. Each get call constructs a
 * new presenter from the providers' current values. It then passes the presenter through the
 * members injector, so any injected fields or methods are filled before it is returned. The static
 * create method wires the three dependencies into a factory.
 */
package com.dalvidex.ehealth_yz.ui.family.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddFamilyMemberPresenter_Factory implements Factory<AddFamilyMemberPresenter> {
  private final MembersInjector<AddFamilyMemberPresenter> addFamilyMemberPresenterMembersInjector;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<Retrofit> retrofitProvider;

  public AddFamilyMemberPresenter_Factory(
      MembersInjector<AddFamilyMemberPresenter> addFamilyMemberPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored without complaint.
    assert addFamilyMemberPresenterMembersInjector != null;
    this.addFamilyMemberPresenterMembersInjector = addFamilyMemberPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddFamilyMemberPresenter get() {
    // Constructor injection runs first and member injection second, so injected members are set
    // only after the constructor has finished.
    return MembersInjectors.injectMembers(
        addFamilyMemberPresenterMembersInjector,
        new AddFamilyMemberPresenter(userMgtProvider.get(), retrofitProvider.get()));
  }

  public static Factory<AddFamilyMemberPresenter> create(
      MembersInjector<AddFamilyMemberPresenter> addFamilyMemberPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AddFamilyMemberPresenter_Factory(
        addFamilyMemberPresenterMembersInjector, userMgtProvider, retrofitProvider);
  }
}
