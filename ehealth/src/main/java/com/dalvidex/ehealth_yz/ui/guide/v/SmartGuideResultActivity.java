/*
 * Shows hospital departments for one disease and leads on to doctor selection. start passes the
 * Disease as an intent extra. bindView finds the department label before initData reads the
 * Disease, shows its department name and starts the request. The request sends the current area
 * code and the disease's department id through the HosInfoApi interface built from retrofit. Rows
 * from a response with code 1 go into the list, and any other code shows the response message. The
 * subscription is kept in tasksRepository so that destroy can dispose it.
 */
package com.dalvidex.ehealth_yz.ui.guide.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.disease.BaiduDep;
import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.guide.di.DaggerGuideComponent;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 导诊结果
 */

public class SmartGuideResultActivity extends BaseListActivity<SmartGuideResultActivity.GuideResultAdapter, BaiduDep> {

    /**
     * Set in initData from the extra that start writes; initData dereferences it at once.
     */
    private Disease disease;
    /**
     * Bound in bindView, which must run before initData writes to it.
     */
    private TextView depTv;

    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    SpHelper spHelper;

    /**
     * The extra is read back with getSerializableExtra and cast to Disease.
     */
    public static void start(Activity act, Disease disease) {
        Intent intent = new Intent(act, SmartGuideResultActivity.class);
        intent.putExtra("disease_data_bean", disease);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_guide_result;
    }

    @Override
    protected String getTitleTx() {
        return "导诊结果";
    }

    /**
     * A row tap copies hospital code and name and department id and name into an IntentHosInfo
     * through chained setters, then opens DocSelectActivity with it.
     */
    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaiduDep baiduDep = listAdapter.getItem(position);
                AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
                hosInfo.sethCode(baiduDep.getHospitalCode())
                        .sethName(baiduDep.getHospitalName())
                        .setdId(baiduDep.getDepartmentId())
                        .setdName(baiduDep.getDepartmentName());
                DocSelectActivity.start(SmartGuideResultActivity.this, hosInfo);
            }
        };
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);
        depTv = ((TextView) findView(R.id.smart_guide_recommend_dep_tv));
    }

    @Override
    protected void initData() {
        disease = (Disease) getIntent().getSerializableExtra("disease_data_bean");
        depTv.setText(disease.getDepartmentName());

        // The fetch needs disease, so it runs only after disease is read.
        fetchBaiduDepData();
    }

    /**
     * Only onNext is overridden, so other outcomes are left to AsyncSubscriber.
     */
    private void fetchBaiduDepData() {
        showProgress();
        Subscription pSub = retrofit.create(BaseApi.HosInfoApi.class)
                .searchDeptmentBaidu(new BaiduDep.QueryParam(spHelper.getCurAreaCode(), "", disease.getBaiduDepartmentId()))
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<BaiduDep>>>>(this) {
                    @Override
                    public void onNext(Response<TBody<List<BaiduDep>>> tBodyResponse) {
                        // Code 1 fills the list with the response body; any other code shows the
                        // server's message and leaves the list as it was.
                        if (tBodyResponse.getRspCode() == 1) {
                            SmartGuideResultActivity.this.setAdapterData(tBodyResponse.getRspData().getBody());
                        } else {
                            SmartGuideResultActivity.this.showMsg(tBodyResponse.getRspMsg());
                        }
                    }
                });
        // Registering the subscription lets destroy dispose it together with any other lifecycle
        // task.
        tasksRepository.addLifeCycleTask(pSub);
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerGuideComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public GuideResultAdapter getListAdapter() {
        return new GuideResultAdapter(R.layout.view_item_smart_guide_result);
    }

    /**
     * Shows hospital and department names per row; it registers no child click ids, so row taps
     * reach onSimpleItemClick.
     */
    class GuideResultAdapter extends BaseQuickAdapter<BaiduDep, BaseViewHolder> {

        GuideResultAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaiduDep item) {
            helper.setText(R.id.smart_guide_hos_tv, item.getHospitalName());
            helper.setText(R.id.smart_guide_dep_tv, item.getDepartmentName());
        }
    }
}
