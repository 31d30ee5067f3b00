/*
 * Supplies AccountPresenter instances for dependency injection. Each get() takes a UserMgt and a
 * Retrofit from their providers and calls the two-argument constructor, so presenters built here
 * have a Retrofit and their doLogin overloads send requests instead of returning null.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<Retrofit> retrofitProvider;

  public AccountPresenter_Factory(
      Provider<UserMgt> userMgtProvider, Provider<Retrofit> retrofitProvider) {
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountPresenter get() {
    return new AccountPresenter(userMgtProvider.get(), retrofitProvider.get());
  }

  public static Factory<AccountPresenter> create(
      Provider<UserMgt> userMgtProvider, Provider<Retrofit> retrofitProvider) {
    return new AccountPresenter_Factory(userMgtProvider, retrofitProvider);
  }
}
