/*
 * Fills the injectable fields of a RegHisDetailActivity from five Dagger providers. The
 * constructor, or the create factory that wraps it, stores the providers. injectMembers then hands
 * the toast and activity manager to the base-activity injector and the account presenter to the
 * toolbar-activity injector. It assigns the two registration presenters directly. The static
 * inject methods set a single presenter field each, the same way this class calls the base
 * injectors' methods.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class RegHisDetailActivity_MembersInjector implements MembersInjector<RegHisDetailActivity> {
    /**
     * Providers are kept instead of values, so each injectMembers call asks them again; whether
     * that yields a fresh object depends on each provider's own scope.
     */
    private final Provider<Toast> toastProvider;

    private final Provider<ActivityMgt> activityMgtProvider;

    private final Provider<AccountPresenter> accountPresenterProvider;

    private final Provider<RegPresenter> regPresenterProvider;

    private final Provider<RegBizPresenter> regBizPresenterProvider;

    public RegHisDetailActivity_MembersInjector(
                                                Provider<Toast> toastProvider,
                                                Provider<ActivityMgt> activityMgtProvider,
                                                Provider<AccountPresenter> accountPresenterProvider,
                                                Provider<RegPresenter> regPresenterProvider,
                                                Provider<RegBizPresenter> regBizPresenterProvider) {
        // The asserts run only when JVM assertions are enabled; with them off, a null provider is
        // stored as is and only fails once get() is called on it.
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert activityMgtProvider != null;
        this.activityMgtProvider = activityMgtProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
        assert regPresenterProvider != null;
        this.regPresenterProvider = regPresenterProvider;
        assert regBizPresenterProvider != null;
        this.regBizPresenterProvider = regBizPresenterProvider;
    }

    public static MembersInjector<RegHisDetailActivity> create(
                                                               Provider<Toast> toastProvider,
                                                               Provider<ActivityMgt> activityMgtProvider,
                                                               Provider<AccountPresenter> accountPresenterProvider,
                                                               Provider<RegPresenter> regPresenterProvider,
                                                               Provider<RegBizPresenter> regBizPresenterProvider) {
        return new RegHisDetailActivity_MembersInjector(
                toastProvider, activityMgtProvider, accountPresenterProvider, regPresenterProvider, regBizPresenterProvider);
    }

    @Override
    public void injectMembers(RegHisDetailActivity instance) {
        // Rejects a null target up front, so a null instance fails here with a clear message and
        // not inside one of the helper injectors.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, base activity then toolbar activity, before this
        // class's own two presenters, following the class hierarchy from the top down.
        BaseActivity_MembersInjector.injectToast(instance, toastProvider);
        BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
        BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
        instance.regPresenter = regPresenterProvider.get();
        instance.regBizPresenter = regBizPresenterProvider.get();
    }

    public static void injectRegPresenter(RegHisDetailActivity instance, Provider<RegPresenter> regPresenterProvider) {
        instance.regPresenter = regPresenterProvider.get();
    }

    public static void injectRegBizPresenter(RegHisDetailActivity instance, Provider<RegBizPresenter> regBizPresenterProvider) {
        instance.regBizPresenter = regBizPresenterProvider.get();
    }
}
