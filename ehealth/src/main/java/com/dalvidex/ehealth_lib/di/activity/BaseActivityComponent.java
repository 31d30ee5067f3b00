/*
 * Activity-scoped injector built on AppComponent and ActivityModule. The two inject methods fill
 * the fields of BaseActivity and BaseFragment. The other methods expose the activity, task
 * repository, toast, scroll listener and bitmap helper to components that depend on this one.
 */
package com.dalvidex.ehealth_lib.di.activity;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;

import dagger.Component;

/**
 * Bindings scoped with PerActivity are created once for each instance of this component.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface BaseActivityComponent {

    /**
     * 注入到Activity
     */
    void inject(BaseActivity baseActivity);

    /**
     * 注入到Fragment
     */
    void inject(BaseFragment baseFragment);

    // 暴露需要使用的组件

    /**
     * 暴露Activity
     */
    Activity activity();

    /**
     * 暴露TasksRepository
     */
    TasksRepository tasksRepository();

    /**
     * 暴露Toast
     */
    Toast toast();

    /**
     * 暴露FastScrollListener
     * @return
     */
    FastScrollListener fastScrollListener();

    /**
     * 暴露BmpUtil
     */
    BmpUtil bmpUtil();

}
