/*
 * Callback base: run produces a value; the default onError prints the stack trace.
 */
package com.dalvidex.ehealth_lib.util

abstract class ORunnable<T> {

    abstract fun run(): T

    open fun onNext(any: T) {

    }

    open fun onError(e: Throwable) {
        e.printStackTrace()
    }

    open fun onFinish() {

    }
}
