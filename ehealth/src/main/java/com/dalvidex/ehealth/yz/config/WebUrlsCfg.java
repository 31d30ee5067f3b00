/*
 * Builds web page URLs by appending fixed paths to the base address that the injected data source
 * reports. The base is read on each call, so a changed source is picked up without rebuilding this
 * object.
 */
package com.dalvidex.ehealth.yz.config;

import com.dalvidex.ehealth.lib.config.AppWebConfig;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;

import javax.inject.Inject;

/**
 *
 * 本工程的Web地址配置管理类
 *
 */
public class WebUrlsCfg extends AppWebConfig {

    HspsDataSource hspsDataSource;

    @Inject
    public WebUrlsCfg(HspsDataSource hspsDataSource) {
        super(hspsDataSource);
        this.hspsDataSource = hspsDataSource;
    }

    public static final String DISCOVERY_INDEX = "0";

    public String getDiscoveryUrl(){
        // No separator is added, so the base must end with "/"; with base "B/" this returns
        // "B/zjlmwx/discoverys?index=0&showfeature=1".
        return hspsDataSource.getSource().getMhos()+"zjlmwx/discoverys?index="+DISCOVERY_INDEX+"&showfeature=1";
    }

    public static final String HOME_NEWS_NODE_ID = "100678";       //首页新闻栏id

    public String getSignDocUrl(){
        return hspsDataSource.getSource().getMhos()+"zjlmwx/package";
    }

    public String getLmsqUrl() {
        return hspsDataSource.getSource().getMhos() + "zjlmwx/home";
    }
}
