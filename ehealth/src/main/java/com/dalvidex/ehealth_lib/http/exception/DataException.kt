/*
 * An exception that carries an arbitrary data value for the code that catches it.
 */
package com.dalvidex.ehealth_lib.http.exception

class DataException : Exception {
    var data: Any

    constructor(data: Any) : super() {
        this.data = data
    }
}
