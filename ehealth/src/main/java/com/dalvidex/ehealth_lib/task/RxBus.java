/*
 * Routes events through one shared subject and lets subscribers pick them out by class and tag.
 * post wraps each event with its tag, and toObservable filters that stream by exact tag match and
 * isInstance, then casts. postSticky also stores the event under its class name and tag, and
 * toObservableSticky puts that stored event before the live stream.
 */
package com.dalvidex.ehealth_lib.task;

import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线。事件按 (类型, tag) 投递；粘性事件保留最后一个，之后的订阅者立即收到它。
 */
public class RxBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<String, Object> stickyEvents = new HashMap<>();

    private static class Tagged {
        final String tag;
        final Object event;

        Tagged(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }

    private static String key(Class<?> type, String tag) {
        return type.getName() + "#" + tag;
    }

    public void post(Object event, String tag) {
        bus.onNext(new Tagged(tag, event));
    }

    public void postSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            // The key uses the event's runtime class, while lookups use the class the subscriber
            // passes. A sticky event of a subclass is therefore not replayed to a subscriber
            // asking for its superclass, even though live posts do reach that subscriber.
            stickyEvents.put(key(event.getClass(), tag), event);
        }
        post(event, tag);
    }

    public <T> Observable<T> toObservable(Class<T> type, String tag) {
        return bus.ofType(Tagged.class)
                .filter(t -> tag.equals(t.tag) && type.isInstance(t.event))
                .map(t -> type.cast(t.event));
    }

    public <T> Observable<T> toObservableSticky(Class<T> type, String tag) {
        Object sticky;
        synchronized (stickyEvents) {
            // The sticky value is read when the observable is built, not when it is subscribed, so
            // a later postSticky or removeStickyEvent does not change what startWith replays.
            sticky = stickyEvents.get(key(type, tag));
        }
        Observable<T> ob = toObservable(type, tag);
        return sticky == null ? ob : ob.startWith(type.cast(sticky));
    }

    /**
     * 订阅粘性事件，回调在主线程执行；回调抛出的异常只记录日志，订阅继续有效
     */
    public <T> Subscription subscribeEventSticky(Class<T> type, String tag, RxReceiver<T> receiver) {
        Subscription subscription = toObservableSticky(type, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    try {
                        receiver.onReceiveEvent(event);
                    } catch (Exception e) {
                        LogUtil.loge(e);
                    }
                }, LogUtil::loge);
        receiver.bindSubscription(subscription);
        return subscription;
    }

    public void removeStickyEvent(Class<?> type, String tag) {
        synchronized (stickyEvents) {
            stickyEvents.remove(key(type, tag));
        }
    }
}
