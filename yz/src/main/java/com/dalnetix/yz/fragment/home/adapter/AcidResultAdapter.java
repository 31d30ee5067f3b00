/*
 * Binds each test report row: name, collection unit, collection time and checking unit are copied
 * to text views, and the check result is shown in green or red depending on its value.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.AcidResultBean;

import java.util.List;

/**
 * @功能: 结果检测页面adapter
 */
public class AcidResultAdapter extends BaseQuickAdapter<AcidResultBean.DataBean.ReportListBean, BaseViewHolder> {

    /**
     * Holds the same list reference that is handed to the base adapter.
     */
    private List<AcidResultBean.DataBean.ReportListBean> mData;

    public AcidResultAdapter(int layoutResId, @Nullable List<AcidResultBean.DataBean.ReportListBean> data, Context context) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AcidResultBean.DataBean.ReportListBean item) {
        final TextView name = helper.getView(R.id.item_acid_result_name);
        final TextView point = helper.getView(R.id.item_acid_result_point);
        final TextView time = helper.getView(R.id.item_acid_result_time);
        final TextView institutions = helper.getView(R.id.item_acid_result_institutions);
        final TextView result = helper.getView(R.id.item_acid_result);

        name.setText(item.getName());
        point.setText(item.getCollectUnit());
        time.setText(item.getCollectTime());
        institutions.setText(item.getCheckUnit());
        String checkResult = item.getCheckResult();
        // Only the exact string "阴性" gets the green color, and every other result string is shown
        // in red. Both branches set the color because recycled rows would otherwise keep the color
        // of their previous item.
        if(checkResult.equals("阴性")){
            result.setText(checkResult);
            result.setTextColor(Color.parseColor("#19BE6B"));//绿色
        }else {
            result.setText(checkResult);
            result.setTextColor(Color.RED);//红色
        }
    }
}
