/*
 * Supplies objects scoped to one Activity: the Activity itself, a Toast, a TasksRepository and an
 * Activity-bound BmpUtil. Under @PerActivity, each component built with this module creates each
 * object at most once.
 */
package com.dalvidex.ehealth_lib.di.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.Module;
import dagger.Provides;

/**
 * 界面级模块：当前Activity、提示框、任务集合与图片工具
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }

    @Provides
    @PerActivity
    public Toast provideToast(Context context) {
        // The Toast starts with empty text, and callers set the text before showing it. The
        // Context comes from the component graph, not from this module.
        return Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Provides
    @PerActivity
    public TasksRepository provideTasksRepository() {
        return new TasksRepository();
    }

    @Provides
    @PerActivity
    @ForActivity
    public BmpUtil provideBmpUtil(Activity activity) {
        return new BmpUtil(activity);
    }
}
