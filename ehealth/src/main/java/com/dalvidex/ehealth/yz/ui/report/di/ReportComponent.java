/*
 * Declares the activity-scoped Dagger graph for the report screen, built from ActivityModule on
 * top of AppComponent, adding fragment injection and presenter access to the base activity
 * component.
 */
package com.dalvidex.ehealth.yz.ui.report.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.report.v.MyReportFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = ActivityModule.class,
        dependencies = AppComponent.class
)
public interface ReportComponent extends BaseActivityComponent {
    void inject(MyReportFragment myReportFragment);

    AccountPresenter accountPresenter();
}
