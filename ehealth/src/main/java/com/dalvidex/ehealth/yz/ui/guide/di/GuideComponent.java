/*
 * Declares the activity-scoped component that depends on AppComponent and ActivityModule; on top
 * of what BaseActivityComponent inherits it adds injection into the guide list and result screens.
 */
package com.dalvidex.ehealth.yz.ui.guide.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth.yz.ui.guide.v.SmartGuideResultActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface GuideComponent extends BaseActivityComponent {

    void inject(SmartGuideListActivity smartGuideActivity);
    void inject(SmartGuideResultActivity smartGuideActivity);

}
