/*
 * Shows a fixed list of medical-history entries passed in by another screen, one card per entry. A
 * caller uses start to put a Type and the entry list into the Intent. getTitleTx reads the Type
 * back into the type field, and initData reads the list and hands it to the base list adapter.
 * DiseaseAdapter.convert then fills each card from the entry plus the Type's three row labels. The
 * refresh, load-more and click hooks do nothing, so the list does not change while the screen is
 * open.
 */
package com.dalvidex.ehealth.yz.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.model.health.disease.helper.Helper;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

public class HealthDiseaseActivity extends BaseListActivity<HealthDiseaseActivity.DiseaseAdapter, Helper> {
    private Type type;
    private List<Helper> diseaseList;

    /**
     * The list travels as a Serializable extra, so the runtime List must itself be Serializable or
     * this cast throws ClassCastException.
     */
    public static void start(Activity act, Type type, List<? extends Helper> data){
        Intent intent = new Intent(act, HealthDiseaseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", (Serializable) data);
        act.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_health_disease;
    }
    @Override protected String getTitleTx() {
        // Besides supplying the title, this is where the type field gets set; convert returns
        // early while it is still null, so any row bound before this runs stays blank.
        type = (Type) getIntent().getSerializableExtra("type");
        setTitleInCenter();
        return type.getPageName();
    }
    @Override protected void bindSwipeView() {
        super.bindSwipeView();
        // The same normal_blank size is used for the item spacing and for the list's top padding,
        // so the first card has the same gap above it as the others.
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(
                1, padding));
        recyclerView.setPadding(0, padding, 0, 0);
    }

    @Override protected void initData() {
        // Unchecked cast: whatever list start was given is read back as Helper entries.
        diseaseList = (List<Helper>) getIntent().getSerializableExtra("data");
        setAdapterData(diseaseList);
    }

    @Override protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter,
                                          View view, int position) {
            }
        };
    }

    @Override
    public void destroy() {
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
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    /**
     * Binds one Helper to a card of three label/value rows; the labels come from the shared type
     * field and the values from getTx1 to getTx3, in that order.
     */
    public class DiseaseAdapter extends BaseQuickAdapter<Helper, BaseViewHolder> {
        DiseaseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Helper item) {
            if(type == null) return;
            TextView titleTv = helper.getView(R.id.item_disease_name_tx)
                    , DateTitleTv = helper.getView(R.id.item_disease_dcp_1)
                    , DateTitleTxTv = helper.getView(R.id.item_disease_dcp_1_tx)
                    , nameTv = helper.getView(R.id.item_disease_dcp_2)
                    , nameTxTv = helper.getView(R.id.item_disease_dcp_2_tx)
                    , idTv = helper.getView(R.id.item_disease_dcp_3)
                    , idTxTv = helper.getView(R.id.item_disease_dcp_3_tx);

            titleTv.setText(item.getTitle());
            DateTitleTv.setText(type.getTitleArr()[0]);
            DateTitleTxTv.setText(item.getTx1());

            // Only the first row can be hidden. An empty first label, as in the 家族史 constant,
            // hides both its label and its value view, while rows two and three keep their layout
            // visibility.
            DateTitleTv.setVisibility(AppUtil.isEmpty(type.getTitleArr()[0]) ? View.GONE : View.VISIBLE);
            DateTitleTxTv.setVisibility(AppUtil.isEmpty(type.getTitleArr()[0]) ? View.GONE :View.VISIBLE);

            nameTv.setText(type.getTitleArr()[1]);
            nameTxTv.setText(item.getTx2());

            idTv.setText(type.getTitleArr()[2]);
            idTxTv.setText(item.getTx3());
        }
    }

    /**
     * Each constant pairs a page title with three row labels, which convert reads at indexes 0 to
     * 2, so a new constant needs all three entries; an empty first label hides the first row.
     */
    enum Type implements Serializable{
        过敏史("过敏史",
                new String[]{"记录日期", "过敏物名称", "过敏ID"}),
        既往史("既往史",
                new String[]{"既往史日期", "名称", "编码"}),
        家族史("家族史",
                new String[]{"", "家族病史", "家族史ID"});

        Type(String pageName, String[] titleArr){
            this.titleArr = titleArr;
            this.pageName = pageName;
        }

        String[] titleArr;
        String pageName;

        public String[] getTitleArr(){
            return this.titleArr;
        }

        public String getPageName(){
            return this.pageName;
        }
    }
}
