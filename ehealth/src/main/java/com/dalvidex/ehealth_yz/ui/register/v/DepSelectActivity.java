/*
 * Shows one hospital's departments in a list with an index bar and suspended section headers,
 * filters the list as the user types, and opens doctor selection for a tapped department. initData
 * reads the hospital code and name from the intent and asks DepSelectPresenter for departments,
 * and also for filtered results on each search change. The presenter answers through
 * refreshDepView, which hands one list to the index bar, the adapter and the decoration. A row tap
 * packs hospital and department into an IntentHosInfo for DocSelectActivity.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.view.IndexBar.widget.IndexBar;
import com.dalvidex.ehealth_lib.view.suspension.SuspensionDecoration;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_yz.ui.register.p.DepSelectPresenter;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class DepSelectActivity extends BaseListActivity<DepSelectActivity.DepSelectAdapter, Dep> implements RegisterContract.DepSelectView {

    /**
     * Set by DaggerRegisterComponent in initInjector. initData, the search subscription and
     * destroy all use it, so injection has to happen before them.
     */
    @Inject
    DepSelectPresenter mPresenter;
    private SuspensionDecoration mDecoration;
    private IndexBar mIndexBar;
    /**
     * Assigned only inside getListLayoutMgt and then handed to the IndexBar in bindSwipeView, so
     * the bar and the list share one layout manager.
     */
    LinearLayoutManager layoutManager;

    EditText searchEt;

    /**
     * Both values come from the launching intent in initData. They are copied into every
     * IntentHosInfo built when a row is tapped.
     */
    private String hosCode, hosName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dep_select;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "选择科室";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the register component from the application's AppComponent, the base class's
        // activity module and a RegisterModule holding this activity, then injects mPresenter.
        DaggerRegisterComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        searchEt = (EditText) findView(R.id.view_search_et);
        searchEt.setHint("搜索科室、常见病");
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // The decoration starts with null data. The real department list reaches it later through
        // setmDatas in refreshDepView.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, null));

        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // Needs getListLayoutMgt to have run first, because layoutManager is assigned only there.
        mIndexBar.setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
    }

    @Override
    protected void initData() {
        hosName = getIntent().getStringExtra("hospitalName");
        // hosCode is stored inline as the fetch argument, so it is already set when a row tap
        // reads it.
        mPresenter.fetchDepList(hosCode = getIntent().getStringExtra("hospitalCode"));
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so doFilter
        // runs once right away and then again on every edit.
        Subscription searchEtSub = RxTextView.textChanges(searchEt)
                .map(charSequence -> charSequence.toString())
                .subscribe(s -> mPresenter.doFilter(s));
        // The subscription is handed to the presenter through bindSubscription instead of being
        // kept in this activity.
        mPresenter.bindSubscription(searchEtSub);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
                // The item is looked up by the tapped adapter position. Its department id and name
                // travel together with the stored hospital code and name.
                Dep depData = listAdapter.getItem(position);
                hosInfo
                        .sethCode(hosCode)
                        .sethName(hosName)
                        .setdId(depData.getDepartmentId())
                        .setdName(depData.getDepartmentName());
                DocSelectActivity.start(DepSelectActivity.this, hosInfo);
            }
        };
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return layoutManager = new LinearLayoutManager(this);
    }

    @Override
    public DepSelectAdapter getListAdapter() {
        return new DepSelectAdapter(R.layout.view_item_dep);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void refreshDepView(List<Dep> depList) {
        // The same list goes to the index bar, the adapter and the decoration, so index entries
        // and section headers line up with the rows shown. That holds for filtered lists too.
        mIndexBar.setmSourceDatas(depList)//设置数据
                .invalidate();

        super.setAdapterData(depList);
        mDecoration.setmDatas(depList);
    }

    public class DepSelectAdapter extends BaseQuickAdapter<Dep, BaseViewHolder> {

        DepSelectAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dep item) {
            // Each row shows the department name and its speciality text.
            helper.setText(R.id.item_dep_name, item.getDepartmentName());
            helper.setText(R.id.item_dep_dsp, item.getSpeciality());
        }
    }
}
