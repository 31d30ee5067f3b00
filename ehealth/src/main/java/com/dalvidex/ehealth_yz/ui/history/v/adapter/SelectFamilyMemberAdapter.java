/*
 * Supplies a list widget with one row per family member, each row showing only that member's name
 * in the text view of view_item_list; rows are reused when the widget passes one back.
 */
package com.dalvidex.ehealth_yz.ui.history.v.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

/**
 * <p>我的挂号的家庭成员下拉列表适配器：每行一位成员的姓名</p>
 */
public class SelectFamilyMemberAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and never copied, so changes to the caller's list show up on the next
     * redraw; it must not be null, since getCount calls size on it.
     */
    private List<SearchFamilyMemberBean.BodyBean> mFamilyMemberList;

    public SelectFamilyMemberAdapter(Context context, List<SearchFamilyMemberBean.BodyBean> familyMemberList) {
        mContext = context;
        mFamilyMemberList = familyMemberList;
    }

    @Override
    public int getCount() {
        return mFamilyMemberList.size();
    }

    @Override
    public SearchFamilyMemberBean.BodyBean getItem(int position) {
        return mFamilyMemberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a row slot, not a member, and shifts if the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is none to recycle; a recycled row has its name
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.view_item_tx)).setText(mFamilyMemberList.get(position).getName());
        return convertView;
    }
}
