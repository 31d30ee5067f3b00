/*
 * Interprets banner records: maps a banner's link to a BannerModel.FuncType code and selects the
 * banners of a given BannerType from a list. Both are stateless companion functions.
 */
package com.dalvidex.ehealth_lib.model.hosdata.helper

import android.text.TextUtils
import com.dalvidex.ehealth_lib.model.hosdata.BannerModel

class BannerModelHelper {

    companion object {
        /**
         * 获取Banner跳转对应功能
         */
        fun getFunc(banner: BannerModel.Banner): Int {
            // Empty links, and links that start with neither http nor function:, yield FUNC_ERR.
            return if(banner.bannerLink.isEmpty()) {
                BannerModel.FuncType.FUNC_ERR
            }else if(banner.bannerLink.startsWith("http")){
                BannerModel.FuncType.FUNC_URL
            }else if(banner.bannerLink.startsWith("function:")) {
                var func = BannerModel.FuncType.FUNC_ERR
                try {
                    // Index 9 skips the nine-character "function:" prefix; a non-numeric or empty
                    // rest, e.g. "function:abc", throws and leaves FUNC_ERR.
                    val f: String = banner.bannerLink.substring(9)
                    func = f.toInt()
                }catch (e: Exception){
                    e.printStackTrace()
                }

                // Numbers outside FUNC_URL..FUNC_INSURANCE also become FUNC_ERR.
                if(func < BannerModel.FuncType.FUNC_URL || func > BannerModel.FuncType.FUNC_INSURANCE) {
                    func = BannerModel.FuncType.FUNC_ERR
                }
                func
            }else{
                BannerModel.FuncType.FUNC_ERR
            }
        }

        /**
         * 过滤列表
         */
        fun filterList(data: List<BannerModel.Banner>, type: BannerModel.BannerType): ArrayList<BannerModel.Banner>{
            val ret = arrayListOf<BannerModel.Banner>()
            data.forEach {
                //检查当前枚举项是否是要查找的 不是跳过 type ""为要查找的为头部处理
                if(type.type == it.bannerType || (TextUtils.isEmpty(it.bannerType) && type == BannerModel.BannerType.头部)){
                    ret.add(it)
                }
            }

            return ret
        }
    }

}
