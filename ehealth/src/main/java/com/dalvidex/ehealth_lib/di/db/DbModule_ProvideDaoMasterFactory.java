/*
 * Supplies the DaoMaster from DbModule, with the database taken from its own provider on each
 * call.
 */
package com.dalvidex.ehealth_lib.di.db;

import android.database.sqlite.SQLiteDatabase;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the database from the provider on each get() and passes it to the module.
 */
public final class DbModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
    private final DbModule module;
    private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

    public DbModule_ProvideDaoMasterFactory(DbModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
        assert module != null;
        this.module = module;
        assert sqLiteDatabaseProvider != null;
        this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
    }

    @Override
    public DaoMaster get() {
        // Without a scoped wrapper, each call builds a new DaoMaster on whatever database the
        // provider returns. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDaoMaster(sqLiteDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DaoMaster> create(DbModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
        return new DbModule_ProvideDaoMasterFactory(module, sqLiteDatabaseProvider);
    }
}
