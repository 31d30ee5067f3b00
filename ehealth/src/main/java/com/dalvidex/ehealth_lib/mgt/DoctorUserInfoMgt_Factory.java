/*
 * Factory that builds a DoctorUserInfoMgt from a DaoSession provider. Each get call takes a
 * session from the provider and returns a new manager; the factory itself caches nothing.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DoctorUserInfoMgt_Factory implements Factory<DoctorUserInfoMgt> {
  private final Provider<DaoSession> daoSessionProvider;

  public DoctorUserInfoMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    // Enforced only when the JVM enables assertions; otherwise a null provider surfaces in get.
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DoctorUserInfoMgt get() {
    return new DoctorUserInfoMgt(daoSessionProvider.get());
  }

  public static Factory<DoctorUserInfoMgt> create(Provider<DaoSession> daoSessionProvider) {
    return new DoctorUserInfoMgt_Factory(daoSessionProvider);
  }
}
