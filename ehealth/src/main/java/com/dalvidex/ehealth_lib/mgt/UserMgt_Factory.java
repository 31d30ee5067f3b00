/*
 * Dagger factory for the UserMgt in this package, which takes the DaoSession type of the
 * model.account package. Each get builds a new manager from the session the provider returns.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMgt_Factory implements Factory<UserMgt> {
    private final Provider<DaoSession> daoSessionProvider;

    public UserMgt_Factory(Provider<DaoSession> daoSessionProvider) {
        // Skipped unless assertions are enabled.
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public UserMgt get() {
        return new UserMgt(daoSessionProvider.get());
    }

    public static Factory<UserMgt> create(Provider<DaoSession> daoSessionProvider) {
        return new UserMgt_Factory(daoSessionProvider);
    }
}
