package com.dalvidex.ehealth_lib.model.schedule

/**
 *
 *  获取点赞参数
 *  userId
 *  hospitalCode
 *  departmentId
 *  expertId
 *  sessionId
 */
data class ExpertCommendStatusParam(var userId: String = "", var hospitalCode: String = "", var departmentId: String = "",

                                    var expertId: String = "", var sessionId: String = "")
