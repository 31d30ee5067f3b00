/*
 * Shows one package passed in by the caller: a header with label, title, description and price,
 * plus a list of the package's DetailList rows. start puts the PackageList under the "data" extra.
 * initData reads it back, and initPackageView fills the header and passes getDetailList() to
 * setAdapterData. getListLayoutMgt and getListAdapter supply a vertical LinearLayoutManager and a
 * PackageDetailAdapter for the inherited list. bindView registers the hospital-info row and the
 * apply button so their clicks reach onSingleClick.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.model.sign.PackageList;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;

/**
 * Des: 套餐详情
 */
@Deprecated
public class PackageDetailActivity extends BaseListActivity<PackageDetailActivity.PackageDetailAdapter, PackageList.DetailList> {

    /**
     * Header views, looked up in bindView. initPackageView writes to them without null checks, so
     * they must be bound before initData runs.
     */
    private TextView labelTv;
    private TextView titleTv;
    private TextView descTv;
    private TextView priceTv;

    /**
     * The "data" key must match the one initData reads. initData reads it with
     * getSerializableExtra, so the PackageList is passed as a Serializable.
     */
    public static void start(Activity act, PackageList packageInfo) {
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
        // Centres the toolbar title as a side effect before returning the title text.
        setTitleInCenter();
        return "套餐详情";
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        // Each of the two handled ids only shows a message through showMsg; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.package_hos_info_rl:
                showMsg("点击了地址");
                break;
            case R.id.package_apply_btn:
                showMsg("点击了申请");
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The base class's binding runs first, then the header views are looked up in this
        // activity's layout.
        super.bindView(savedInstanceState);
        labelTv = (TextView) findView(R.id.item_package_label_tv);
        titleTv = (TextView) findView(R.id.item_package_title_tv);
        descTv = (TextView) findView(R.id.item_package_desc_tv);
        priceTv = (TextView) findView(R.id.item_package_price_tv);

        bindClickEvent(findView(R.id.package_hos_info_rl));
        bindClickEvent(findView(R.id.package_apply_btn));
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // The same divider_blank size is used for the vertical ItemDecorationV1 and for the top
        // and bottom padding; left and right padding stay 0.
        int blank = getResources().getDimensionPixelSize(R.dimen.divider_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(LinearLayoutManager.VERTICAL, blank));
        recyclerView.setPadding(0, blank, 0, blank);
    }

    @Override
    protected void initData() {
        // If the activity was started without the extra, this is null and initPackageView leaves
        // both the header and the list untouched.
        PackageList packageInfo = (PackageList) getIntent().getSerializableExtra("data");
        initPackageView(packageInfo);
    }

    private void initPackageView(PackageList packageInfo) {
        if (null != packageInfo) {
            setAdapterData(packageInfo.getDetailList());

            // checkType maps getTcbm() to a PackageType. If it returns null, labelBg stays 0,
            // which setBackgroundResource treats as no background, and the label and description
            // texts become empty.
            PackageList.PackageType type = PackageList.PackageType.checkType(packageInfo.getTcbm());
            int labelBg = 0;
            if (null != type) {
                // Each of the four constants picks a coloured left-rounded shape. The switch has
                // no default, so any other constant also keeps 0.
                switch (type) {
                    case 儿童保健:
                        labelBg = R.drawable.shape_left_round_green;
                        break;
                    case 健康管理:
                        labelBg = R.drawable.shape_left_round_pink;
                        break;
                    case 医护介入:
                        labelBg = R.drawable.shape_left_round_yellow;
                        break;
                    case 医护需求:
                        labelBg = R.drawable.shape_left_round_blue;
                        break;
                }
            }
            labelTv.setBackgroundResource(labelBg);
            labelTv.setText(null == type ? "" : type.toString());

            titleTv.setText(packageInfo.getMc());

            descTv.setText(null == type ? "" : type.getDescStr());
            // getDj() is parsed as a double and cast to int, which truncates toward zero. For
            // example, "12.8" becomes 12 and shows "12元/" followed by getDw(). A non-numeric
            // string gives -1, and any negative result leaves the price text blank.
            int price;
            try {
                price = (int) Double.parseDouble(packageInfo.getDj());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                price = -1;
            }
            priceTv.setText(0 > price ? "" : price + "元/" + packageInfo.getDw());
        }
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        // Detail rows have an item listener whose body is empty, so tapping a row changes nothing.
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(PackageDetailActivity.this);
    }

    @Override
    public PackageDetailAdapter getListAdapter() {
        return new PackageDetailAdapter(R.layout.view_item_sign_package_detail);
    }

    //======================= Adapter ===============================================
    public class PackageDetailAdapter extends BaseQuickAdapter<PackageList.DetailList, BaseViewHolder> {

        PackageDetailAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        /**
         * Each row shows getXm() as its title and getSm() as its description.
         */
        @Override
        protected void convert(BaseViewHolder helper, PackageList.DetailList item) {
            helper.setText(R.id.sign_package_detail_title, item.getXm());
            helper.setText(R.id.sign_package_detail_desc, item.getSm());
        }
    }

}
