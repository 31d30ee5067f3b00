/*
 * Shows the result of the smart guide: it takes a Disease passed in the launch Intent, shows its
 * department name, then asks the hospital-info API for departments matching the current area code
 * and the disease's Baidu department id. Returned entries are listed as hospital and department
 * pairs, and tapping one opens DocSelectActivity with that hospital and department. The retrofit,
 * preference helper and task repository come from the guide component built in initInjector. The
 * request's subscription is registered with the task repository, and destroy disposes it.
 */
package com.dalvidex.ehealth.yz.ui.guide.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.disease.BaiduDep;
import com.dalvidex.ehealth.lib.model.disease.Disease;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.guide.di.DaggerGuideComponent;
import com.dalvidex.ehealth.yz.ui.register.v.DocSelectActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 智能导诊 -> 导诊结果
 * {@link DocSelectActivity}
 */
public class SmartGuideResultActivity extends BaseListActivity<SmartGuideResultActivity.GuideResultAdapter, BaiduDep> {

    /**
     * Null until initInjector runs the guide component's inject; every use below depends on that.
     */
    @Inject
    TasksRepository         tasksRepository;
    @Inject
    Retrofit                retrofit;
    @Inject
    SpHelper                spHelper;

    /**
     * Set once in initData; fetchBaiduDepData reads its Baidu department id for the query.
     */
    private Disease         disease;

    private TextView        depTv;

    /**
     * 开始启动页面
     *
     * @param act
     */
    public static void start (Activity act, Disease disease) {
        Intent intent = new Intent(act, SmartGuideResultActivity.class);
        // The key must match the one read in initData, and the Disease must be Serializable
        // because it is read back with getSerializableExtra.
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

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick (BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list last passed to setAdapterData, so the row and the
                // data stay in step.
                BaiduDep baiduDep = listAdapter.getItem(position);
                AppConstant.IntentHosInfo     hosInfo = new AppConstant.IntentHosInfo();
                // Copies hospital code and name plus department id and name into the object
                // DocSelectActivity expects; the chained calls depend on each setter returning the
                // same object.
                hosInfo.sethCode(baiduDep.getHospitalCode())
                        .sethName(baiduDep.getHospitalName())
                        .setdId(baiduDep.getDepartmentId())
                        .setdName(baiduDep.getDepartmentName());
                DocSelectActivity.start(SmartGuideResultActivity.this,hosInfo);
            }
        };
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        // depTv has to be found here, because initData writes to it.
        depTv = findView(R.id.smart_guide_recommend_dep_tv);

    }

    @Override
    protected void initData() {
        // Expects the activity to have been opened through start(), so the extra is present; a
        // missing extra leaves disease null for the next line.
        disease = (Disease) getIntent().getSerializableExtra("disease_data_bean");
        depTv.setText(disease.getDepartmentName());
        fetchBaiduDepData();
    }

    private void fetchBaiduDepData () {
        // The progress indicator is shown before the request is built and subscribed.
        showProgress();
        // Query arguments are the saved current area code, an empty second argument and the Baidu
        // department id of the chosen disease.
        Subscription pSub = retrofit.create(BaseApi.HosInfoApi.class)
                .searchDeptmentBaidu(new BaiduDep.QueryParam(
                        spHelper.getCurAreaCode(),
                        "",
                        disease.getBaiduDepartmentId()))
                .compose(Async.<TBody<List<BaiduDep>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<BaiduDep>>>>(this) {
                    @Override
                    public void onNext(Response<TBody<List<BaiduDep>>> tBodyResponse) {
                        // Only a response code of 1 puts the returned body into the list; any
                        // other code shows the server's message and leaves the list as it was.
                        if (tBodyResponse.getRspCode() == 1) {
                            setAdapterData(tBodyResponse.getRspData().getBody());
                        } else {
                            showMsg(tBodyResponse.getRspMsg());
                        }
                    }
                });

        tasksRepository.addLifeCycleTask(pSub);                     //添加订阅事件自动管理生命周期

    }

    @Override
    protected void initInjector() {
        // Runs the base injection first, then builds the guide component from the application's
        // AppComponent and this activity's module, and injects this activity.
        super.initInjector();
        DaggerGuideComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build().inject(this);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public GuideResultAdapter getListAdapter() {
        // Every row uses the same item layout, which convert fills with hospital and department
        // names.
        return new GuideResultAdapter(R.layout.view_item_smart_guide_result);
    }

    /**
     * Left empty: the list is loaded by a single request and no further pages are requested.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * No views on this screen are handled through the single-click path.
     */
    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {
        // Disposes the tasks added with addLifeCycleTask, including the hospital query if it is
        // still pending.
        tasksRepository.disposeByLifecycle();
    }

    /**
     * A non-static inner class, so each adapter holds a reference to its activity.
     */
    class GuideResultAdapter extends BaseQuickAdapter<BaiduDep, BaseViewHolder> {

        GuideResultAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaiduDep item) {
            helper.setText(R.id.smart_guide_hos_tv,item.getHospitalName());
            helper.setText(R.id.smart_guide_dep_tv,item.getDepartmentName());
        }
    }
}
