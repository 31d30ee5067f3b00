/*
 * Tracks activities in a plain list that callers add and remove; finishAll finishes each one not
 * already finishing, then empties the list.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有存在着的Activity：创建时加入、销毁时移除，退出应用时全部结束
 */
public class ActivityMgt {

    private final List<Activity> activities = new ArrayList<>();

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public List<Activity> getAll() {
        // A copy, so changes to the list during iteration, such as remove() calls, don't affect
        // the loop.
        return new ArrayList<>(activities);
    }

    public void finishAll() {
        for (Activity activity : getAll()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
