/*
 * Hands out the ActivityMgt made by AppModule.provideActivityMgt, refusing a null result.
 */
package com.dalvidex.ehealth_lib.di.app;

import com.dalvidex.ehealth_lib.mgt.ActivityMgt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 管理所有激活(存在)着的Activity{@link ActivityMgt}的实例对象的模块
 * 使用单例模式，整个应用中只会存在一个实例
 *
 */

public final class AppModule_ProvideActivityMgtFactory implements Factory<ActivityMgt> {
    private final AppModule module;

    public AppModule_ProvideActivityMgtFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Calls the module on every get(); a null result throws NullPointerException with the message
     * shown.
     */
    @Override
    public ActivityMgt get() {
        return Preconditions.checkNotNull(
                module.provideActivityMgt(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityMgt> create(AppModule module) {
        return new AppModule_ProvideActivityMgtFactory(module);
    }
}
