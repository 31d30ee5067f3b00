/*
 * Gives list-screen activities a shared setup. bindView finds a RecyclerView and an optional
 * SwipeToLoadLayout by fixed view ids and wires layout manager, touch and scroll listeners.
 * Subclasses then push rows through setAdapterData, which builds the adapter from getListAdapter
 * on the first call and reuses it after that. Pull-to-refresh reruns initData. The progress hooks
 * keep the inherited progress display from showing while the swipe layout already shows its
 * refreshing spinner.
 */
package com.dalvidex.ehealth_yz.ui.base;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.view.pulltorefresh.IRefreshUIView;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

public abstract class BaseListActivity<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K>
        extends BaseToolBarActivity
        implements IRefreshUIView<T,K> {

    protected RecyclerView recyclerView;
    /**
     * Stays null when the layout has no swipe view; showProgress and refreshComplete check for
     * that.
     */
    SwipeToLoadLayout swipeToLoadLayout;
    protected T listAdapter;
    /**
     * Inflated once per bind against the list's parent, so it gets that parent's layout params
     * without being attached; it becomes the adapter's empty view.
     */
    private View notDataView;

    protected abstract RecyclerView.OnItemTouchListener setItemListener();

    @Override
    protected void bindView(Bundle savedInstanceState) {
        bindSwipeView();
    }

    protected void bindSwipeView(){
        swipeToLoadLayout = (SwipeToLoadLayout) findView(R.id.swipe_to_load_layout);
        recyclerView = (RecyclerView) findView(R.id.swipe_target);
        if(null != recyclerView){
            recyclerView.setLayoutManager(getListLayoutMgt());
            //设置固定高度
            recyclerView.setHasFixedSize(true);
            // The subclass's touch listener is requested once per bind; item taps reach the
            // subclass only through it.
            recyclerView.addOnItemTouchListener(setItemListener());
            //快速滚动
            if(null!= getFastScrollListener())
                recyclerView.addOnScrollListener(getFastScrollListener());
            notDataView = getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recyclerView.getParent(), false);
        }
        if(null!= swipeToLoadLayout){
            View headerView = findView(R.id.swipe_refresh_header);
            View footerView = findView(R.id.swipe_load_more_footer);
            // Each trigger is enabled only when the layout contains its header or footer view, so
            // the XML alone decides between refresh, load-more, both or neither.
            if(null!=headerView) enablePullRefresh();
            if(null!=footerView) enableLoadMore();
        }
    }

    /**
     * 设置下拉刷新监听
     */
    protected void enablePullRefresh(){
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 设置尾页加载监听
     */
    protected void enableLoadMore(){
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Direction 1 means downward: when a fling settles on the last row and the list cannot
        // scroll further, loading-more is switched on, which calls back this activity's load-more
        // listener.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                        ! ViewCompat.canScrollVertically(recyclerView, 1)){
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void setAdapterData(List<K> datas) {
        if(null!=recyclerView){
            // First call creates and attaches the adapter; later calls keep that same listAdapter
            // and only replace its data and notify the list.
            if(null==recyclerView.getAdapter()){
                listAdapter = getListAdapter();
                listAdapter.setNewData(datas);
                if(null!=notDataView){
                    listAdapter.setEmptyView(notDataView);
                    listAdapter.setHeaderFooterEmpty(true,true);
                }
                recyclerView.setAdapter(listAdapter);
            }else{
                listAdapter.setNewData(datas);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh simply reloads through initData, so the load must end with hideProgress or
        // refreshComplete to stop the spinner.
        initData();
    }

    @Override
    public synchronized void showProgress() {
        // During a pull refresh the swipe layout already shows its own spinner, so the inherited
        // progress is skipped to avoid two indicators.
        if(null==swipeToLoadLayout || !swipeToLoadLayout.isRefreshing()){
            //非下拉刷新时显示进度条
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Ending progress also ends any pull refresh, so one call clears whichever indicator is
        // showing.
        super.hideProgress();
        refreshComplete();
    }

    public RecyclerView.OnScrollListener getFastScrollListener() {
        return null;
    }

    @Override
    public void refreshComplete() {
        if(null!=swipeToLoadLayout)
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        // Subclasses call this after a page has been appended to turn the load-more footer off.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
