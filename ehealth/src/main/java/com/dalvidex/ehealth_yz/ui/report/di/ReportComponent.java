/*
 * Declares the per-activity graph for the report screen, built from AppComponent and
 * ActivityModule. On top of what BaseActivityComponent declares, it can fill a MyReportFragment's
 * fields and hand out an AccountPresenter.
 */
package com.dalvidex.ehealth_yz.ui.report.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.report.v.MyReportFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ReportComponent extends BaseActivityComponent {

    void inject(MyReportFragment myReportFragment);

    AccountPresenter accountPresenter();
}
