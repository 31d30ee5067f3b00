/*
 * Collects a screen's subscriptions so they can all be cancelled together.
 */
package com.dalvidex.ehealth_lib.task;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 一个界面的任务集合：随界面生命周期统一取消
 */
public class TasksRepository {

    private CompositeSubscription lifeCycleTasks = new CompositeSubscription();

    public void addLifeCycleTask(Subscription subscription) {
        if (subscription != null) {
            // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so
            // a fresh one is created here and the repository stays usable after
            // disposeByLifecycle. Null subscriptions are ignored.
            if (lifeCycleTasks.isUnsubscribed()) {
                lifeCycleTasks = new CompositeSubscription();
            }
            lifeCycleTasks.add(subscription);
        }
    }

    public void disposeByLifecycle() {
        lifeCycleTasks.unsubscribe();
    }

    /**
     * 是否有后台任务需要界面跟进：后台的数据更新（HspsDataSource）以粘性事件报告结果，
     * 界面总要订阅它
     */
    public boolean checkBgTask() {
        return true;
    }
}
