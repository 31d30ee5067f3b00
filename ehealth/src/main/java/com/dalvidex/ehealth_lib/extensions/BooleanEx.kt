/*
 * yes runs its block only for true, and no runs it for false or null; both return the receiver for
 * chaining.
 */
package com.dalvidex.ehealth_lib.extensions

/**
 * Boolean?类型的一系列拓展工具方法
 */
fun Boolean?.yes(block: () -> Unit): Boolean? {
    if (this == true) {
        block()
    }
    return this
}

fun Boolean?.no(block: () -> Unit): Boolean? {
    if (this != true) {
        block()
    }
    return this
}
