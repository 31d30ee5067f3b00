package com.dalvidex.ehealth.yz.ui.base.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

import dagger.Component;

/**
 * @name 基础componet
 */
@PerActivity
@Component(dependencies = {
        AppComponent.class
},
    modules = {ActivityModule.class}
)
public interface BaseToolBarComponent extends BaseActivityComponent {

    /**
     * 注入父类
     */
    void inject(BaseToolBarActivity baseToolBarActivity);

    /**
     * account p
     */
    AccountPresenter accountPresenter();
}
