/*
 * Shows a read-only list of Helper records passed in by start(), labelled according to a Type
 * constant. start() puts the Type and the list into the Intent under "type" and "data".
 * getTitleTx() reads the Type to set the centred title, and initData() hands the list to the
 * adapter. DiseaseAdapter fills each row from the item's title and three text fields, paired with
 * the Type's three labels.
 */
package com.dalvidex.ehealth_yz.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

public class HealthDiseaseActivity extends BaseListActivity<HealthDiseaseActivity.DiseaseAdapter, Helper> {

    private Type type;
    private List<Helper> diseaseList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_disease;
    }

    @Override
    protected String getTitleTx() {
        // Also stores the Type that DiseaseAdapter reads; a missing "type" extra leaves it null,
        // and the getPageName() call below then throws a NullPointerException.
        type = (Type) getIntent().getSerializableExtra("type");
        setTitleInCenter();
        return type.getPageName();
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // The normal_blank size is used both for the item decoration and as the list's top
        // padding.
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(1,padding));
        recyclerView.setPadding(0,padding,0,0);
    }

    @Override
    protected void initData() {
        // Expects the list stored by start(); if the extra is absent, the cast yields null and
        // null is passed to setAdapterData.
        diseaseList = (List<Helper>) getIntent().getSerializableExtra("data");
        setAdapterData(diseaseList);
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
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public DiseaseAdapter getListAdapter() {
        return new DiseaseAdapter(R.layout.view_item_disease);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }

    public class DiseaseAdapter extends BaseQuickAdapter<Helper, BaseViewHolder> {

        DiseaseAdapter (int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Helper item) {
            // type is set in getTitleTx(); until then rows are left unfilled rather than failing
            // on a null Type.
            if (type != null) {
                TextView titleTv = helper.getView(R.id.item_disease_name_tx);
                TextView DateTitleTv = helper.getView(R.id.item_disease_dcp_1);
                TextView DateTitleTxTv = helper.getView(R.id.item_disease_dcp_1_tx);
                TextView nameTv = helper.getView(R.id.item_disease_dcp_2);
                TextView nameTxTv = helper.getView(R.id.item_disease_dcp_2_tx);
                TextView idTv = helper.getView(R.id.item_disease_dcp_3);
                TextView idTxTv = helper.getView(R.id.item_disease_dcp_3_tx);

                titleTv.setText(item.getTitle());

                // Labels are taken from the Type by position: index 0 pairs with getTx1(), 1 with
                // getTx2() and 2 with getTx3(), so every constant needs at least three labels.
                DateTitleTv.setText(type.getTitleArr()[0]);
                DateTitleTxTv.setText(item.getTx1());
                // Only the first row can be hidden, and 家族史 is the constant whose first label is
                // empty; both the label and its value follow AppUtil.isEmpty on that label, not on
                // the item's value.
                DateTitleTv.setVisibility(AppUtil.isEmpty(type.getTitleArr()[0])? View.GONE:View.VISIBLE);
                DateTitleTxTv.setVisibility(AppUtil.isEmpty(type.getTitleArr()[0])?View.GONE:View.VISIBLE);

                nameTv.setText(type.getTitleArr()[1]);
                nameTxTv.setText(item.getTx2());

                idTv.setText(type.getTitleArr()[2]);
                idTxTv.setText(item.getTx3());
            }
        }
    }

    /**
     * Each constant carries its page title and three row labels in display order, and is passed
     * through the Intent as a Serializable extra.
     */
    static enum Type implements Serializable{
        过敏史("过敏史",new String[]{"记录日期","过敏物名称","过敏ID"}),
        既往史("既往史",new String[]{"既往史日期","名称","编码"}),
        家族史("家族史",new String[]{"","家族病史","家族史ID"}),
        ;
        String[] titleArr;
        String pageName;

        Type(String pageName,String[] titleArr) {
            this.titleArr = titleArr;
            this.pageName = pageName;
        }
        public String[] getTitleArr() {
                return titleArr;
        }
        public String getPageName(){
            return pageName;
        }
    }

    /**
     * data is cast to Serializable for the Intent, so the list passed in must be a Serializable
     * implementation such as ArrayList, or the cast throws a ClassCastException; its elements must
     * also be serializable for the extra to be written.
     */
    public static void start(Activity act,Type type,List<? extends Helper> data){
        Intent intent = new Intent(act,HealthDiseaseActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("data",(Serializable)data);
        act.startActivity(intent);
    }
}
