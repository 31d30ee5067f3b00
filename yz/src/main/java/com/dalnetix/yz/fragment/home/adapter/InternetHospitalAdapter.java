/*
 * Binds hospital rows. Name and image are filled in only for hospitals whose state allows it, and
 * the row is blanked otherwise. Images load through Glide using the context given to the
 * constructor.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.InternetHospitalBean;

import java.util.List;

/**
 * @功能: 互联网医院页面适配器
 */
public class InternetHospitalAdapter extends BaseQuickAdapter<InternetHospitalBean.DataBean, BaseViewHolder> {

    /**
     * Context supplied by the caller and used for every Glide request in this adapter.
     */
    private Context mContext;

    public InternetHospitalAdapter(int layoutResId, @Nullable List<InternetHospitalBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InternetHospitalBean.DataBean item) {
        String states = item.getStates();
        // Only hospitals with states "1" get a name and image. Because "1".equals is null-safe, a
        // null states value clears the row like any other state.
        if ("1".equals(states)) {
            final ImageView hospitalIv = helper.getView(R.id.hospital_iv);
            helper.setText(R.id.hospital_name, item.getHospitalName());
            Glide.with(mContext).load(item.getHospitalImg()).into(hospitalIv);
        } else {
            final ImageView hospitalIv = helper.getView(R.id.hospital_iv);
            helper.setText(R.id.hospital_name, "");
            // Clearing cancels any pending load into this recycled view and drops its image, so a
            // blanked row does not keep showing a previous hospital's picture.
            Glide.with(mContext).clear(hospitalIv);
        }
    }
}
