/*
 * Holds a validateId string, which defaults to empty when none is supplied.
 */
package com.dalvidex.ehealth_lib.model.sign

data class CheckCodeResult(
        var validateId: String = ""
)
