/*
 * Base fragment that publishes each fragment lifecycle callback as a Long event into a
 * BehaviorSubject, so subclasses can end Rx streams with bindUntilEvent or bindUntilDestroy. Both
 * pass the subject to RxLifecycle, which completes the stream on the first matching event. Startup
 * events are emitted after the super call and teardown events before it, so bound work stops
 * before the framework releases the view or the fragment.
 */
package com.dalvidex.ehealth.lib.base.rx

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.dalvidex.ehealth.lib.base.BaseView
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

abstract class RxLifeFragment : Fragment(), BaseView{
    protected val lifeSubject: Subject<Long, Long> = BehaviorSubject.create()

    fun <T> bindUntilEvent(@FragmentEvent bindEvent: Long): Observable.Transformer<T, T>
            = RxLifecycle.bindUntilFragmentEvent(lifeSubject, bindEvent)

    override fun <T> bindUntilDestroy(): Observable.Transformer<T, T>
            = RxLifecycle.bindToFragmentLifeCycle(lifeSubject)

    companion object {
        // Values 0 to 9 follow the order in which the callbacks below emit them; FragmentEvent
        // limits bindUntilEvent arguments to these values.
        const val ATTACH: Long = 0
        const val CREATE: Long = 1
        const val CREATE_VIEW: Long = 2
        const val START: Long = 3
        const val RESUME: Long = 4
        const val PAUSE: Long = 5
        const val STOP: Long = 6
        const val DESTROY_VIEW: Long = 7
        const val DESTROY: Long = 8
        const val DETACH: Long = 9
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        lifeSubject.onNext(ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeSubject.onNext(CREATE)
    }

    /**
     * CREATE_VIEW is emitted once onViewCreated has run rather than in onCreateView, so it fires
     * only after the view hierarchy exists.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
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
