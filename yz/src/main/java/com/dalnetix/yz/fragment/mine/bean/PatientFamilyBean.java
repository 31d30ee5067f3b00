package com.dalnetix.yz.fragment.mine.bean;

/**
 * 就诊人列表(getFamilyList，预约记录里切换就诊人)：与家庭成员列表同一接口、同一结构
 */
public class PatientFamilyBean extends FamilyMemberBean {
}
