/*
 * Builds web page URLs for the health news service on top of a base address taken from the HSPS
 * data source, and uses a fixed default base when that source has no usable address. Each builder
 * appends a relative path and query to this base. Subclasses can override the tip title and tip
 * node id. getUrlRemoveTab adds the REMOVE_TAB parameter to any URL.
 */
package com.dalvidex.ehealth_lib.config

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource
import com.dalvidex.ehealth_lib.util.AppUtil
import javax.inject.Inject

open class AppWebConfig @Inject constructor(val hspsDataSource: HspsDataSource) {
    companion object {
        val DEFAULT_MHOS_NEWS_URL = "http://news.example/"
        val REMOVE_TAB = "&home=1"

        val GL_NEWS_HOS: String = "93"
    }

    open val healthTipTitle: String
        get() = "鹿小悠提醒您"

    open val healthTipNodeId: String
        get() = ""

    /**
     * Uses the source's mhos address only when the source exists and that address is non-empty.
     * Callers append relative paths directly to the result.
     */
    fun getMhosNewsUrl(): String {
        val hspsService = hspsDataSource.source
        var url = DEFAULT_MHOS_NEWS_URL
        if (hspsService != null && !AppUtil.isEmpty(hspsService.mhos)) {
            url = hspsService.mhos
        }
        return url
    }

    /**
     * Example: nodeId "5", limitedRowNum "3" and imgShow true give base +
     * "app/article_list?nodeId=5&level=1&productId=…&version=1.00.00&imgShow=1&fold=1&unfold=3". A
     * null or empty limitedRowNum leaves out the fold parameters.
     */
    fun getArticleList(nodeId: String, limitedRowNum: String?, imgShow: Boolean): String {
        var url = "app/article_list?nodeId=" + nodeId + "&level=1"
        url += "&productId=" + AppConfig.getProductId() + "&version=1.00.00"
        if (imgShow) {
            url += "&imgShow=1"
        }
        if (!AppUtil.isEmpty(limitedRowNum)) {
            url += "&fold=1&unfold=" + limitedRowNum
        }
        return getMhosNewsUrl() + url
    }

    val healthTipsNewsUrl: String
        get() {
            var url = getMhosNewsUrl()
            url += "jknj12320wx/info_tmpl"
            // The node id comes from the overridable healthTipNodeId, so a subclass changes this
            // URL by overriding it.
            url += "?nodeId=" + healthTipNodeId
            url += "&pltId=02&level=2"
            return url
        }

    /**
     * Puts REMOVE_TAB where the page will read it. A null URL is returned as null.
     */
    fun getUrlRemoveTab(url: String?): String? {
        var returnUrl: String? = url
        if (returnUrl == null) {
        } else if (returnUrl!!.contains("#/")) {
            if (!returnUrl!!.contains("?")) {
                returnUrl += "?"
            }
            returnUrl += REMOVE_TAB
        } else if (returnUrl!!.contains("#")) {
            if (returnUrl!!.contains("?")) {
                returnUrl = returnUrl!!.replace("#", REMOVE_TAB + "#")
            } else {
                returnUrl = returnUrl!!.replace("#", "?" + REMOVE_TAB + "#")
            }
        } else {
            if (returnUrl!!.contains("?")) {
                returnUrl += REMOVE_TAB
            } else {
                returnUrl += "?" + REMOVE_TAB
            }
        }
        return returnUrl
    }
}
