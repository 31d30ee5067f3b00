/*
 * Base fragment that pushes each of its ten lifecycle callbacks as a Long into a BehaviorSubject;
 * bindUntilEvent and bindUntilDestroy hand that subject to RxLifecycle to end Rx streams when a
 * chosen event arrives.
 */
package com.dalvidex.ehealth_lib.base.rx

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.dalvidex.ehealth_lib.base.BaseView
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

/**
 * des:  包含rxjava的生命周期自动取消的Fragment
 */
abstract class RxLifeFragment : Fragment(), BaseView {
    /**
     * Numbered 0 to 9 in callback order and different from RxLifeActivity's numbers: passing
     * RxLifeActivity.DESTROY (5) to a fragment binding would match PAUSE here.
     */
    companion object {
        const val ATTACH = 0L
        const val CREATE = 1L
        const val CREATE_VIEW = 2L
        const val START = 3L
        const val RESUME = 4L
        const val PAUSE = 5L
        const val STOP = 6L
        const val DESTROY_VIEW = 7L
        const val DESTROY = 8L
        const val DETACH = 9L
    }

    /**
     * Replays the latest event to each new subscriber, so a stream bound to the event emitted last
     * ends immediately.
     */
    protected val lifeSubject: Subject<Long, Long> = BehaviorSubject.create<Long>()

    fun <T> bindUntilEvent(@FragmentEvent bindEvent: Long): Observable.Transformer<T, T> {
        return RxLifecycle.bindUntilFragmentEvent(lifeSubject, bindEvent)
    }

    override fun <T> bindUntilDestroy(): Observable.Transformer<T, T> {
        return RxLifecycle.bindToFragmentLifeCycle(lifeSubject)
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        lifeSubject.onNext(ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeSubject.onNext(CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifeSubject.onNext(CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        lifeSubject.onNext(START)
    }

    override fun onResume() {
        super.onResume()
        lifeSubject.onNext(RESUME)
    }

    override fun onPause() {
        lifeSubject.onNext(PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifeSubject.onNext(STOP)
        super.onStop()
    }

    /**
     * Sent before super, so streams bound to DESTROY_VIEW stop before the view is torn down.
     */
    override fun onDestroyView() {
        lifeSubject.onNext(DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifeSubject.onNext(DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifeSubject.onNext(DETACH)
        super.onDetach()
    }
}
