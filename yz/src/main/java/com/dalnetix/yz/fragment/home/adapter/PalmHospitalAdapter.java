package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.PalmHospitalBean;

import java.util.List;

/**
 * @功能: 掌上医院服务列表adapter
 */
public class PalmHospitalAdapter extends BaseQuickAdapter<PalmHospitalBean.DataBean, BaseViewHolder> {

    /**
     * This field hides the base class's mContext. Glide uses the context given to the constructor.
     */
    private Context mContext;

    public PalmHospitalAdapter(int layoutResId, @Nullable List<PalmHospitalBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PalmHospitalBean.DataBean item) {
        String states = item.getHospaitalStatus();
        // Only services with status "1" get a name and image. Because "1".equals is null-safe, a
        // null status is handled like any other status, and the row's name and image are cleared.
        final ImageView hospitalIv = helper.getView(R.id.hospital_iv);
        if ("1".equals(states)) {
            helper.setText(R.id.hospital_name, item.getHospaitalName());
            Glide.with(mContext).load(item.getHospaitalImg()).into(hospitalIv);
        } else {
            helper.setText(R.id.hospital_name, "");
            Glide.with(mContext).clear(hospitalIv);
            hospitalIv.setImageDrawable(null);
        }
    }
}
