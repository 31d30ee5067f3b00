/*
 * Registration request parameters, all defaulting to empty text; queryType is declared in the
 * body, so equals, hashCode and copy ignore it.
 */
package com.dalvidex.ehealth.lib.model.register.result

data class RegisterParamZJ(var hospitalCode: String = "",
                           var userId: String = "",
                           var sessionId: String = "",
                           var rcptStreamNo: String = "") {
    var queryType: String = "1"
}
