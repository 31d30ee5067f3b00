/*
 * Supplies the DaoSession from DbModule, with the DaoMaster taken from its own provider on each
 * call.
 */
package com.dalvidex.ehealth_lib.di.db;

import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the DaoMaster from the provider on each get() and passes it to the module.
 */
public final class DbModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
    private final DbModule module;
    private final Provider<DaoMaster> daoMasterProvider;

    public DbModule_ProvideDaoSessionFactory(DbModule module, Provider<DaoMaster> daoMasterProvider) {
        assert module != null;
        this.module = module;
        assert daoMasterProvider != null;
        this.daoMasterProvider = daoMasterProvider;
    }

    @Override
    public DaoSession get() {
        // Each call makes a new session from the master the provider returns, unless a scoped
        // wrapper caches it. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDaoSession(daoMasterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DaoSession> create(DbModule module, Provider<DaoMaster> daoMasterProvider) {
        return new DbModule_ProvideDaoSessionFactory(module, daoMasterProvider);
    }
}
