/*
 * Supplies the SQLiteDatabase from DbModule, with the Context taken from its own provider on each
 * call.
 */
package com.dalvidex.ehealth_lib.di.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes a fresh Context from the provider on each get() and passes it to the module.
 */
public final class DbModule_ProvideDatabaseFactory implements Factory<SQLiteDatabase> {
    private final DbModule module;
    private final Provider<Context> contextProvider;

    public DbModule_ProvideDatabaseFactory(DbModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SQLiteDatabase get() {
        // Each unscoped call opens the database through a new helper, which may run migrations. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SQLiteDatabase> create(DbModule module, Provider<Context> contextProvider) {
        return new DbModule_ProvideDatabaseFactory(module, contextProvider);
    }
}
