/*
 * Base activity that pushes each lifecycle callback as a Long into a BehaviorSubject; RxLifecycle
 * turns that subject into a takeUntil trigger for streams composed with bindUntilEvent or
 * bindUntilDestroy.
 */
package com.dalvidex.ehealth_lib.base.rx

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.dalvidex.ehealth_lib.base.BaseView
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

/**
 * des:  包含rxjava的生命周期自动取消的Activity
 */
abstract class RxLifeActivity : AppCompatActivity(), BaseView {

    /**
     * 生命周期
     */
    companion object {
        /**
         * These values are only compared for equality, so their numbers need not follow lifecycle
         * order.
         */
        const val CREATE = 0L
        const val RESUME = 1L
        const val START = 2L
        const val PAUSE = 3L
        const val STOP = 4L
        const val DESTROY = 5L
    }

    /**
     * 使用onNext来标记响应生命周期
     */
    protected val lifeSubject: Subject<Long, Long> = BehaviorSubject.create<Long>()

    /**
     * The subject replays its latest value, so binding to the event just emitted, e.g. CREATE from
     * onCreate after super, ends the stream at once.
     */
    fun <T> bindUntilEvent(@ActivityEvent bindEvent: Long): Observable.Transformer<T, T> {
        return RxLifecycle.bindUntilActivityEvent(lifeSubject, bindEvent)
    }

    override fun <T> bindUntilDestroy(): Observable.Transformer<T, T> {
        return RxLifecycle.bindToActivityLifeCycle(lifeSubject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeSubject.onNext(CREATE)
    }

    override fun onResume() {
        super.onResume()
        lifeSubject.onNext(RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifeSubject.onNext(START)
    }

    /**
     * Sent before super, so bound streams stop before the superclass tears down.
     */
    override fun onPause() {
        lifeSubject.onNext(PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifeSubject.onNext(STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifeSubject.onNext(DESTROY)
        super.onDestroy()
    }
}
