/*
 * Finishes a HosSelectPresenter after construction by taking a view from its provider and passing
 * it to attachView. HosSelectPresenter_Factory.get() applies this to each presenter it builds.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HosSelectPresenter_MembersInjector implements MembersInjector<HosSelectPresenter> {
    private final Provider<RegisterContract.HosSelectView> viewProvider;

    public HosSelectPresenter_MembersInjector(
            Provider<RegisterContract.HosSelectView> viewProvider) {
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter> create(Provider<RegisterContract.HosSelectView> viewProvider) {
        return new HosSelectPresenter_MembersInjector(viewProvider);
    }

    @Override
    public void injectMembers(com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter instance) {
        // A null instance is rejected with an explicit NullPointerException that carries a
        // message, instead of failing inside attachView.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // viewProvider.get() is called on every injection, so each presenter receives whatever
            // view the provider yields at that moment.
            instance.attachView(this.viewProvider.get());
        }
    }
}
