/*
 * Builds web page URLs from a base URL supplied by the data source, falling back to a fixed
 * default when none is set. Article-list and health-tip URLs add a path and query string to that
 * base. getUrlRemoveTab inserts the REMOVE_TAB parameter into any page URL. Subclasses supply the
 * health-tip node id and title by overriding the open properties.
 */
package com.dalvidex.ehealth.lib.config

import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource
import com.dalvidex.ehealth.lib.util.AppUtil
import javax.inject.Inject

open class AppWebConfig @Inject
constructor(val hspsDataSource: HspsDataSource) {

    val mhosNewsUrl: String
        get() {
            val source = hspsDataSource.source
            return if (source != null && !AppUtil.isEmpty(source.mhos)) source.mhos else DEFAULT_MHOS_NEWS_URL
        }

    fun getArticleList(nodeId: String, limitedRowNum: String?, imgShow: Boolean): String {
        // The path is joined straight onto the base URL with no separator. For example, nodeId
        // "5", imgShow true and limitedRowNum "3" give
        // app/article_list?nodeId=5&level=1&productId=…&version=1.00.00&imgShow=1&fold=1&unfold=3.
        var params = "app/article_list" + "?nodeId=" + nodeId + "&level=1"
        params += "&productId=" + AppConfig.getProductId() + "&version=1.00.00"

        if (imgShow) {
            params += "&imgShow=1"
        }

        if (!AppUtil.isEmpty(limitedRowNum)) {
            params += "&fold=1&unfold=" + limitedRowNum
        }

        return mhosNewsUrl + params
    }

    val healthTipsNewsUrl: String
        get() = mhosNewsUrl + "jknj12320wx/info_tmpl" + "?nodeId=" + healthTipNodeId + "&pltId=02&level=2"

    open val healthTipNodeId: String
        get() = ""

    open val healthTipTitle: String
        get() = "鹿小悠提醒您"


    // After a "#/" fragment, REMOVE_TAB is appended at the end ("a#/b" becomes "a#/b?&home=1").
    // With a plain "#" it is inserted before every "#" ("a#x" becomes "a?&home=1#x"). Otherwise it
    // is appended ("a" becomes "a?&home=1"). A null URL gives null.
    fun getUrlRemoveTab(url: String?): String? {
        var tUrl = url
        if (tUrl != null) {
            if (tUrl.contains("#/")) {
                if (!tUrl.contains("?")) {
                    tUrl += "?"
                }
                return tUrl + REMOVE_TAB
            } else if (tUrl.contains("#")) {
                if (tUrl.contains("?")) {
                    tUrl = tUrl.replace("#", REMOVE_TAB + "#")
                } else {
                    tUrl = tUrl.replace("#", "?" + REMOVE_TAB + "#")
                }

                return tUrl
            } else {
                if (tUrl.contains("?")) {
                    return tUrl + REMOVE_TAB
                } else {
                    return tUrl + "?" + REMOVE_TAB
                }
            }


        }

        return null
    }

    companion object {
        val DEFAULT_MHOS_NEWS_URL = "http://health-news.example/"

        val GL_NEWS_HOS = "93"

        val REMOVE_TAB = "&home=1"
    }


}
