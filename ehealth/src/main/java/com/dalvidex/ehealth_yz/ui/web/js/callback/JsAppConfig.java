/*
 * Holds a product id and a version, both set once in the constructor and read back through
 * getters; there are no setters, so the values cannot change after construction.
 */
package com.dalvidex.ehealth_yz.ui.web.js.callback;

/**
 * getAppConfig 的应答数据：产品号与版本
 */
public class JsAppConfig {
    private String productId;
    private String version;

    public JsAppConfig(String productId, String version) {
        this.productId = productId;
        this.version = version;
    }

    public String getProductId() {
        return productId;
    }

    public String getVersion() {
        return version;
    }
}
