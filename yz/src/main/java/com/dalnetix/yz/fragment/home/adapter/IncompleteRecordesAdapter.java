/*
 * Binds vaccination record rows, showing the date and the vaccine name together with its dose
 * number.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.IncompletRecordsBean;

import java.util.List;

/**
 * @功能: 不完整 预约接种点层的adapter
 */
public class IncompleteRecordesAdapter extends BaseQuickAdapter<IncompletRecordsBean.DataBean.DataListBean, BaseViewHolder> {

    public IncompleteRecordesAdapter(int layoutResId, @Nullable List<IncompletRecordsBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncompletRecordsBean.DataBean.DataListBean item) {
        final TextView date = helper.getView(R.id.inocDate);
        final TextView vaccName = helper.getView(R.id.inocVaccName);
        date.setText(item.getInocDate());
        // The dose is wrapped into the name text, so a vaccine X with dose 2 reads as X(第2次).
        vaccName.setText(item.getInocVaccName()+"(第" + item.getInocDose()+"次)");
    }
}
