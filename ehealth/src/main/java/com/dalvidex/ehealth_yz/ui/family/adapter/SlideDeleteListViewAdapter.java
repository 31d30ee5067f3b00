/*
 * Lists family members as rows that show a fixed avatar and the member's name, for a list whose
 * rows can be deleted. The two remove overloads change the same list object the caller passed in
 * and then refresh the view, so the caller's list shrinks as well. getCount, getItem and getView
 * all read that list by position.
 */
package com.dalvidex.ehealth_yz.ui.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_lib.view.widget.CircleImageView;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

/**
 * <p>家庭成员滑动删除列表适配器</p>
 */
public class SlideDeleteListViewAdapter extends BaseAdapter {

    private Context mContext;
    List<SearchFamilyMemberBean.BodyBean> mFamilyMemberList;

    /**
     * 家庭成员滑动删除列表适配器
     * @param context            上下文
     * @param familyMemberList   成员列表
     */
    public SlideDeleteListViewAdapter(Context context, List<SearchFamilyMemberBean.BodyBean> familyMemberList) {
        mContext = context;
        mFamilyMemberList = familyMemberList;
    }

    /**
     * Removes the first element equal to the given member. If none matches, the list is unchanged
     * but the view is still refreshed.
     */
    public void remove(SearchFamilyMemberBean.BodyBean familyMember){
        mFamilyMemberList.remove(familyMember);
        notifyDataSetChanged();
    }

    /**
     * Removes by index and shifts later rows up; an index outside the list throws
     * IndexOutOfBoundsException. Because getItemId returns the position, the ids of rows after the
     * removed one each drop by one.
     */
    public void remove(int position){
        mFamilyMemberList.remove(position);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the ViewHolder kept in the tag of a recycled row instead of looking its children
        // up again.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_families_slidedeletelistview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Every row gets the same built-in avatar image; only the name comes from the member.
        viewHolder.civHeadImage.setImageResource(R.mipmap.add_family_head_view);
        viewHolder.tvFamilyMemberName.setText(
                mFamilyMemberList.get(position).getName());

        return convertView;
    }

    static class ViewHolder {
        // 头像
        CircleImageView civHeadImage;
        // 成员名称
        TextView tvFamilyMemberName;

        ViewHolder(View view) {
            civHeadImage = (CircleImageView) view.findViewById(R.id.civHeadImage);
            tvFamilyMemberName = (TextView) view.findViewById(R.id.tvFamilyMemberName);
        }
    }

}
