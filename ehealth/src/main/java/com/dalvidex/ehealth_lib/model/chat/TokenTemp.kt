/*
 * Holds a user ID and a temporary token as mutable strings, both empty until assigned.
 */
package com.dalvidex.ehealth_lib.model.chat

open class TokenTemp {
	//【用户标志ID】
	var userId: String = ""
	//	【融云临时Token】
	var token: String = ""
}
