/*
 * Base for activities that show a RecyclerView list inside a SwipeToLoadLayout with
 * pull-to-refresh and load-more. bindView finds both views by fixed ids, installs the subclass's
 * layout manager and item listener, and turns on refresh or load-more only when the matching
 * header or footer view is in the layout. setAdapterData builds the adapter on its first call and
 * replaces the data on later calls, showing a cached no-data view for empty or null lists. A
 * refresh reruns initData, and hideProgress also ends the refresh animation.
 */
package com.dalvidex.ehealth.yz.ui.base;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.view.pulltorefresh.IRefreshUIView;
import com.dalvidex.ehealth.yz.R;

import java.util.List;

/**
 * RecyclerView列表基础Activity
 * <p>
 * 它使用SwipeLayout进行包裹实现下拉刷新和上拉加载的功能
 *
 * @param <T> RecyclerView对应的Adapter类型
 * @param <K> Adapter中使用模型的原始数据类型
 */
public abstract class BaseListActivity<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K>
        extends BaseToolBarActivity
        implements IRefreshUIView<T, K>{

    /**
     * 刷新布局对象
     */
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 列表适配器
     */
    protected T listAdapter;
    /**
     * Recyclerview控件
     */
    protected RecyclerView recyclerView;
    /**
     * 无数据时的提示视图,生成后第一次加载时缓存，减少inflate资源消耗
     */
    private View notDataView;

    @Override
    protected void bindView(Bundle bundle) {

        bindSwipeView();
    }

    // -------------------- 抽象方法让具体使用者实现 --------------------

    protected abstract RecyclerView.OnItemTouchListener setItemListener();

    /**
     * Subclasses return a listener here to have it added; the default null adds none.
     */
    public RecyclerView.OnScrollListener getFastScrollListener() {
        return null;
    }

    // -------------------- 辅助方法 --------------------

    protected void bindSwipeView() {
        // Either lookup yields null when the layout lacks that id, and each use below checks for
        // it.
        swipeToLoadLayout = (SwipeToLoadLayout) findView(R.id.swipe_to_load_layout);
        recyclerView = (RecyclerView) findView(R.id.swipe_target);
        if (recyclerView != null) {
            //创建对应的LayoutManager
            recyclerView.setLayoutManager(getListLayoutMgt());
            //设置性能优化
            recyclerView.setHasFixedSize(true);
            //设置条目事件的回调监听,请在Activity中重写实现
            recyclerView.addOnItemTouchListener(setItemListener());
            //设置快速滑动监听器，与左侧字母列表控件搭配使用,默认为null
            if (getFastScrollListener() != null) recyclerView.addOnScrollListener(getFastScrollListener());
            // Inflated against the list's parent with attachToRoot false, so it gets matching
            // layout params without being added there; this one view is reused for every empty
            // state.
            notDataView = getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recyclerView.getParent(), false);
        }

        //设置对SwipeLayout的上拉加载和下拉刷新时的回调监听
        if (swipeToLoadLayout != null) {
            // Which of these views the layout holds decides the features. For example, a layout
            // with only a footer gets load-more but no pull-to-refresh.
            View pullHeaderView = findView(R.id.swipe_refresh_header);
            View loadFooterView = findView(R.id.swipe_load_more_footer);
            //设置下拉刷新回调监听器
            if (pullHeaderView != null) enablePullRefresh();
            //设置上拉加载回调监听器
            if (loadFooterView != null) enableLoadMore();
        }
    }


    @Override
    public void setAdapterData(final List<K> dataList) {
        if (recyclerView != null) {
            // The first call creates the adapter from getListAdapter and hands it the list. The
            // no-data view is attached only on later calls.
            if (recyclerView.getAdapter() == null) {//未初始化Adapter数据，初始化儿子
                listAdapter = getListAdapter();
                listAdapter.setNewData(dataList);
                recyclerView.setAdapter(listAdapter);
            } else {//已初始化Adapter数据，更新儿子
                // On a later call, an empty list replaces the data and attaches the no-data view.
                // A null list leaves the old data in the adapter and only attaches the no-data
                // view.
                if(dataList != null) {//不为空列表
                    if(dataList.size() > 0) {//代表有数据，更新视图
                        listAdapter.setNewData(dataList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {//代表没有数据，显示无数据视图
                        listAdapter.setNewData(dataList);
                        if(notDataView != null) {
                            listAdapter.setEmptyView(notDataView);
                            listAdapter.setHeaderFooterEmpty(true, true);
                        }
                    }
                } else {//空列表,显示无数据视图
                    if(notDataView != null) {
                        listAdapter.setEmptyView(notDataView);
                        listAdapter.setHeaderFooterEmpty(true, true);
                    }
                }
            }
        }
    }

    /**
     * 启用下拉刷新功能
     */
    protected void enablePullRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 启用上拉加载功能
     */
    protected void enableLoadMore() {
        // This replaces the single listener set through setOnScrollListener but keeps any added
        // through addOnScrollListener. When scrolling stops and the list cannot move further down
        // (direction 1), load-more is started from code, the same as pulling up the footer.
        swipeToLoadLayout.setOnLoadMoreListener(this);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {//已滚动至底端且不是正在拖拽
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from scratch through initData.
        initData();
    }

    /**
     * While the pull header is refreshing it already shows progress, so the general progress
     * indicator is skipped. synchronized serialises callers on this instance.
     */
    @Override
    public synchronized void showProgress() {
        //只在非下拉刷新直接显示
        if (swipeToLoadLayout == null || !swipeToLoadLayout.isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Ending both indicators here means a refresh started by pulling stops as soon as loading
        // reports it is done.
        super.hideProgress();
        refreshComplete();
    }

    @Override
    public void refreshComplete() {
        if (swipeToLoadLayout != null)
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        // Unlike refreshComplete, this does not check for a missing layout, so call it only when
        // the layout has a SwipeToLoadLayout.
        swipeToLoadLayout.setLoadingMore(false);
    }


}
