/*
 * Sorts banners for display: filterList keeps the banners of one placement type, and getFunc turns
 * a banner's link into an integer function code. The two methods are independent and keep no
 * state.
 */
package com.dalvidex.ehealth.lib.model.hosdata.helper

import android.text.TextUtils

import com.dalvidex.ehealth.lib.model.hosdata.BannerModel

class BannerModelHelper {

    companion object {

        /**
         * 过滤 [BannerModel.Banner.bannerType]
         */
        fun filterList(data: List<BannerModel.Banner>,
                       type: BannerModel.BannerType): ArrayList<BannerModel.Banner> = arrayListOf<BannerModel.Banner>().apply {
            data.forEach {
                // Because && binds tighter than ||, a banner whose type equals the requested one
                // is always kept, and a banner with an empty type is kept only when 头部 is
                // requested.
                if (type.type == it.bannerType
                        || TextUtils.isEmpty(it.bannerType)
                        && type == BannerModel.BannerType.头部) {
                    this.add(it)
                }
            }
        }


        /**
         * 获取配置
         */
        fun getFunc(banner: BannerModel.Banner): Int {
            var func = BannerModel.FuncType.FUNC_ERR
            val link = banner.bannerLink
            if (link.isEmpty()) {
                return func
            }

            // Any link beginning with http, including https, maps to FUNC_URL with no further
            // check.
            if (link.startsWith("http")) {
                func = BannerModel.FuncType.FUNC_URL
            } else if (link.startsWith("function:")) {
                func = try {
                    // For example, function:3 gives 3, while a non-numeric suffix throws and falls
                    // back to FUNC_ERR.
                    link.substring("function:".length).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    BannerModel.FuncType.FUNC_ERR
                }
                // A parsed code outside FUNC_URL to FUNC_INSURANCE, inclusive, becomes FUNC_ERR.
                if (BannerModel.FuncType.FUNC_URL > func || BannerModel.FuncType.FUNC_INSURANCE < func) {
                    func = BannerModel.FuncType.FUNC_ERR
                }
            }
            // A link with neither prefix reaches here still set to FUNC_ERR.
            return func
        }

    }
}
