/*
 * Lists one type of report for the current user and opens a detail page on tap. The type is set by
 * newInstance and read back from the arguments in onCreate. initData uses it to choose one of
 * three ReportApi queries, built from the current user's id number, session id and name.
 * fetchReportData subscribes, sends the body list to the adapter or clears it, and registers the
 * subscription with the TasksRepository so that destroy can dispose of it. A ReportComponent must
 * fill the injected fields before initData runs.
 */
package com.dalvidex.ehealth_yz.ui.report.v;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_lib.model.report.helper.Helper;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.LogUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseListFragment;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.web.v.ReportDetailActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

/**
 * 我的报告单-各类报告单fragment
 */

public class MyReportFragment extends BaseListFragment<MyReportFragment.ReportAdapter, Helper> {
    /**
     * Filled by MyReportFragment_MembersInjector. All four fields stay null until the activity's
     * component injects this fragment.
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
     * Set by newInstance, which also keeps it in the arguments for a fragment the system recreates.
     */
    Report.ReportType reportType;

    private static final String ARG_REPORT_TYPE = "reportType";

    public Report.ReportType getReportType() {
        return reportType;
    }

    public MyReportFragment() {
    }

    /**
     * Setting the field directly lets getReportType work before onCreate. The activity relies on
     * this, reading the type for tab titles right after creating the fragment.
     */
    public static MyReportFragment newInstance(Report.ReportType reportType) {
        MyReportFragment fragment = new MyReportFragment();
        fragment.reportType = reportType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_REPORT_TYPE, reportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance. Reading them here restores the type on a fragment
        // rebuilt through the no-argument constructor, whose field would otherwise be null.
        reportType = (Report.ReportType) getArguments().getSerializable(ARG_REPORT_TYPE);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list. The first detailUrl argument
                // is true only for 检查 reports.
                String url = listAdapter.getData().get(position)
                        .detailUrl(reportType == Report.ReportType.检查,
                                source.getSource(), accountPresenter.getCurUser().getSessionId());
                // the url carries the session id, so it is not logged
                LogUtil.logv("open report detail");
                BaseWebActivity.start(getActivity(), ReportDetailActivity.class, url, "报告详情");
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
        // Read from the presenter's current user each time initData runs.
        String user = accountPresenter.getCurUser().getIdNo();
        String key = accountPresenter.getCurUser().getSessionId();
        String patientName = accountPresenter.getCurUser().getName();

        // Sent empty in all three queries.
        String hospital = "";

        Observable<? extends Response<TBody<List<Helper>>>> request = null;
        // Each branch builds a ReportApi from the injected Retrofit with a type-specific query.
        // The 检查 query leaves its first field empty and omits the name. The 体检 query also carries
        // the patient name.
        switch (reportType) {
            case 检验:
                request = retrofit.create(BaseApi.ReportApi.class).
                        searchHistoryReport(new Report.QueryParam_JY(user,
                                key, hospital, "", "", "", ""));
                break;
            case 检查:
                request = retrofit.create(BaseApi.ReportApi.class).
                        searchPacsReport(new Report.QueryParam_JC("", key, hospital));
                break;
            case 体检:
                request = retrofit.create(BaseApi.ReportApi.class).
                        searchPhysicalExam(new Report.QueryParam_TJ(user,
                                key, hospital, "", patientName, "0"));
                break;
        }

        // If reportType matched none of the cases, request stays null and nothing is fetched.
        if (request != null) {
            fetchReportData(request);
        }
    }

    /**
     * Generic over the response type, so the three different query observables share one
     * subscriber.
     */
    private <T extends Response<TBody<List<Helper>>>> void fetchReportData(Observable<T> request) {
        Subscription reportSub = request
                .compose(Async.<T>check(MyReportFragment.this))
                .subscribe(new AsyncSubscriber<T>(MyReportFragment.this) {
                    @Override
                    public void onNext(T data) {
                        // A code of 1 passes the body's list to the adapter. Any other code clears
                        // the list and shows the response message; for example, a code of 0
                        // empties the page and shows the server's text.
                        if (data.getRspCode() == 1) {
                            setAdapterData(data.getRspData().getBody());
                        } else {
                            setAdapterData(null);
                            showMsg(data.getRspMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base error handling runs first. Then null goes to the adapter,
                        // exactly as for a response code other than 1.
                        super.onError(throwable);
                        setAdapterData(null);
                    }
                });
        // Registered so that destroy can release it through disposeByLifecycle. The repository is
        // the one cached instance shared by every fragment this activity's component injected.
        tasksRepository.addLifeCycleTask(reportSub);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public ReportAdapter getListAdapter() {
        return new ReportAdapter(R.layout.view_item_report);
    }

    class ReportAdapter extends BaseQuickAdapter<Helper, BaseViewHolder> {

        ReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Helper item) {
            helper.setText(R.id.item_report_time_tv, item.showDate());
            helper.setText(R.id.item_report_name_tv, item.showHosName());
            helper.setText(R.id.item_report_patient_tv, item.getPatientName());
            helper.setText(R.id.item_report_title_tv, item.showProject());
        }
    }
}
