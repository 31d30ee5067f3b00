/*
 * Builds a new DiseaseMgt on every get(), passing the DaoSession the provider returns at that
 * moment; nothing is cached here, and create() just wraps the provider.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiseaseMgt_Factory implements Factory<DiseaseMgt> {
    private final Provider<DaoSession> daoSessionProvider;

    public DiseaseMgt_Factory(Provider<DaoSession> daoSessionProvider) {
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public DiseaseMgt get() {
        return new DiseaseMgt(daoSessionProvider.get());
    }

    public static Factory<DiseaseMgt> create(Provider<DaoSession> daoSessionProvider) {
        return new DiseaseMgt_Factory(daoSessionProvider);
    }
}
