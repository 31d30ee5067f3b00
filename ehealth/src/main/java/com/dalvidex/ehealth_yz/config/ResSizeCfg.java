/*
 * Height 300 and width 750 for the personal-centre header image.
 */
package com.dalvidex.ehealth_yz.config;

/**
 * 图片等资源参数配置类<br>
 */

public class ResSizeCfg {

    /**
     * 个人中心头部背景图
     */
    public final static int BANNER_HOME_H = 300;
    public final static int BANNER_HOME_W = 750;
}
