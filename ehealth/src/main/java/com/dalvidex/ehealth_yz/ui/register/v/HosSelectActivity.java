/*
 * Shows a searchable list of hospitals for the current area. A tap either returns the hospital to
 * a caller that started this screen for a result, or opens department selection. initInjector
 * injects the presenter, URL config and SpHelper, then feeds every search-box change into the
 * presenter's filter; the presenter's list results arrive through refreshHosView. The toolbar
 * switch items ask the presenter for city data, and picking a city in showCityListDialog stores
 * the area, retitles the menu and reloads the list. searchEt must already be bound when
 * initInjector subscribes to it.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_yz.ui.register.p.HosSelectPresenter;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class HosSelectActivity extends BaseListActivity<HosSelectActivity.HosSelectAdapter, Hos>
    implements RegisterContract.HosSelectView{
    /**
     * Handles loading, filtering, refresh and city fetching. The adapter also asks it which labels
     * to show on each row.
     */
    @Inject
    protected HosSelectPresenter mPresenter;
    @Inject
    protected WebUrlsCfg webUrlsCfg;
    /**
     * Package-private so the injector can assign it. It holds the current area code and name.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Read only in convert: the five function labels are set only while this is null or empty.
     */
    protected String areaCodeZJ;//是否为浙江省

    EditText searchEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hos_select;
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.switch_loc;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both switch items start a city fetch. The event still goes on to super, so base menu
        // handling runs too.
        switch (item.getItemId()){
            case R.id.switch_tv:
            case R.id.switch_btn:
                mPresenter.fetchCityData();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getTitleTx() {
        // Centers the title as a side effect of supplying its text.
        setTitleInCenter();
        return "选择医院";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Injection has to finish before the subscription below, because the lambda and
        // bindSubscription both use mPresenter.
        DaggerRegisterComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);

        // RxTextView emits the current text on subscribe and then every change, so doFilter runs
        // once right away.
        Subscription searchEtSub = RxTextView.textChanges(searchEt)
                .map(s -> s.toString())
                .subscribe(s -> mPresenter.doFilter(s));
        // The presenter keeps the subscription; this activity holds no reference to it.
        mPresenter.bindSubscription(searchEtSub);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        searchEt = findView(R.id.view_search_et);
    }

    @Override
    protected void onSingleClick(@NonNull View view) {

    }

    @Override
    protected void bindMenuView(Menu menu) {
        super.bindMenuView(menu);

        // Skipped when the toolbar or spHelper is not yet set, and the menu title then keeps its
        // inflated text.
        if(null!= mToolbar&&null != spHelper){
            mToolbar.getMenu().findItem(R.id.switch_tv).setTitle(spHelper.getCurAreaName());
        }
    }

    @Override
    protected void initData() {
        // Also rerun by updateCity after the area changes.
        mPresenter.loadHosList();
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Started for a result, the tapped hospital goes back as "hosInfo" and the list
                // closes.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putExtra(AppConstant.IntentHosInfo.hosInfo, new AppConstant.IntentHosInfo()
                            .sethCode(listAdapter.getItem(position).getHospitalCode()).sethName(listAdapter.getItem(position).getHospitalName())));
                    finish();
                    return;
                }
                // Otherwise the hospital's code and name are passed as plain string extras to
                // department selection.
                Intent intent = new Intent(HosSelectActivity.this,DepSelectActivity.class);
                intent.putExtra("hospitalCode",listAdapter.getData().get(position).getHospitalCode());
                intent.putExtra("hospitalName",listAdapter.getData().get(position).getHospitalName());
                startActivity(intent);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public HosSelectAdapter getListAdapter() {
        // A new adapter on each call, using view_item_hos for every row.
        return new HosSelectAdapter(R.layout.view_item_hos);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showCityListDialog(List<City> cityList) {
        // The tapped position indexes cityList directly, so the dialog rows must stay in cityList
        // order.
        ListDialog cityDialog = ListDialog.newInstance(cityList);
        // The footer row only closes the dialog and keeps the current area.
        View cancelView = getDialogFooterView("取消",view -> cityDialog.dismiss());
        cityDialog.addFooterView(cancelView)
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        City selectCity = cityList.get(position);
                        updateCity(selectCity);
                        cityDialog.dismiss();
                    }
                })
                .show(this);
    }

    /**
     * The area is stored before initData, so the reload runs after the new area is saved.
     */
    private void updateCity(City city){
        mToolbar.getMenu().findItem(R.id.switch_tv).setTitle(city.toString());
        spHelper.setCurArea(city.getAreaCode(),city.getAreaName());
        initData();
    }


    private View getDialogFooterView(String tx, View.OnClickListener clickListener){
        // Inflated with no parent and not attached, so the dialog can add it as its footer.
        View view = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        ((TextView)view.findViewById(R.id.view_item_tx)).setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void refreshHosView(List<Hos> hosList) {
        // Replaces the adapter's data with the given list.
        super.setAdapterData(hosList);
    }

    @Override
    public void onRefresh() {
        //刷新时清空搜索条件
        searchEt.setText("");
        // Clearing the text above already fires doFilter("") through the subscription before the
        // presenter refreshes the hospital data.
        doRefresh();
    }

    /**
     * Protected so a subclass can change what a refresh does without losing the search reset.
     */
    protected void doRefresh(){
        mPresenter.updateHosInfo();
    }

    /**
     * An inner class, not static, so convert can read the activity's areaCodeZJ and mPresenter.
     */
    public class HosSelectAdapter extends BaseQuickAdapter<Hos, BaseViewHolder> {
        /**
         * @param layoutResId The layout resource id of each item.
         */
        HosSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Hos item) {
            helper.setText(R.id.item_hos_name_tv,item.getHospitalName());
            //非浙江 医院特殊功能提示
            if(TextUtils.isEmpty(areaCodeZJ)){
                // Each of the five label views below follows one key of the presenter's map for
                // this hospital.
                Map<String, Boolean> funcShowMap = mPresenter.funcShowMap(item);
                helper.setVisible(R.id.item_hos_label_tv1,funcShowMap.get("0001"));
                helper.setVisible(R.id.item_hos_label_tv2,funcShowMap.get("0003"));
                helper.setVisible(R.id.item_hos_label_tv3,funcShowMap.get("2021"));
                helper.setVisible(R.id.item_hos_label_tv4,funcShowMap.get("2008"));
                helper.setVisible(R.id.item_hos_label_tv5,funcShowMap.get("0004"));
            }
        }
    }
}
