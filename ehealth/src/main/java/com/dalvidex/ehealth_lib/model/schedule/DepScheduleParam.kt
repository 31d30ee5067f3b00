/*
 * Carries the string parameters for a department or doctor schedule query, and every field
 * defaults to an empty string.
 */
package com.dalvidex.ehealth_lib.model.schedule

/*
	医生排班查询：参数类
 */
data class DepScheduleParam(
		/*
			医院标识
		 */
		var hospitalCode: String = "",
		/*
		科室标识
		 */
		var departmentId: String = "",
		/*
		专家标识
		 */
		var expertId: String = "",
		var version: String = "",
		var sessionId: String = "",
		/*
			用户标识
		 */
		var userId: String = ""
) {
	/**
	 * Lets callers skip version and sessionId, which it fills with empty strings.
	 */
	constructor(
			hospitalCode: String,
			departmentId: String,
			expertId: String,
			userId: String
	) : this(
			hospitalCode,
			departmentId,
			expertId,
			"",
			"",
			userId)
}
