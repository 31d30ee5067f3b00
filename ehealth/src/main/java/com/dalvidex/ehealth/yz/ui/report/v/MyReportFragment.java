/*
 * Lists one type of report in a RecyclerView: the type is fixed by newInstance, the injected
 * fields are set by the activity's component, and ReportAdapter binds rows from Helper items.
 * fetchReportData subscribes to a request, fills the list on a success code or resets it and shows
 * the message otherwise, and registers the subscription with the injected TasksRepository so
 * destroy disposes it. initData passes null to setAdapterData without issuing a request.
 */
package com.dalvidex.ehealth.yz.ui.report.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.report.Report;
import com.dalvidex.ehealth.lib.model.report.helper.Helper;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseListFragment;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class MyReportFragment extends BaseListFragment<MyReportFragment.ReportAdapter, Helper> {

    /**
     * These four fields are package-private so MyReportFragment_MembersInjector in the same
     * package can assign them; they stay null until injection runs.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    HspsDataSource source;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * Set only by newInstance; the activity reads it for the tab titles.
     */
    Report.ReportType reportType;

    public Report.ReportType getReportType() {
        return reportType;
    }

    /**
     * Stores the type directly on the new instance rather than in an arguments Bundle.
     */
    public static MyReportFragment newInstance(Report.ReportType reportType) {
        MyReportFragment reportFragment = new MyReportFragment();
        reportFragment.reportType = reportType;
        return reportFragment;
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
    protected int getLayoutId() {
        return R.layout.frag_my_report;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {
        setAdapterData(null);
    }

    /**
     * Generic over any response whose data body is a List of Helper, so different request
     * observables share this path; compose applies Async.check bound to this fragment before
     * subscribing.
     */
    private <T extends Response<TBody<List<Helper>>>> void fetchReportData(Observable<T> reqOb){
        Subscription reportSub = reqOb.compose(Async.<T>check(this))
                .subscribe(new AsyncSubscriber<T>(this) {
                    @Override
                    public void onNext(T t) {
                        // A response code of 1 counts as success and its body becomes the list;
                        // any other code resets the list with null and shows the response message.
                        if(t.getRspCode() == 1){
                            setAdapterData(t.getRspData().getBody());
                        }else{
                            setAdapterData(null);
                            showMsg(t.getRspMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handling runs first, then the list data is reset with null, as
                        // for a failed code.
                        super.onError(throwable);
                        setAdapterData(null);
                    }
                });

        // Registering ties the subscription to the lifecycle tasks, so disposeByLifecycle in
        // destroy releases it; tasksRepository must already be injected.
        tasksRepository.addLifeCycleTask(reportSub);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public ReportAdapter getListAdapter() {
        return new ReportAdapter(R.layout.view_item_report);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A non-static inner class, so each adapter holds a reference to its fragment.
     */
    class ReportAdapter extends BaseQuickAdapter<Helper,BaseViewHolder> {

        ReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Helper item) {
            // Each row shows time, hospital name, patient and title from these four Helper
            // getters.
            helper.setText(R.id.item_report_time_tv,item.showDate());
            helper.setText(R.id.item_report_name_tv,item.showHosName());
            helper.setText(R.id.item_report_patient_tv,item.getPatientName());
            helper.setText(R.id.item_report_title_tv,item.showProject());
        }
    }

}
