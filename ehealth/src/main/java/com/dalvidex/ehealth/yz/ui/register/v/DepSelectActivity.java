/*
 * Shows the departments of one hospital in a list with an index bar and section-header decoration,
 * and passes the chosen department on to doctor selection. The hospital name and code come from
 * the launching intent. The presenter fetches departments and filters them as the search text
 * changes, calling back refreshDepView with each resulting list. The index bar gets whatever
 * layoutManager holds when bindSwipeView runs, and only getListLayoutMgt sets that field.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.hosdata.Dep;
import com.dalvidex.ehealth.lib.view.IndexBar.widget.IndexBar;
import com.dalvidex.ehealth.lib.view.suspension.SuspensionDecoration;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth.yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth.yz.ui.register.p.DepSelectPresenter;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class DepSelectActivity extends BaseListActivity<DepSelectActivity.DepSelectAdapter, Dep>
		implements RegisterContract.DepSelectView{
	EditText searchEt;
	/**
	 * Kept so the index bar can drive the same layout manager the list uses. It is assigned as a
	 * side effect of getListLayoutMgt.
	 */
	LinearLayoutManager layoutManager;

	@Inject
	DepSelectPresenter mPresenter;

	private SuspensionDecoration mDecoration;
	private IndexBar mIndexBar;
	private String hosName;
	private String hosCode;

	@Override protected int getLayoutId(){
		return R.layout.activity_dep_select;
	}

	@Override protected String getTitleTx(){
		setTitleInCenter();
		return "选择科室";
	}

	@Override protected void initInjector(){
		super.initInjector();
		DaggerRegisterComponent.builder()
				.appComponent(((EhApplication) getApplication()).getAppComponent())
				.activityModule(super.getActivityModule())
				.registerModule(new RegisterModule(this))
				.build()
				.inject(this);
	}

	@Override protected void bindView(Bundle savedInstanceState){
		super.bindView(savedInstanceState);
		searchEt = (EditText) findView(R.id.view_search_et);
		searchEt.setHint("搜索科室");
	}

	@Override protected void bindSwipeView(){
		super.bindSwipeView();
		// The decoration starts with no data. refreshDepView supplies each new list, so headers
		// are always built from the list the adapter shows.
		recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, null));
		mIndexBar = (IndexBar) findViewById(R.id.indexBar);
		mIndexBar.setNeedRealIndex(true)
				.setmLayoutManager(layoutManager);

	}

	@Override protected void onSingleClick(@NonNull View v){

	}

	@Override protected void initData(){
		// Both extras are read straight from the intent. If hospitalCode is missing, a null code
		// goes to fetchDepList and a null name goes into every IntentHosInfo built below.
		hosName = getIntent().getStringExtra("hospitalName");
		hosCode = getIntent().getStringExtra("hospitalCode");
		mPresenter.fetchDepList(hosCode);

		// Every text change goes to the presenter's filter, including the current text that
		// RxTextView emits on subscribe. The subscription is handed to the presenter so it is
		// released along with the presenter.
		Subscription searchEtSub = RxTextView.textChanges(searchEt)
				.map(CharSequence::toString)
				.subscribe(   s -> {
							mPresenter.doFilter(s);
						}
				);
		mPresenter.bindSubscription(searchEtSub);
	}

	@Override
	protected RecyclerView.OnItemTouchListener setItemListener() {
		return new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Packs hospital and department identity into the object that DocSelectActivity
				// reads back from its intent under "hosInfo".
				AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
				Dep depData = listAdapter.getItem(position);
				hosInfo.sethCode(hosCode)
						.sethName(hosName)
						.setdId(depData.getDepartmentId())
						.setdName(depData.getDepartmentName());

				DocSelectActivity.start(DepSelectActivity.this, hosInfo);
			}
		};
	}

	/**
	 * Detaching here stops presenter callbacks such as refreshDepView from reaching a destroyed
	 * screen.
	 */
	@Override public void destroy(){
		mPresenter.detachView();
	}

	@Override public RecyclerView.LayoutManager getListLayoutMgt(){
		// Assigning inside the return keeps this exact instance for the index bar in
		// bindSwipeView.
		return layoutManager = new LinearLayoutManager(this);
	}

	public class DepSelectAdapter extends BaseQuickAdapter<Dep, BaseViewHolder>{
		DepSelectAdapter(int layoutResId){
			super(layoutResId);
		}

		/**
		 * Each row shows only the department name and its speciality text.
		 */
		@Override protected void convert(BaseViewHolder helper, Dep item){
			helper.setText(R.id.item_dep_name, item.getDepartmentName());
			helper.setText(R.id.item_dep_dsp, item.getSpeciality());
		}
	}

	@Override public DepSelectAdapter getListAdapter(){
		return new DepSelectAdapter(R.layout.view_item_dep);
	}

	/**
	 * Loading more does nothing, because each refreshDepView call replaces the whole list.
	 */
	@Override public void onLoadMore(){

	}

	@Override
	public void refreshDepView(List<Dep> depList) {
		// The index bar, the adapter and the decoration all receive the same list, so index
		// entries, rows and section headers are built from identical data.
		mIndexBar.setmSourceDatas(depList).invalidate();
		setAdapterData(depList);
		mDecoration.setmDatas(depList);
	}
}
