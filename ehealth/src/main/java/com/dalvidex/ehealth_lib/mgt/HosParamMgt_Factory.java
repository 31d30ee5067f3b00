/*
 * Dagger factory for HosParamMgt that takes a DaoSession from its provider on each get and passes
 * it to the constructor, so every get returns a new manager.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HosParamMgt_Factory implements Factory<HosParamMgt> {
    private final Provider<DaoSession> daoSessionProvider;

    public HosParamMgt_Factory(Provider<DaoSession> daoSessionProvider) {
        // Checked only when Java assertions are enabled.
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public HosParamMgt get() {
        return new HosParamMgt(daoSessionProvider.get());
    }

    public static Factory<HosParamMgt> create(Provider<DaoSession> daoSessionProvider) {
        return new HosParamMgt_Factory(daoSessionProvider);
    }
}
