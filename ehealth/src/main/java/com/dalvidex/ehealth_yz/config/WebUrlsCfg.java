/*
 * Builds the web page addresses used by the app by appending fixed paths to the host string from
 * the injected HspsDataSource. Dagger creates it through the @Inject constructor. Each getter
 * calls getSource() again, so each address follows whatever source is current.
 */
package com.dalvidex.ehealth_yz.config;

import com.dalvidex.ehealth_lib.config.AppWebConfig;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;

import javax.inject.Inject;

/**
 * 工程对应的公众号各网址配置类<br>
 */

public class WebUrlsCfg extends AppWebConfig {

    /**
     * 首次进入页码
     */
    public static final String DISCOVERY_INDEX = "0";

    /**
     * 三甲项目WebUrl实例
     */
    @Inject
    public WebUrlsCfg(HspsDataSource hspsDataSource) {
        super(hspsDataSource);

        this.hspsDataSource = hspsDataSource;
    }


    public static final String HOME_NEWS_NODE_ID = "424";

    HspsDataSource hspsDataSource;
    

    /**
     * 发现页url参数配置
     */
    public String getDiscoveryUrl() {
        // If getMhos() returns base B, the result is B + "zjlmwx/discovery?index=0&showfeature=1".
        // Nothing is inserted between B and "zjlmwx", so any separator must already be part of B.
        return hspsDataSource.getSource().getMhos()
                + "zjlmwx"
                + "/"
                + "discovery"
                + "?index="
                + DISCOVERY_INDEX
                + "&showfeature="
                + "1";
    }

    /**
     * 三甲签约首页url
     */
    public String getSignDocUrl() {
        return hspsDataSource.getSource().getMhos()
                + "zjlmwx"
                + "/"
                + "package";
    }

    /**
     * 老慢群体首页
     */
    public String getLmsqUrl() {
        return hspsDataSource.getSource().getMhos()
                + "zjlmwx"
                + "/"
                + "home";

    }


}
