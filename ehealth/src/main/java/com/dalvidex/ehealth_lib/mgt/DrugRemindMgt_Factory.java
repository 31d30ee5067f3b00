/*
 * Factory that builds a DrugRemindMgt from a DaoSession provider. Each get call takes a session
 * from the provider and constructs a new manager, with no caching in the factory.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DrugRemindMgt_Factory implements Factory<DrugRemindMgt> {
  private final Provider<DaoSession> daoSessionProvider;

  public DrugRemindMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    // Enforced only with JVM assertions enabled; otherwise a null provider fails in get.
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DrugRemindMgt get() {
    return new DrugRemindMgt(daoSessionProvider.get());
  }

  public static Factory<DrugRemindMgt> create(Provider<DaoSession> daoSessionProvider) {
    return new DrugRemindMgt_Factory(daoSessionProvider);
  }
}
