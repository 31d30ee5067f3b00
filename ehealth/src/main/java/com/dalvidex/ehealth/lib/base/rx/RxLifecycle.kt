/*
 * Builds Rx Transformers that end a stream when an activity or fragment lifecycle subject emits a
 * chosen event. Each entry point first turns the subject into a one-shot observable that fires on
 * the first matching event, and bind then wraps that observable in takeUntil. The DESTROY variants
 * are the same call with the class's DESTROY constant as the event.
 */
package com.dalvidex.ehealth.lib.base.rx

import rx.Observable
import rx.subjects.Subject

/**
 * RxLifecycle 依赖 {@link rx.subjects.Subject} 实现大部分生命周期控制
 *
 */

class RxLifecycle {
    companion object {
        fun <T> bindToActivityLifeCycle(lifeSubject: Subject<Long, Long>): Observable.Transformer<T, T> {
            return bind(createActivityLifecycleOb(lifeSubject, RxLifeActivity.DESTROY))
        }

        fun <T> bindUntilActivityEvent(lifeSubject: Subject<Long, Long>,
                                       @ActivityEvent bindEvent: Long): Observable.Transformer<T, T> {
            return bind(createActivityLifecycleOb(lifeSubject, bindEvent))
        }

        fun createActivityLifecycleOb(lifeSubject: Subject<Long, Long>,
                                      @ActivityEvent bindEvent: Long): Observable<Long> {
            // takeFirst emits the first event equal to bindEvent and then completes; if that event
            // is never emitted, the bound stream is never cut.
            return lifeSubject.takeFirst { event -> event == bindEvent }
        }



        fun <T> bindToFragmentLifeCycle(lifeSubject: Subject<Long, Long>): Observable.Transformer<T, T> {
            return bind(createFragmentLifecycleOb(lifeSubject, RxLifeFragment.DESTROY))
        }

        fun <T> bindUntilFragmentEvent(lifeSubject: Subject<Long, Long>,
                                       @FragmentEvent bindEvent: Long): Observable.Transformer<T, T> {
            return bind(createFragmentLifecycleOb(lifeSubject, bindEvent))
        }

        fun createFragmentLifecycleOb(lifeSubject: Subject<Long, Long>,
                                      @FragmentEvent bindEvent: Long): Observable<Long> {
            return lifeSubject.takeFirst { event -> event == bindEvent }
        }


        fun <T> bind(observable: Observable<Long>): Observable.Transformer<T, T> {
            return object: Observable.Transformer<T, T>{
                override fun call(sourceOb: Observable<T>): Observable<T> {
                    // takeUntil mirrors the source until the lifecycle observable emits, then
                    // completes downstream and unsubscribes from the source; for example, when
                    // bound to activity DESTROY (5), events 0 to 4 do not stop it.
                    return sourceOb.takeUntil(observable)
                }
            }
        }
    }
}
