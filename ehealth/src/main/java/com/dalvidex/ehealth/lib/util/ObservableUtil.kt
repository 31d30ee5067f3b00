/*
 * Runs ORunnable.run on an RxJava io thread and hands the result back on the Android main thread.
 * A value goes to onNext and then onFinish. An exception thrown by run goes to onError and then
 * onFinish, so onFinish runs once on either path.
 */
package com.dalvidex.ehealth.lib.util

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ObservableUtil {

    val TAG = "ObservableUtil"


    fun <T> Create(runnable: ORunnable<T>) {
        Observable.create(Observable.OnSubscribe<T> { subscriber ->
            val t = runnable.run()
            subscriber.onNext(t)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<T>() {
                    override fun onCompleted() {

                    }

                    // Reached when run throws: RxJava routes the exception here on the main thread
                    // instead of letting it escape the io thread.
                    override fun onError(e: Throwable) {
                        runnable.onError(e)
                        runnable.onFinish()
                    }

                    override fun onNext(t: T) {
                        runnable.onNext(t)
                        runnable.onFinish()
                    }
                })
    }


}
