/*
 * Defines the integer tags stored in HomeModulesBean.moudulesTag, one distinct value from 0 to 24
 * for each module.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * These are plain int constants, not an enum, so moudulesTag accepts any int, including the bare
 * literal used in one of the bean's tag arrays.
 */
public class HomeModulesType {
    public static final int MODULES_MOUDLE_TYPE_YUYUE=0;//预约挂号
    public static final int MODULES_MOUDLE_TYPE_SOLLOW_ILLESS=1;//慢病管理
    public static final int MODULES_MOUDLE_TYPE_FAMILY_DOCTOR=2;//家庭医生
    public static final int MODULES_MOUDLE_TYPE_CHILDREN=3;
    public static final int MODULES_MOUDLE_TYPE_HEALTHY_RECORD=4;//健康档案
    public static final int MODULES_MOUDLE_TYPE_CHECK_BODY=5;//体检预约
    public static final int MODULES_MOUDLE_TYPE_CURE=6;//远程诊疗
    public static final int MODULES_MOUDLE_TYPE_CHECK_REPORT=7;//报告查询
    public static final int MODULES_MOUDLE_TYPE_HEALTHY_ASSESS=8;//健康评估
    public static final int MODULES_MOUDLE_TYPE_INSURANCE=9;//商保理赔
    public static final int MODULES_MOUDLE_TYPE_MORE_MODULES=10;//更多模块
    public static final int MODULES_MOUDLE_TYPE_RECOMEND_DOCTOR=11;//导医推荐
    public static final int MODULES_MOUDLE_TYPE_BMI=12;//BMI计算器
    public static final int MODULES_MOUDLE_TYPE_BABY_TOOL=13;//孕期工具
    /**
     * Shares its comment with MODULES_MOUDLE_TYPE_Handheld_hospital (22); the toolbox list uses
     * this value (14) and the other lists use 22.
     */
    public static final int MODULES_MOUDLE_TYPE_SMALL_HOSPITAL=14;//掌上医院
    public static final int MODULES_MOUDLE_TYPE_JIANGSU_HEALTHY=15;
    public static final int MODULES_MOUDLE_TYPE_KOWLEDGE_SOS=16;
    public static final int MODULES_MOUDLE_TYPE_RECORD_BLOOD=17;
    public static final int MODULES_MOUDLE_TYPE_CITY_CRICLE=18;
    public static final int MODULES_MOUDLE_TYPE_SMART_TREAT=19;//智能导诊
    /**
     * HomeModulesBean does not refer to this constant by name; its full services list carries the
     * same value as the literal 20.
     */
    public static final int MODULES_MOUDLE_TYPE_SMART_Medica=20;//体检报告
    public static final int MODULES_MOUDLE_TYPE_INTERNET_HOSPITAL=21;//互联网医院

    /**
     * Same label as MODULES_MOUDLE_TYPE_SMALL_HOSPITAL but a different value, so the two compare
     * as different tags.
     */
    public static final int MODULES_MOUDLE_TYPE_Handheld_hospital=22;//掌上医院
    public static final int MODULES_MOUDLE_TYPE_MOTHER_SON=23;//妇幼保健
    public static final int MODULES_MOUDLE_TYPE_JIN_MIAO=24;//预防接种
}
