/*
 * Serializable result that holds only a list of Tips, empty by default.
 */
package com.dalvidex.ehealth_lib.model.register.result

import com.dalvidex.ehealth_lib.model.common.Tips
import java.io.Serializable

data class RegisterResult(
    var tips: List<Tips> = mutableListOf()
    ):Serializable
