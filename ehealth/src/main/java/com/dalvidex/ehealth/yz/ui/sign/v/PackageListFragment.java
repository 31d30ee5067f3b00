/*
 * Loads the package list from the server, shows each PackageList as a row, and opens
 * PackageDetailActivity for a tapped row. initData calls fetchPackageListData. That method shows
 * progress, calls getTcList on a SignApi created from the injected Retrofit, and on success passes
 * the reply's body list to setAdapterData. The request's Subscription is added to tasksRepository,
 * and destroy calls disposeByLifecycle on that repository. PackageAdapter.convert applies the same
 * label, description and price rules as the header in PackageDetailActivity.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.sign.PackageList;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListFragment;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * Des: 套餐列表
 */
@Deprecated
public class PackageListFragment extends BaseListFragment<PackageListFragment.PackageAdapter, PackageList> {

    /**
     * Set by PackageListFragment_MembersInjector. fetchPackageListData uses both fields, so
     * injection must happen before initData.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;

    /**
     * Takes no arguments because the list is fetched from the server rather than handed in.
     */
    public static PackageListFragment newInstance() {
        return new PackageListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // normal_blank is used for the item decoration and as padding on all four sides of the
        // list.
        int blank = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(LinearLayoutManager.VERTICAL, blank));
        recyclerView.setPadding(blank, blank, blank, blank);
    }

    @Override
    protected void initData() {
        fetchPackageListData();
    }


    private void fetchPackageListData() {
        this.showProgress();
        // A new SignApi is created from the injected Retrofit on every fetch. The request passes
        // through Async.check(this) before subscribing.
        Subscription packageSub = retrofit.create(BaseApi.SignApi.class)
                .getTcList()
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<PackageList>>>>(this) {
                    @Override
                    public void onNext(Response<TBody<List<PackageList>>> tBodyResponse) {
                        // The body list from getRspData().getBody() replaces the adapter data in a
                        // single call.
                        setAdapterData(tBodyResponse.getRspData().getBody());
                    }
                });
        // Keeping the Subscription in the repository puts this request under the
        // disposeByLifecycle call in destroy.
        tasksRepository.addLifeCycleTask(packageSub);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the touch listener, and the PackageList at that position is
                // handed to PackageDetailActivity.start unchanged.
                PackageDetailActivity.start(getActivity(), listAdapter.getItem(position));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public PackageAdapter getListAdapter() {
        return new PackageAdapter(R.layout.view_item_sign_package_list);
    }

    @Override
    public void onLoadMore() {

    }

    //------------------------------- Adapter---------------------------------------------------------------

    /**
     * Des: Adapter
     */
    class PackageAdapter extends BaseQuickAdapter<PackageList, BaseViewHolder> {

        PackageAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageList item) {
            // Same type-to-background mapping as the detail header. An unmatched or null type
            // gives background 0 and an empty label and description.
            PackageList.PackageType type = PackageList.PackageType.checkType(item.getTcbm());
            int labelBg = 0;
            if (null != type) {
                switch (type) {
                    case 儿童保健:
                        labelBg = R.drawable.shape_left_round_green;
                        break;
                    case 健康管理:
                        labelBg = R.drawable.shape_left_round_pink;
                        break;
                    case 医护介入:
                        labelBg = R.drawable.shape_left_round_yellow;
                        break;
                    case 医护需求:
                        labelBg = R.drawable.shape_left_round_blue;
                        break;
                }
            }
            helper.setBackgroundRes(R.id.item_package_label_tv, labelBg);
            helper.setText(R.id.item_package_label_tv, null == type ? "" : type.toString());

            helper.setText(R.id.item_package_title_tv, item.getMc());

            helper.setText(R.id.item_package_desc_tv, null == type ? "" : type.getDescStr());

            // Truncating cast: "99.9" shows "99元/" followed by getDw(). Unparsable input gives -1,
            // which blanks the price.
            int price;
            try {
                price = (int) Double.parseDouble(item.getDj());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                price = -1;
            }
            helper.setText(R.id.item_package_price_tv, 0 > price ? "" : price + "元/" + item.getDw());
        }
    }
}
