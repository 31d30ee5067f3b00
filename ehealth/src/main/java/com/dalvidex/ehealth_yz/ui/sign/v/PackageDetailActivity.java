/*
 * Shows a single package passed in by the launching Intent. start() stores the PackageList under
 * the "data" extra, and initData() reads it back. initPackageView() then fills the header
 * TextViews bound in bindView() and hands the package's detail list to the base list, where
 * PackageDetailAdapter draws each row. The label colour and description follow the type found from
 * Tcbm, and the price text comes from parsing Dj. Clicks on the address row and the apply button
 * only show a message.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.sign.PackageList;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;

/**
 * 签约套餐详情
 * （废弃）
 */
@Deprecated
public class PackageDetailActivity
        extends BaseListActivity<PackageDetailActivity.PackageDetailAdapter, PackageList.DetailList>{

    private TextView labelTv;
    private TextView titleTv;
    private TextView descTv;
    private TextView priceTv;


    /**
     * The extra key "data" must match the key that initData() reads back.
     */
    public static void start(Activity act, PackageList packageInfo){
        Intent intent = new Intent(act, PackageDetailActivity.class);
        intent.putExtra("data", packageInfo);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_detail;
    }

    @Override
    protected String getTitleTx() {
        // This also centres the title, so calling it changes the layout as well as returning the
        // text.
        setTitleInCenter();
        return "套餐详情";
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.package_hos_info_rl:
                showMsg("点击了地址");
                break;
            case R.id.package_apply_btn:
                showMsg("点击了申请");
                break;
        }

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void destroy() {

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // initPackageView dereferences the four TextView fields found here, so this binding has to
        // happen before it runs.
        super.bindView(savedInstanceState);
        labelTv = (TextView)findView(R.id.item_package_label_tv);
        titleTv = (TextView)findView(R.id.item_package_title_tv);
        descTv = (TextView)findView(R.id.item_package_desc_tv);
        priceTv = (TextView)findView(R.id.item_package_price_tv);
        bindClickEvent(findView(R.id.package_hos_info_rl));
        bindClickEvent(findView(R.id.package_apply_btn));
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();

        // The divider_blank dimension in pixels is passed to ItemDecorationV1 together with 1, and
        // is reused as top and bottom list padding.
        int blank = getResources().getDimensionPixelSize(R.dimen.divider_blank);

        recyclerView.addItemDecoration(new ItemDecorationV1(1, blank));
        recyclerView.setPadding(0, blank, 0, blank);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is missing; initPackageView skips null,
        // leaving the header and list empty.
        initPackageView((PackageList)getIntent().getSerializableExtra("data"));
    }

    private void initPackageView(PackageList packageInfo){
        if(packageInfo != null){
            setAdapterData(packageInfo.getDetailList());

            // checkType can give null for an unknown code. In that case labelBgRes stays 0,
            // setBackgroundResource(0) removes the background, and the label and description are
            // set to empty strings.
            PackageList.PackageType type = PackageList.PackageType.checkType(packageInfo.getTcbm());
            int labelBgRes = 0;
            if(type != null){
                switch (type){
                    case 健康管理:
                        labelBgRes = R.drawable.shape_left_round_pink;
                        break;
                    case 儿童保健:
                        labelBgRes = R.drawable.shape_left_round_green;
                        break;
                    case 医护介入:
                        labelBgRes = R.drawable.shape_left_round_yellow;
                        break;
                    case 医护需求:
                        labelBgRes = R.drawable.shape_left_round_blue;
                        break;
                }
            }
            labelTv.setBackgroundResource(labelBgRes);
            labelTv.setText(type == null ? "" : type.toString());

            titleTv.setText(packageInfo.getMc());

            descTv.setText(type == null ? "" : type.getDescStr());

            // -1 marks "no price". For example, Dj "128.5" parses and is cast to 128, so the text
            // reads 128元/ followed by Dw. A Dj that fails to parse keeps -1, and the price view
            // shows an empty string.
            int price = -1;
            try{
                price = (int)Double.parseDouble(packageInfo.getDj());
            } catch (NumberFormatException e){
                e.printStackTrace();
            }

            priceTv.setText(price < 0 ? "" : (price + "元" + "/" + packageInfo.getDw()));
        }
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
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public PackageDetailAdapter getListAdapter() {
        return new PackageDetailAdapter(R.layout.view_item_sign_package_detail);
    }

    /**
     * Each detail row puts the item's Xm in the title view and its Sm in the description view of
     * view_item_sign_package_detail.
     */
    public class PackageDetailAdapter extends BaseQuickAdapter<PackageList.DetailList, BaseViewHolder> {

        PackageDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageList.DetailList item) {
            helper.setText(R.id.sign_package_detail_title, item.getXm());
            helper.setText(R.id.sign_package_detail_desc, item.getSm());
        }
    }
}
