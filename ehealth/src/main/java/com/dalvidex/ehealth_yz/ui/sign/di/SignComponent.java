/*
 * Declares the activity-scoped Dagger component for the sign screen. It relies on AppComponent for
 * app-wide objects, combines the ActivityModule and SignModule bindings, and adds injection into
 * the two package fragments and SignDocActivity on top of BaseActivityComponent. It also exposes
 * the AccountPresenter and the SignView so callers can obtain them directly.
 */
package com.dalvidex.ehealth_yz.ui.sign.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.sign.SignContract;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.SignDocActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, SignModule.class}
)
public interface SignComponent extends BaseActivityComponent {
    void inject(PackageListFragment packageListFragment);

    void inject(PackageMineFragment packageMineFragment);

    void inject(SignDocActivity signDocActivity);

    //user presenter
    AccountPresenter accountPresenter();

    // Returns the view given to SignModule, the same instance attached to presenters built by this
    // component.
    SignContract.SignView signView();
}
