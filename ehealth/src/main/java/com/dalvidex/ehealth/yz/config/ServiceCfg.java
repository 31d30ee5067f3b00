/*
 * Holds fixed service codes: an area code and a signing-team code.
 */
package com.dalvidex.ehealth.yz.config;

/**
 *
 * 服务相关配置类
 *
 */
public class ServiceCfg {
    public static final String AREA_CODE_YZ = "3210";             /* 扬州地区码 */

    public static final String SIGN_TEAM_CODE_ZJ = "3211110212";    /* 签约团队码 */
}
