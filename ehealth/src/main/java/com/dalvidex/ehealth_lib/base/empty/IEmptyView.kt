package com.dalvidex.ehealth_lib.base.empty

import android.view.View
import android.view.ViewGroup
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.dalvidex.ehealth_lib.model.EmptyTips

/**
 * des:   空界面接口
 */
interface IEmptyView {

    /**
     * 添加一个空界面的视图
     */
    fun addEmptyView(parentView: ViewGroup, emptyView: View)

    /**
     * 显示或隐藏空视图
     */
    fun setEmptyView(emptyView: View, isShow: Boolean)

    /**
     * 获取空视图[EmptyTips]
     */
    fun getEmptyView(emptyTips: EmptyTips): View?

    /**
     * 获取空视图[EmptyTips]
     */
    fun getEmptyView(emptyTips: EmptyTips, listener: OnRefreshListener): View

}
