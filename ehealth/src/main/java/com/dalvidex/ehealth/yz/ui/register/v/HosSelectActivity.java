/*
 * Shows a searchable list of hospitals for the current area, lets the user switch area from a
 * toolbar menu, and opens the department screen for a tapped hospital. The presenter loads,
 * filters and refreshes the list and sends results back through refreshHosView, while the search
 * box passes every text change to the presenter's filter. Switching area runs through the
 * presenter's city fetch, the city dialog, SpHelper, and then a fresh load via initData. The
 * injected presenter, SpHelper and the bound search box are shared by these paths, so injection
 * and view binding must be done before any of them runs.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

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

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.model.hosdata.City;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth.yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 *
 *  医院列表Activity
 *
 */
public class HosSelectActivity extends BaseListActivity<HosSelectActivity.HosSelectAdapter, Hos>
        implements RegisterContract.HosSelectView {

    /**
     * Bound in bindView and read in initInjector, so it must already be non-null when injection
     * subscribes to its text changes.
     */
    EditText                     searchEt;

    @Inject
    protected HosSelectPresenter mPresenter;


    @Inject
    protected WebUrlsCfg webUrlsCfg;

    @Inject
    SpHelper spHelper;

    /**
     * While this is empty, convert sets every row's function labels; otherwise convert leaves the
     * labels as the row layout defines them.
     */
    protected String areaCodeZJ;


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
        // The text item and the button of the switch menu both start the same city fetch; the
        // presenter's answer arrives through showCityListDialog.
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
        setTitleInCenter();
        return "选择医院";
    }


    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerRegisterComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);

        // textChanges emits the current text on subscribe and then each edit, so the filter runs
        // once at once and again on every keystroke; the subscription is handed to the presenter
        // to hold.
        Subscription subscription = RxTextView.textChanges(searchEt)
                .map(Object::toString)
                .subscribe(s -> mPresenter.doFilter(s));
        mPresenter.bindSubscription(subscription);

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        searchEt = (EditText) findView(R.id.view_search_et);
    }

    @Override
    protected void bindMenuView(Menu menu) {
        super.bindMenuView(menu);
        // A null toolbar or SpHelper leaves the title untouched; otherwise the switch item shows
        // the area name stored in SpHelper.
        if(null != mToolbar && null != spHelper){
            mToolbar.getMenu().findItem(R.id.switch_tv).setTitle(spHelper.getCurAreaName());
        }
    }

    @Override
    protected void initData() {
        // Also called from updateCity, so a city change reloads the list after the new area is
        // stored.
        mPresenter.loadHosList();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转至 DepSelectActivity 传递医院编码和名称
                Intent intent = new Intent(HosSelectActivity.this, DepSelectActivity.class);
                // Code and name are read back from the adapter at the tapped position, so both
                // extras describe the same row the user saw.
                intent.putExtra("hospitalCode",
                        listAdapter.getData().get(position).getHospitalCode());
                intent.putExtra("hospitalName",
                        listAdapter.getData().get(position).getHospitalName());
                startActivity(intent);
            }
        };
    }

    @Override
    public void showCityListDialog(List<City> cityList) {
        ListDialog cityDialog = ListDialog.newInstance(cityList);
        View cancelView = getDialogFooterView("取消", v -> cityDialog.dismiss());
        // The cancel footer only dismisses; tapping a city row saves it through updateCity before
        // the dialog closes.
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

    private void updateCity(City city) {
        // Order matters: the title updates first, the new area code and name are stored next, and
        // only then does the reload run.
        mToolbar.getMenu().findItem(R.id.switch_tv).setTitle(city.toString());
        spHelper.setCurArea(city.getAreaCode(), city.getAreaName());
        initData();
    }

    private View getDialogFooterView(String tx, View.OnClickListener clickListener) {
        // Inflated without a parent, so the footer takes no layout params from a container; the
        // dialog adds it as a footer.
        View view = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        TextView cancelTx = view.findViewById(R.id.view_item_tx);
        cancelTx.setText(tx);
        view.setOnClickListener(clickListener);
        return view;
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
        return new LinearLayoutManager(this);
    }

    @Override
    public HosSelectAdapter getListAdapter() {
        return new HosSelectAdapter(R.layout.view_item_hos);
    }

    @Override
    public void onLoadMore()
    {

    }

    @Override
    public void refreshHosView(List<Hos> hosList) {
        super.setAdapterData(hosList);
    }


    @Override
    public void onRefresh() {
        // Clearing the box also fires the text subscription, so the filter resets with an empty
        // string before the presenter refreshes.
        searchEt.setText("");
        doRefresh();
    }

    protected void doRefresh() {
        mPresenter.updateHosInfo();
    }

    /**
     * Inner, not static, so convert can read areaCodeZJ and call the activity's presenter.
     */
    public class HosSelectAdapter extends BaseQuickAdapter<Hos, BaseViewHolder>
    {

        HosSelectAdapter(int layoutResId)
        {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Hos item)
        {
            helper.setText(R.id.item_hos_name_tv, item.getHospitalName());
            if(TextUtils.isEmpty(areaCodeZJ)){
                // Each label's visibility is looked up in the presenter's map by a fixed key, and
                // the five keys feed label views 1 to 5 in order.
                Map<String, Boolean> funcShowMap = mPresenter.funcShowMap(item);
                helper.setVisible(R.id.item_hos_label_tv1, funcShowMap.get("0001"));
                helper.setVisible(R.id.item_hos_label_tv2, funcShowMap.get("0003"));
                helper.setVisible(R.id.item_hos_label_tv3, funcShowMap.get("2021"));
                helper.setVisible(R.id.item_hos_label_tv4, funcShowMap.get("2008"));
                helper.setVisible(R.id.item_hos_label_tv5, funcShowMap.get("0004"));
            }
        }
    }
}
