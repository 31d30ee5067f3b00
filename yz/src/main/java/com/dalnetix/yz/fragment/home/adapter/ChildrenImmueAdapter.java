/*
 * Binds family member rows. When an ID card number is present, the age is computed from it and a
 * gender icon is loaded into the head image; sub records get a larger icon and show their name and
 * age. A row without an ID card shows only the add icon.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.StringUtil;

import java.util.List;

/**
 * @功能: 家庭成员列表adapter
 */
public class ChildrenImmueAdapter extends BaseQuickAdapter<FamilyMemberBean.DataBean, BaseViewHolder> {

    public ChildrenImmueAdapter(int layoutResId, @Nullable List<FamilyMemberBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FamilyMemberBean.DataBean item) {
        final TextView age = holder.getView(R.id.item_child_age);
        final ImageView head = holder.getView(R.id.item_child_head);
        final TextView name = holder.getView(R.id.item_child_name);

        final String idCard = item.getIdCard();
        if(idCard != null){
            //如果身份证号码不为空 那么就计算年龄
            StringUtil stringUtil = new StringUtil();
            // The returned string is read as three slash-separated fields: years, months, days.
            String ageStr = stringUtil.CalcAgeByIdNumber(idCard);
            String[] split = ageStr.split("/");
            // Leading zero units are dropped: "2/3/15" shows 2岁3月15天, "0/3/15" shows 3月15天, and
            // "0/0/15" shows 15天.
            if (split[0].equals("0")) {
                if (split[1].equals("0"))
                {
                    //显示天
                    if(!split[2].equals("")){
                        age.setText(split[2]+"天");
                    }
                } else {
                    age.setText(split[1] + "月" + split[2] + "天");
                }
            } else {
                age.setText(split[0] + "岁" + split[1] + "月" + split[2] + "天");
            }
            name.setText(item.getName());
            RequestOptions options = new RequestOptions();
            //是否为子病例
            boolean sub = item.isSub();
            // Visibility is set in every branch because rows are recycled. A non-sub row hides
            // name and age and uses a 300x120 icon, while a sub row shows them and uses 500x150.
            if(!sub){
                //不是子病例
                name.setVisibility(View.GONE);
                age.setVisibility(View.GONE);
                //获取性别
                String userGender = item.getGender();
                // Gender "0" loads the boy icon and "1" the girl icon; any other value loads
                // nothing into the head view.
                if(userGender.equals("0")){
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_child_boy)).apply(options.override(300,120)).into(head);
                }else if(userGender.equals("1")){
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_child_girl)).apply(options.override(300,120)).into(head);
                }
            }else {
                age.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                String userGender = item.getGender();
                if(userGender.equals("0")){
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_child_boy)).apply(options.override(500,150)).into(head);
                }else if(userGender.equals("1")){
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_child_girl)).apply(options.override(500,150)).into(head);
                }
            }

        }else {
            // With no ID card the row becomes the add entry: name and age are hidden and only the
            // add icon is loaded at 300x120.
            name.setVisibility(View.GONE);
            age.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions();
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_child_add)).apply(options.override(300,120)).into(head);
        }
    }
}
