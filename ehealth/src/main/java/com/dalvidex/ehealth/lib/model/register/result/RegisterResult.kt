package com.dalvidex.ehealth.lib.model.register.result

import com.dalvidex.ehealth.lib.model.common.Tips
import java.io.Serializable

/** 挂号api返回 */
data class RegisterResult(var tips: List<Tips> = ArrayList()) : Serializable
