/*
 * Factory that builds a ChatUserInfoMgt from a DaoSession provider. Each get call pulls a session
 * from the provider and constructs a new manager, so any sharing comes only from the provider.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChatUserInfoMgt_Factory implements Factory<ChatUserInfoMgt> {
  private final Provider<DaoSession> daoSessionProvider;

  public ChatUserInfoMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    // Checked only when the JVM enables assertions; otherwise a null provider fails later, in get.
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ChatUserInfoMgt get() {
    return new ChatUserInfoMgt(daoSessionProvider.get());
  }

  public static Factory<ChatUserInfoMgt> create(Provider<DaoSession> daoSessionProvider) {
    return new ChatUserInfoMgt_Factory(daoSessionProvider);
  }
}
