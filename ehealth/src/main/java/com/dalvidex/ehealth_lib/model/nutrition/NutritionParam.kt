package com.dalvidex.ehealth_lib.model.nutrition

interface NutritionParam {

    /**
     * 	营养成分分析 - 添加血糖
     * @param cardNo 接受者编号
     * @param bloodTime 采血时间["2016-01-15 13:23:35"]
     * @param bloodValue 血糖值["4.2"]
     * @param bloodType 血糖类型[1空腹,2早餐后1小时,3早餐后2小时,4午餐前,5午餐后1小时,6午餐后两小时,7晚餐前,8晚餐后1小时,9晚餐后两小时,10睡前,11其他时点]
     * @param proId 公有区分规则（无业务id代0）
     * @param teamCode 团队编码
     * @param isJz 是否妊娠期糖尿病筛查[1是，0否]
     */
    data class AddBloodSugar(
        var cardNo: String = "",
        var bloodTime: String = "",
        var bloodValue: String = "",
        var bloodType: String = "",
        var proId: String = "",
        var teamCode: String = "",
        @JvmField var isJz: String = ""
    )

    /**
     * 营养成分分析 - 添加饮食记录
     * @param sessionId 会话ID	大小：32字节
     * @param dietRecordType 0：加餐
     * @param dietRecordTime 时间	记录饮食时间
     * @param foodDetail 如大米150克；可以为空(如果没有，需为JSONArray相应的空集合“[]”)
     * @param imgIds 如1011,1012,1013 以逗号分隔;可以为空(如果没有，需为JSONArray相应的空集合“[]”)
     */
    data class AddAppDietRecord(
        var sessionId: String = "",
        var dietRecordType: String = "",
        var dietRecordTime: String = "",
        var foodDetail: String = "",
        var imgIds: String = "",
        var proId: String = "",
        var teamCode: String = ""
    )

    /**
     * 营养成分分析 - 添加油盐记录
     * @param sessionId 会话ID	大小：32字节
     * @param oilSaltRecordTime 时间	记录油盐时间
     * @param oilNumber 烹调用油量
     * @param saltNumber 烹调用盐量
     */
    data class AddAppOilSaltRecord(
        var sessionId: String = "",
        var oilSaltRecordTime: String = "",
        var oilNumber: String = "",
        var saltNumber: String = ""
    )

    /**
     * 营养成分分析 - 添加运动记录
     * @param sessionId 会话ID	大小：32字节
     * @param sportsRecordTime 时间	记录运动时间
     * @param sportProjects 如['跑步|30分钟','踢球|40分钟',] 可以为空(如果没有，需为JSONArray相应的空集合“[]”)
     */
    data class AddAppSportsRecord(
        var sessionId: String = "",
        var sportsRecordTime: String = "",
        var sportProjects: String = "",
        var teamCode: String = ""
    )

    /**
     * 营养成分分析 - 常规体检数据信息
     * @param sessionId 会话ID	大小：32字节
     * @param projectType 项目类型列表[1血压,2血糖,3血脂]
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    data class GetAppNutritionInfoWithType(
        var sessionId: String = "",
        var projectType: String = "",
        var startTime: String = "",
        var endTime: String = ""
    )

    /**
     * 营养成分分析 - 常规体检数据信息
     * @param sessionId 会话ID	大小：32字节
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    data class GetAppNutritionInfo(
        var sessionId: String = "",
        var startTime: String = "",
        var endTime: String = ""
    )

    /**
     * 营养成分分析 - 删除血糖
     * @param cardNo 接受者编号
     * @param proId 公有区分规则（无业务id代0）
     * @param teamCode 团队编码
     */
    data class DeleteBloodSugar(
        var cardNo: String = "",
        var proId: String = "",
        var teamCode: String = ""
    )

    /**
     * 营养成分分析 - APP营养-一周信息
     * @param sessionId 会话ID	大小：32字节
     * @param teamCode 团队编码
     */
    data class GetAppNutritionWeekInfo(
        var sessionId: String = "",
        var teamCode: String = ""
    )

    /**
     * 营养 -健康评估提交信息
     * @param validateCode 验证码
     * @param contractedDoctorTeamcode 接诊医生团队代码
     * @param contractedResidentName 服务对象姓名
     * @param contractedResidentCardno 服务对象卡号
     * @param contractedResidentMedicardno 服务对象医保卡号
     * @param contractedResidentPhone 服务对象联系电话
     * @param contractedResidentAddress 服务对象联系地址
     * @param validateId 当前验证的流水号
     * @param nutritionType 营养评估类型（1：孕期；2：哺乳期；3：婴幼儿6~12月；4：婴幼儿13~24月；5：婴幼儿24-36月；6：患者）
     * @param userHeight 女方身高（cm）
     * @param yqWeight 孕前体重（kg）
     * @param husbandHeight 男方身高（cm）
     * @param husbandWeight 男方体重（kg）
     * @param medicalId 电子健康卡号
     * @param ybsfdh 医保社会保障号
     * @param isByjdkFlag 是否初/初次怀孕/生育[1,是 |0, 否]
     * @param rcfs 孕前日吸烟支数
     * @param mcyj 末次月经年月日YYYY:mm:dd:
     * @param rcfsMark 孕前日吸烟支数大于20的人备注
     * @param userYcq 孕前BMI
     * @param userYz 孕周(周）
     * @param isJzyzFlag 既往是否有重大疾病及家族史[1,是 |0, 否]
     * @param jzyzDesc 既往是否有重大疾病及家族史描述
     * @param jzhYcq 现在BMI
     * @param hycs 过去几次怀孕生育
     * @param bcrcts 本次怀孕是否是多胎
     * @param ogttValue 50g葡萄糖转运测试值
     * @param rcqbfz 日常情绪抑郁分值
     * @param jws 有吸烟饮酒
     * @param swgms 孕前食物过敏史
     * @param ywgms 孕前药物过敏史
     * @param qtgms 有其他过敏史
     * @param fz 6-12月婴幼儿贫血风险(1：有,0:无)
     * @param qyStartTime 签约开始时间（年月日）
     * @param qyEndTime 签约结束时间（年月日）
     * @param isTxQybr 是否需要提醒签约病人（1：是;0:不是）
     * @param txm 提醒信息 是否需要提醒签约病人（1：是）才有提醒信息
     * @param isFfyh 慢病患者是否饭后运动(1：是;0:不是)
     */
    data class ContractedRegistForHospitalYq(
        var validateCode: String = "",
        var contractedDoctorTeamcode: String = "",
        var contractedResidentName: String = "",
        var contractedResidentCardno: String = "",
        var contractedResidentMedicardno: String = "",
        var contractedResidentPhone: String = "",
        var contractedResidentAddress: String = "",
        var validateId: String = "",
        var nutritionType: String = "",
        var userHeight: String = "",
        var yqWeight: String = "",
        var husbandHeight: String = "",
        var husbandWeight: String = "",
        var medicalId: String = "",
        var ybsfdh: String = "",
        @JvmField var isByjdkFlag: String = "",
        var rcfs: String = "",
        var mcyj: String = "",
        var rcfsMark: String = "",
        var userYcq: String = "",
        var userYz: String = "",
        @JvmField var isJzyzFlag: String = "",
        var jzyzDesc: String = "",
        var jzhYcq: String = "",
        var hycs: String = "",
        var bcrcts: String = "",
        var ogttValue: String = "",
        var rcqbfz: String = "",
        var jws: String = "",
        var swgms: String = "",
        var ywgms: String = "",
        var qtgms: String = "",
        var fz: String = "",
        var qyStartTime: String = "",
        var qyEndTime: String = "",
        @JvmField var isTxQybr: String = "",
        var txm: String = "",
        @JvmField var isFfyh: String = ""
    )

    /**
     * 营养 -常规体检数据信息(签约用户)
     * @param sessionId 会话ID	大小：32字节
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param contractedResidentId 签约流水号
     * @param projectType 项目类型列表[1血压,2血糖,3血脂]
     * @param teamCode 团队编码
     * @param idNo 身份证号
     */
    data class GetNutritionInfoForYqWithType(
        var sessionId: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var contractedResidentId: String = "",
        var projectType: String = "",
        var teamCode: String = "",
        var idNo: String = ""
    )

    /**
     * 营养删除体重数据
     * @param sessionId 会话ID	大小：32字节
     * @param userIdno 用户身份证号
     * @param contractedResidentId 签约流水号
     * @param weightInfoId 数据索引（新增体重数据获取的值）
     */
    data class DelWeightInfo(
        var sessionId: String = "",
        var userIdno: String = "",
        var contractedResidentId: String = "",
        var weightInfoId: String = ""
    )

    /**
     * 营养添加体重数据
     * @param sessionId 会话ID	大小：32字节
     * @param weightInfoId 数据索引（新增体重数据获取的值）
     * @param userIdno 用户身份证号
     * @param userName 用户名
     * @param contractedResidentId 签约流水号
     * @param teamCode 团队编码
     * @param uploadTime 上传时间
     * @param userWeight 体重信息
     */
    data class AddWeightInfo(
        var sessionId: String = "",
        var weightInfoId: String = "",
        var userIdno: String = "",
        var userName: String = "",
        var contractedResidentId: String = "",
        var teamCode: String = "",
        var uploadTime: String = "",
        var userWeight: String = ""
    )

    /**
     * 营养-高血压常规体检数据 - 删除血压
     * @param cardNo 接受者编号
     * @param proId 公有区分规则（无业务id代0）
     * @param teamCode 团队编码
     */
    data class DeleteBloodPressureForH(
        var cardNo: String = "",
        var proId: String = "",
        var teamCode: String = ""
    )

    /**
     * 营养-高血压常规体检数据 - 添加血压
     * @param sessionId 会话ID	大小：32字节
     * @param cardNo 接受者编号
     * @param pressureType 时点[0晨起1中午2晚上]
     * @param pressureTime 测量时间["2016-01-15 13:23:35"]
     * @param systolicValue 收缩压
     * @param diastolicValue 舒张压
     * @param proId 公有区分规则（无业务id代0）
     * @param teamCode 团队编码
     */
    data class AddBloodPressureForH(
        var sessionId: String = "",
        var cardNo: String = "",
        var pressureType: String = "",
        var pressureTime: String = "",
        var systolicValue: String = "",
        var diastolicValue: String = "",
        var proId: String = "",
        var teamCode: String = ""
    )

    /**
     * Parameters for the signed-resident routine check query. The fields are the same as
     * GetNutritionInfoForYqWithType except that there is no projectType, so this form carries no
     * project-type filter. sessionId, startTime and endTime follow the same format as in the other
     * query classes. contractedResidentId is the contract serial number, teamCode is the team
     * code, and idNo is the ID card number. All values default to "" and are passed as given, with
     * no check here that startTime precedes endTime.
     */
    data class GetNutritionInfoForYq(
        var sessionId: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var contractedResidentId: String = "",
        var teamCode: String = "",
        var idNo: String = ""
    )
}
