/*
 * Hands out the CacheMgt made by AppModule.provideCacheMgt, refusing a null result.
 */
package com.dalvidex.ehealth_lib.di.app;

import com.dalvidex.ehealth_lib.mgt.CacheMgt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供缓存管理{@link CacheMgt}实例对象的工厂
 */

public final class AppModule_ProvideCacheMgtFactory implements Factory<CacheMgt> {
    private final AppModule module;

    public AppModule_ProvideCacheMgtFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CacheMgt get() {
        return Preconditions.checkNotNull(
                module.provideCacheMgt(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * DaggerAppComponent wraps the result in DoubleCheck, so get() runs once per component.
     */
    public static Factory<CacheMgt> create(AppModule module) {
        return new AppModule_ProvideCacheMgtFactory(module);
    }
}
