/*
 * Base activity that publishes each lifecycle callback as a Long event into a subject, so Rx
 * streams can be cut off at a chosen event through RxLifecycle. Startup events are sent after the
 * super call and teardown events before it, so bound streams stop before the framework finishes
 * tearing down.
 */
package com.dalvidex.ehealth.lib.base.rx

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.dalvidex.ehealth.lib.base.BaseView
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

abstract class RxLifeActivity : AppCompatActivity(), BaseView{
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so binding to the event
     * the activity is already in (for example CREATE after onCreate) ends the stream at once.
     */
    protected val lifeSubject: Subject<Long, Long> = BehaviorSubject.create()

    fun <T> bindUntilEvent(@ActivityEvent bindEvent: Long): Observable.Transformer<T, T>
            = RxLifecycle.bindUntilActivityEvent(lifeSubject, bindEvent)

    override fun <T> bindUntilDestroy(): Observable.Transformer<T, T>
            = RxLifecycle.bindToActivityLifeCycle(lifeSubject)

    companion object {
        const val RESUME: Long = 1

        const val START: Long = 2
        const val CREATE: Long = 0

        const val STOP: Long = 4
        const val PAUSE: Long = 3
        const val DESTROY: Long = 5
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
