/*
 * Callback for RxBus subscribers. subscribeEventSticky catches and logs any exception thrown from
 * onReceiveEvent.
 */
package com.dalvidex.ehealth_lib.task;

import rx.Subscription;

/**
 * RxBus事件接收者
 */
public interface RxReceiver<T> {

    void onReceiveEvent(T event) throws Exception;

    /**
     * 订阅建立后交给接收者，便于随生命周期取消
     */
    default void bindSubscription(Subscription subscription) {
    }
}
