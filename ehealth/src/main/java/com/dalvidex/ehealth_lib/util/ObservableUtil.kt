/*
 * Runs runnable.run() on the RxJava io scheduler and hands its single result to runnable.onNext on
 * the Android main thread; a failure goes to runnable.onError instead. Either way
 * runnable.onFinish is called right after, also on the main thread, so it marks the end of the
 * work.
 */
package com.dalvidex.ehealth_lib.util

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ObservableUtil{
    val TAG = "ObservableUtil"

    fun <T> Create(runnable: ORunnable<T>) {
        Observable.create(object : Observable.OnSubscribe<T> {
            override fun call(subscriber: Subscriber<in T>) {
                var t = runnable.run()
                subscriber.onNext(t)
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<T>() {
                    override fun onCompleted() {

                    }
                    override fun onError(e: Throwable) {
                        runnable.onError(e)
                        runnable.onFinish()
                    }

                    override fun onNext(any: T) {
                        runnable.onNext(any)
                        runnable.onFinish()
                    }
                })
    }
}
