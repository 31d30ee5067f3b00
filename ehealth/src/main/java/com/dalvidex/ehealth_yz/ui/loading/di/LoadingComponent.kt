/*
 * Dagger component, scoped to one activity, that fills the injected fields of LoadingActivity and
 * GuangGaoActivity from AppComponent's bindings plus ActivityModule; GuangGaoActivity builds it
 * with both before calling inject.
 */
package com.dalvidex.ehealth_yz.ui.loading.di

import com.dalvidex.ehealth_lib.di.activity.ActivityModule
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent
import com.dalvidex.ehealth_lib.di.activity.PerActivity
import com.dalvidex.ehealth_lib.di.app.AppComponent
import com.dalvidex.ehealth_yz.ui.loading.v.GuangGaoActivity
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(AppComponent::class),modules = arrayOf(ActivityModule::class))
interface LoadingComponent : BaseActivityComponent{
    fun inject(activity : LoadingActivity)
    fun inject(activity: GuangGaoActivity)
}
