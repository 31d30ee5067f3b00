/*
 * Loads the package list from the sign API when the fragment initialises and shows each package as
 * a card; tapping a card opens PackageDetailActivity with that item. fetchPackageListData() shows
 * progress, subscribes to getTcList() through Async.check, and hands the response body to the
 * adapter. Its Subscription is registered with the TasksRepository so destroy() can dispose it.
 * PackageAdapter draws the label, title, description and price the same way PackageDetailActivity
 * draws its header.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.sign.PackageList;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListFragment;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 可用套餐列表
 * （废弃）
 */
@Deprecated
public class PackageListFragment
        extends BaseListFragment<PackageListFragment.PackageAdapter, PackageList> {

    /**
     * fetchPackageListData dereferences both retrofit and tasksRepository, so
     * PackageListFragment_MembersInjector must fill them before initData runs.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    TasksRepository tasksRepository;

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

        // normal_blank pixels feed the item decoration and also pad all four sides, whereas the
        // detail screen pads only top and bottom.
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);

        recyclerView.addItemDecoration(new ItemDecorationV1(1, padding));
        recyclerView.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void initData() {
        fetchPackageListData();

    }

    private void fetchPackageListData(){

        showProgress();

        Subscription packageSub = retrofit.create(BaseApi.SignApi.class)
                .getTcList()
                .compose(Async.<Response<TBody<List<PackageList>>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<PackageList>>>>(this) {
                    @Override
                    public void onNext(Response<TBody<List<PackageList>>> tBodyResponse) {
                        // The list sits under Response, then TBody, and is passed whole to
                        // setAdapterData. onLoadMore does nothing, so this single load is all the
                        // data shown.
                        setAdapterData(tBodyResponse.getRspData().getBody());
                    }
                });

        // Registering the subscription lets destroy() dispose it through disposeByLifecycle().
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
                // position indexes the adapter's current data, so the package sent to the detail
                // screen is the tapped card's item. getActivity() returns null once the fragment
                // is detached.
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

    class PackageAdapter extends BaseQuickAdapter<PackageList, BaseViewHolder>{
        PackageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageList item) {
            // This uses the same type-to-colour mapping as PackageDetailActivity. An unknown Tcbm
            // gives null, background resource 0, and an empty label and description.
            PackageList.PackageType type = PackageList.PackageType.checkType(item.getTcbm());
            int labelBgRes = 0;
            if(type != null){
                switch (type){
                    case 健康管理:
                        labelBgRes = R.drawable.shape_left_round_pink;
                        break;
                    case 儿童保健:
                        labelBgRes = R.drawable.shape_left_round_green;
                        break;
                    case 医护介入:
                        labelBgRes = R.drawable.shape_left_round_yellow;
                        break;
                    case 医护需求:
                        labelBgRes = R.drawable.shape_left_round_blue;
                        break;
                }
            }
            helper.setBackgroundRes(R.id.item_package_label_tv, labelBgRes);
            helper.setText(R.id.item_package_label_tv, type == null ? "" : type.toString());

            helper.setText(R.id.item_package_title_tv, item.getMc());

            helper.setText(R.id.item_package_desc_tv, type == null ? "" : type.getDescStr());

            // The cast truncates toward zero: Dj "99.9" shows as 99元/ plus Dw. A Dj that fails to
            // parse keeps -1, and the price view is left blank.
            int price = -1;
            try{
                price = (int)Double.parseDouble(item.getDj());
            } catch (NumberFormatException e){
                e.printStackTrace();
            }

            helper.setText(R.id.item_package_price_tv, price < 0 ? "" : (price + "元" + "/" + item.getDw()));
        }
    }

}
