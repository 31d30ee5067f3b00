/*
 * Contract for building, attaching, and showing or hiding the placeholder view that a list shows
 * when it has no data; one getEmptyView overload also takes a refresh listener.
 */
package com.dalvidex.ehealth.lib.base.empty

import android.view.View
import android.view.ViewGroup
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.dalvidex.ehealth.lib.model.EmptyTips

/**
 * 空数据列表界面接口
 *
 */
interface IEmptyView{
    fun getEmptyView(emptyTips: EmptyTips): View?
    fun getEmptyView(emptyTips: EmptyTips, listener: OnRefreshListener): View
    fun addEmptyView(parentView: ViewGroup, emptyView: View)
    fun setEmptyView(emptyView: View, isShow: Boolean)
}
