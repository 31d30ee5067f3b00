package com.dalvidex.ehealth_yz.config;

/**
 * 服务参数配置类<br>
 */

public class ServiceCfg {

    /**
     * 地区代号
     */
    public final static String AREA_CODE_YZ = "3210";

    /**
     * 施行三甲医院代号
     */
    public final static String SIGN_TEAM_CODE_ZJ = "3211110212";
}
