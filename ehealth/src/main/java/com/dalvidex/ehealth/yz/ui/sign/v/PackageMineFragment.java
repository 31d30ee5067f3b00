/*
 * Fetches the current user's package purchases and shows them as PackageHistory.PackageInfo rows.
 * initData calls fetchPackageMineData. That method takes the id number of the user returned by
 * accountPresenter and builds a PackageHistory.QueryParam with it and a fixed code. It sends the
 * query through getMyPackageInfo and passes getFpmsPurchaseInformation() from the reply to
 * setAdapterData. As in PackageListFragment, the Subscription is added to tasksRepository, and
 * destroy calls disposeByLifecycle.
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
import com.dalvidex.ehealth.lib.model.sign.PackageHistory;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseListFragment;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * Des: 我的套餐
 */
@Deprecated
public class PackageMineFragment extends BaseListFragment<PackageMineFragment.PackageMineAdapter, PackageHistory.PackageInfo> {

    /**
     * All three fields are set by PackageMineFragment_MembersInjector and must be present before
     * initData runs.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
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

    private void fetchPackageMineData() {
        this.showProgress();
        // getCurUser() is dereferenced directly, so a current user must exist when the data is
        // loaded.
        String userId = accountPresenter.getCurUser().getIdNo();
        // The second QueryParam argument is a fixed code sent unchanged with every request; only
        // the user id varies.
        Subscription mineSub = retrofit.create(BaseApi.SignApi.class)
                .getMyPackageInfo(new PackageHistory.QueryParam(userId, "3211110212"))
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<PackageHistory>>>(this) {
                    @Override
                    public void onNext(Response<TBody<PackageHistory>> tBodyResponse) {
                        // The rows come from three nested getters on the reply, and the list is
                        // passed to setAdapterData as it is.
                        setAdapterData(tBodyResponse.getRspData().getBody().getFpmsPurchaseInformation());
                    }
                });
        // Registering the Subscription lets the disposeByLifecycle call in destroy cover this
        // request.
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
        // Rows are inflated from view_item_sign_package_mine.
        return new PackageMineAdapter(R.layout.view_item_sign_package_mine);
    }

    /**
     * Des: Adapter
     */
    class PackageMineAdapter extends BaseQuickAdapter<PackageHistory.PackageInfo, BaseViewHolder> {

        PackageMineAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageHistory.PackageInfo item) {

        }
    }

}
