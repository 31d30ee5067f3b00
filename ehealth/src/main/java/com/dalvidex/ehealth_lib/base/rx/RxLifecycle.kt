/*
 * Builds Observable.Transformer objects that end a stream when a lifecycle subject first emits a
 * given value: a filter on the subject becomes the trigger, and bind applies it with takeUntil.
 * Activity and fragment variants share one body and differ only in which DESTROY constant they
 * default to.
 */
package com.dalvidex.ehealth_lib.base.rx

import rx.Observable
import rx.subjects.Subject

/**
 * des:  rxjava生命周期管理工具类
 */
class RxLifecycle {

    companion object {
        /**
         * 绑定到Activity的生命周期，当生命周期结束时自动调用取消订阅方法
         */
        fun <T> bindToActivityLifeCycle(
            lifeSubject: Subject<Long, Long>
        ): Observable.Transformer<T, T> {
            return bind(createActivityLifecycleOb(lifeSubject, RxLifeActivity.DESTROY))
        }

        /**
         * 绑定当前周期
         */
        fun <T> bindUntilActivityEvent(
            lifeSubject: Subject<Long, Long>, @ActivityEvent bindEvent: Long
        ): Observable.Transformer<T, T> {
            return bind(createActivityLifecycleOb(lifeSubject, bindEvent))
        }

        fun createActivityLifecycleOb(
            lifeSubject: Subject<Long, Long>, bindEvent: Long
        ): Observable<Long> {
            // takeFirst emits the first matching event then completes, so the trigger fires once;
            // a BehaviorSubject replays its current value, which can match straight away.
            return lifeSubject.takeFirst { event: Long ->
                event == bindEvent
            }
        }

        /**
         * 绑定到Fragment的生命周期，当生命周期结束时自动调用取消订阅方法
         */
        fun <T> bindToFragmentLifeCycle(
            lifeSubject: Subject<Long, Long>
        ): Observable.Transformer<T, T> {
            return bind(createFragmentLifecycleOb(lifeSubject, RxLifeFragment.DESTROY))
        }

        /**
         * 绑定当前周期自动解绑
         */
        fun <T> bindUntilFragmentEvent(
            lifeSubject: Subject<Long, Long>, @FragmentEvent bindEvent: Long
        ): Observable.Transformer<T, T> {
            return bind(createFragmentLifecycleOb(lifeSubject, bindEvent))
        }

        fun createFragmentLifecycleOb(
            lifeSubject: Subject<Long, Long>, bindEvent: Long
        ): Observable<Long> {
            return lifeSubject.takeFirst { event: Long ->
                event == bindEvent
            }
        }

        fun <T> bind(observable: Observable<Long>): Observable.Transformer<T, T> {
            return Observable.Transformer {
                // When the trigger emits, takeUntil completes downstream and unsubscribes from the
                // upstream.
                it.takeUntil(observable)
            }
        }
    }
}
