/*
 * The contract a list screen implements to support pull-to-refresh and load-more. It combines the
 * swipe library's refresh and load-more callbacks with methods to supply data, show and hide
 * progress, and end each loading state.
 */
package com.dalvidex.ehealth_lib.view.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import java.util.List;

/**
 * 下拉刷新/加载更多列表界面的约定：T 为适配器，K 为数据项
 */
public interface IRefreshUIView<T, K> extends OnRefreshListener, OnLoadMoreListener {

    void setAdapterData(List<K> datas);

    void showProgress();

    void hideProgress();

    void refreshComplete();

    void loadMoreComplete();

    RecyclerView.LayoutManager getListLayoutMgt();

    T getListAdapter();
}
