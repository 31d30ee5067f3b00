package com.dalvidex.ehealth_lib.model.register.result

import com.dalvidex.ehealth_lib.model.common.Tips
import java.io.Serializable

/**
 * 确认预约的返回值
 */
data class ReserveResult(
        /**返回提示的文本*/
        var tips: List<Tips> = mutableListOf(),
        /**流水号*/
        var preRegisterFlow: String = "",
        var registerAddress: String = "",
        /**验证码*/
        var verifyCode: String = "",
        /**预约流水号*/
        var yyNO: String = ""
        ):Serializable
