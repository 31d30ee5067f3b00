/*
 * Declares the PerActivity-scoped injector for the guide list and result screens, built from
 * AppComponent plus ActivityModule and implemented by DaggerGuideComponent.
 */
package com.dalvidex.ehealth_yz.ui.guide.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideResultActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class},
        modules = {ActivityModule.class})
public interface GuideComponent extends BaseActivityComponent {

    void inject(SmartGuideListActivity smartGuideListActivity);

    void inject(SmartGuideResultActivity smartGuideResultActivity);
}
