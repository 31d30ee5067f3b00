/*
 * Holds one prenatal check record, linked to its check sheet by checkId and to personal info by
 * infoId.
 */
package com.dalvidex.ehealth_lib.model.obstetrics

/**
 * 孕检记录checkdetail表
 */
data class CheckDetail(
        //孕检记录id
        var checkDetailId: String="",
        //孕检单id
        var checkId: String="",
        //个人信息ID
        var infoId: String="",
        //孕检记录状态
        var checkDatailState: String="",
        //孕检日期
        var checkDatailCheckDate: String="",
        //医院编号
        var hosCode: String="",
        //孕检记录名字
        var checkName: String="",
        //孕检记录描述
        var checkDesc: String=""
){
    /**
     * These are the codes for checkDatailState; that field is a plain String, so other values are
     * not rejected.
     */
    object CheckDatailState{
        val unCheck="0"//“未检查”状态标识
        val checked="1"//“已检查，但并未上传孕检结果”标识
    }
}
