/*
 * Dagger factory for RongIMDocMgt. get asks the provider for a DaoSession, here the one from the
 * greendao package, and builds a new manager with it on every call.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.greendao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RongIMDocMgt_Factory implements Factory<RongIMDocMgt> {
    private final Provider<DaoSession> daoSessionProvider;
    public RongIMDocMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    // Only enforced when assertions are enabled.
    assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public RongIMDocMgt get() {

        return new RongIMDocMgt(daoSessionProvider.get());
    }

    public static Factory<RongIMDocMgt> create(
            Provider<DaoSession> daoSessionProvider) {
        return new RongIMDocMgt_Factory(daoSessionProvider);
    }
}
