/*
 * Marks a view that loads cached data, adding a doAfterCache hook to BaseView.
 */
package com.dalvidex.ehealth_lib.base.cache

import com.dalvidex.ehealth_lib.base.BaseView

/**
 * 缓存加载view
 *
 */

interface BaseCacheView: BaseView{
    fun doAfterCache()
}
