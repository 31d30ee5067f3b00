package com.dalvidex.ehealth.lib.model.register.result

import com.dalvidex.ehealth.lib.model.common.Tips
import java.io.Serializable

/** 预约挂号api返回 */
data class ReserveResult(var tips: List<Tips> = ArrayList(),

                         var preRegisterFlow: String = "",
                         var registerAddress: String = "",
                         var verifyCode: String = "",
                         var yyNO: String = ""

) : Serializable
