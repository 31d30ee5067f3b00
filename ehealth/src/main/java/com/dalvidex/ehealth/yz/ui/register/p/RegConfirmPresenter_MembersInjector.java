/*
 * Finishes a RegConfirmPresenter after construction by taking a RegConfirmView from its provider
 * and passing it to attachView. RegConfirmPresenter_Factory.get() runs this on each new presenter,
 * and without it mView stays null.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegConfirmPresenter_MembersInjector implements MembersInjector<RegConfirmPresenter> {
    private final Provider<RegisterContract.RegConfirmView> viewProvider;

    public RegConfirmPresenter_MembersInjector(
            Provider<RegisterContract.RegConfirmView> viewProvider) {
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter> create(
            Provider<RegisterContract.RegConfirmView> viewProvider) {
        return new RegConfirmPresenter_MembersInjector(viewProvider);
    }

    @Override
    public void injectMembers(com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter instance) {
        // Rejects a null target with a descriptive NullPointerException before the provider is
        // asked for a view.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The view provider is queried once per injected presenter, never cached here.
            instance.attachView(this.viewProvider.get());
        }
    }
}
