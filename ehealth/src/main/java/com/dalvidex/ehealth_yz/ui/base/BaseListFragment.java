/*
 * Gives list-screen fragments the same setup as the list activity. bindView keeps the saved state,
 * locates the RecyclerView and optional SwipeToLoadLayout by fixed ids, and wires layout manager,
 * touch and scroll listeners. setAdapterData creates the adapter lazily on the first data push and
 * afterwards swaps data into that same adapter. Pull-to-refresh reruns initData. hideProgress also
 * ends a pull refresh, while showProgress is suppressed during one.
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
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.pulltorefresh.IRefreshUIView;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

public abstract class BaseListFragment<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K>
        extends BaseFragment
        implements IRefreshUIView<T, K> {

    protected RecyclerView recyclerView;
    /**
     * Null when the fragment layout has no swipe view; only showProgress and refreshComplete check
     * for this.
     */
    SwipeToLoadLayout swipeToLoadLayout;
    private View notDataView;
    /**
     * Public, unlike the activity's, so outside code can reach the adapter once the first data
     * push has created it.
     */
    public T listAdapter;
    /**
     * Holds the savedInstanceState passed to bindView; nothing in this class reads it.
     */
    private Bundle bundle;

    protected abstract RecyclerView.OnItemTouchListener setItemListener();

    @Override
    protected void bindView(Bundle savedInstanceState) {
        bundle = savedInstanceState;
        bindSwipeView();
    }

    protected void bindSwipeView() {
        swipeToLoadLayout = (SwipeToLoadLayout) findView(R.id.swipe_to_load_layout);
        recyclerView = (RecyclerView) findView(R.id.swipe_target);
        if (null != recyclerView) {
            recyclerView.setLayoutManager(getListLayoutMgt());
            //设置固定高度
            recyclerView.setHasFixedSize(true);
            // The subclass's item touch listener is requested once per bind.
            recyclerView.addOnItemTouchListener(setItemListener());
            //快速滚动
            if (null != getFastScrollListener())
                recyclerView.addOnScrollListener(getFastScrollListener());
            // Uses the host activity's inflater, so the fragment must be attached when bindView
            // runs; the view is inflated with the list's parent for layout params but not
            // attached.
            notDataView = getActivity().getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recyclerView.getParent(), false);
        }
        if (null != swipeToLoadLayout) {
            View headerView = findView(R.id.swipe_refresh_header);
            View footerView = findView(R.id.swipe_load_more_footer);
            // Pull-to-refresh and load-more are each enabled only if their header or footer view
            // exists in the layout.
            if (null != headerView) enablePullRefresh();
            if (null != footerView) enableLoadMore();
        }
    }

    /**
     * 设置下拉刷新监听
     */
    protected void enablePullRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 设置尾页加载监听
     */
    protected void enableLoadMore() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down, for example after a fling to
        // the last row, loading-more is set and the load-more listener fires.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void setAdapterData(List<K> datas) {
        if (null != recyclerView) {
            // Only the first call builds the adapter and empty view; later calls reuse listAdapter
            // with new data.
            if (null == recyclerView.getAdapter()) {
                listAdapter = getListAdapter();
                listAdapter.setNewData(datas);
                if (null != notDataView) {
                    listAdapter.setEmptyView(notDataView);
                    listAdapter.setHeaderFooterEmpty(true, true);
                }
                recyclerView.setAdapter(listAdapter);
            } else {
                listAdapter.setNewData(datas);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public synchronized void showProgress() {
        // The swipe layout's own spinner stands in for the progress display during a pull refresh.
        if (null == swipeToLoadLayout || !swipeToLoadLayout.isRefreshing()) {
            //非下拉刷新时显示进度条
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshComplete();
    }

    /**
     * Returns the library's FastScrollListener type, narrower than the activity's hook; null means
     * no extra listener.
     */
    public FastScrollListener getFastScrollListener() {
        return null;
    }

    @Override
    public void refreshComplete() {
        if (null != swipeToLoadLayout)
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        // Called by subclasses once more rows have loaded to hide the footer.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
