/*
 * A generic body type that extends TBody with a lastUpdateTime string, which defaults to empty.
 */
package com.dalvidex.ehealth_lib.model.body

import com.dalvidex.ehealth_lib.model.TBody

open class RongIMBody<T> : TBody<T>() {
	var lastUpdateTime: String = ""
}
