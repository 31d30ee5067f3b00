/*
 * Lists the packages returned for the current user. initData reads the user's ID number from
 * AccountPresenter and queries getMyPackageInfo with that number plus a fixed second string. It
 * then fills the adapter with the response's FpmsPurchaseInformation list. The subscription is
 * kept in the TasksRepository and disposed in destroy(). Rows show each package's Mc and Gmrq, and
 * taps and load-more do nothing.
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
import com.dalvidex.ehealth_lib.model.sign.PackageHistory;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseListFragment;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 我的套餐列表
 * （废弃）
 */
@Deprecated
public class PackageMineFragment
        extends BaseListFragment<PackageMineFragment.PackageMineAdapter, PackageHistory.PackageInfo> {


    @Inject
    Retrofit retrofit;

    @Inject
    TasksRepository tasksRepository;

    /**
     * accountPresenter supplies the current user. fetchPackageMineData dereferences getCurUser()
     * directly, so a user must be present when the list loads.
     */
    @Inject
    AccountPresenter accountPresenter;

    public static PackageMineFragment newInstance() {
        return new PackageMineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {
        fetchPackageMineData();
    }

    private void fetchPackageMineData(){
        showProgress();

        // The ID number is the only per-user input to the query; the second QueryParam argument is
        // a fixed string.
        String idNo = accountPresenter.getCurUser().getIdNo();

        Subscription mineSub = retrofit.create(BaseApi.SignApi.class)
                .getMyPackageInfo(new PackageHistory.QueryParam(idNo, "3211110212"))
                .compose(Async.<Response<TBody<PackageHistory>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<PackageHistory>>>(this) {
                    @Override
                    public void onNext(Response<TBody<PackageHistory>> tBodyResponse) {
                        // The list is three levels down: Response, then TBody, then
                        // PackageHistory. Its FpmsPurchaseInformation list replaces the adapter
                        // data.
                        setAdapterData(tBodyResponse.getRspData().getBody().getFpmsPurchaseInformation());

                    }
                });

        // The subscription is kept in the repository so destroy() can dispose it through
        // disposeByLifecycle().
        tasksRepository.addLifeCycleTask(mineSub);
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

            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public PackageMineAdapter getListAdapter() {
        return new PackageMineAdapter(R.layout.view_item_sign_package_mine);
    }

    class PackageMineAdapter extends BaseQuickAdapter<PackageHistory.PackageInfo, BaseViewHolder>{

        PackageMineAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageHistory.PackageInfo item) {
            // The title view shows Mc, and the description view shows Gmrq as given, with no
            // formatting.
            helper.setText(R.id.item_package_title_tv, item.getMc());
            helper.setText(R.id.item_package_desc_tv, item.getGmrq());
        }
    }
}
