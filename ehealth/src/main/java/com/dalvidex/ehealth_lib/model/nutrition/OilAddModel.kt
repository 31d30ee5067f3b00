package com.dalvidex.ehealth_lib.model.nutrition

/**
 * 用油、用盐 相关配置
 */
data class OilAddModel(var date : String = "",
                       var oil : String = "",
                       var salt : String = "")
