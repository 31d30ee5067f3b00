/*
 * Binds a list of area entries, putting each entry's name into the row's single text view.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.SelectAreaBean;

import java.util.List;

/**
 * @功能: 边栏县域adapter
 */
public class SelectAreaAdapter extends BaseQuickAdapter<SelectAreaBean.DataBean, BaseViewHolder> {


    /**
     * The same list reference given to the base adapter; convert works on the item it is passed,
     * not on this field.
     */
    private List<SelectAreaBean.DataBean> mData;
    private Context mContext;

    public SelectAreaAdapter(int layoutResId, @Nullable List<SelectAreaBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectAreaBean.DataBean item) {
        final TextView titles = helper.getView(R.id.item_popu_area_tv);
        titles.setText(item.getName());
    }
}
