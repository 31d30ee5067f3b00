/*
 * Creates AppWebConfig for injection, passing it the HspsDataSource that the given provider
 * returns.
 */
package com.dalvidex.ehealth_lib.config;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppWebConfig_Factory implements Factory<AppWebConfig> {
    private final Provider<HspsDataSource> hspsDataSourceProvider;

    public AppWebConfig_Factory(Provider<HspsDataSource> hspsDataSourceProvider) {
        assert hspsDataSourceProvider != null;
        this.hspsDataSourceProvider = hspsDataSourceProvider;
    }

    @Override
    public AppWebConfig get() {
        // No caching here: every get builds a new AppWebConfig and asks the provider again.
        return new AppWebConfig(hspsDataSourceProvider.get());
    }

    public static Factory<AppWebConfig> create(Provider<HspsDataSource> hspsDataSourceProvider) {
        return new AppWebConfig_Factory(hspsDataSourceProvider);
    }
}
