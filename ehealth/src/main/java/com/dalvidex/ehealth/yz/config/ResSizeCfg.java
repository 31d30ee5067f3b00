/*
 * Holds the home banner's size, 750 by 300, a 5:2 ratio.
 */
package com.dalvidex.ehealth.yz.config;

/**
 *
 * 本地资源尺寸配置类
 *
 */
public class ResSizeCfg {
    /* .首页banner尺寸 */
    public static final int BANNER_HOME_W = 750;
    public static final int BANNER_HOME_H = 300;
}
