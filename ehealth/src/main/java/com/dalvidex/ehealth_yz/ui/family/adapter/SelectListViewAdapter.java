/*
 * Shows family members as rows of avatar, name and checkbox, with the choice held in a boolean
 * array indexed like the member list. Tapping a row's checkbox calls changeSelection, which clears
 * every other flag, sets the tapped one and refreshes all rows. getView then checks each box from
 * the array, and getSelectedPosition reads the choice back. The array is held by reference, so the
 * caller that passed it sees the same flags.
 */
package com.dalvidex.ehealth_yz.ui.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_lib.view.widget.CircleImageView;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

/**
 * <p>家庭成员选择列表适配器</p>
 */
public class SelectListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchFamilyMemberBean.BodyBean> mFamilyMemberList;
    /**
     * Must be at least as long as the member list, because getView indexes it by row position.
     */
    private boolean[] mSelectionList;

    /**
     * 家庭成员选择列表适配器
     *
     * @param context            上下文
     * @param familyMemberList   成员列表
     * @param selectionList      选择器选择的标识列表（标识某一位置是否选中）
     */
    public SelectListViewAdapter(Context context,
                                 List<SearchFamilyMemberBean.BodyBean> familyMemberList,
                                 boolean[] selectionList) {
        mContext = context;
        mFamilyMemberList = familyMemberList;
        mSelectionList = selectionList;
    }

    /**
     * 改变选择标识
     *
     * @param position 选择位置
     */
    public void changeSelection(int position) {
        // The chosen flag is written again on each pass, so with an empty array nothing is set. On
        // a non-empty array an out-of-range position throws ArrayIndexOutOfBoundsException.
        // Example: flags {true, false, false} with position 2 become {false, false, true}.
        for (int i = 0; i < mSelectionList.length; i++) {
            if (i != position)
                mSelectionList[i] = false;
            mSelectionList[position] = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 获得选择标识的位置
     */
    public int getSelectedPosition() {
        // Returns the first true index, so if the array passed in had several true flags the
        // lowest one wins; returns -1 when none is set or the array is empty.
        for (int i = 0; i < mSelectionList.length; i++) {
            if (mSelectionList[i]) {
                return i;
            }
        }
        return -1;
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
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the layout parameters on the item layout's root are ignored.
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_families_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder.civHeadImage.setImageResource(R.mipmap.add_family_head_view);
        viewHolder.tvFamilyMemberName.setText(
                mFamilyMemberList.get(position).getName());

        // 点击选择改变选择标识
        viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebound on each getView call, so a recycled row acts for its
                // current position. Tapping an already checked box unchecks it on screen, but its
                // flag stays true and the refresh checks it again.
                changeSelection(position);
            }
        });

        // 根据选择状态标识是否选中
        viewHolder.cbSelect.setChecked(mSelectionList[position]);

        return convertView;
    }

    /**
     * Stored in each row's tag so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        // 头像
        CircleImageView civHeadImage;
        // 成员名称
        TextView tvFamilyMemberName;
        // 选择
        CheckBox cbSelect;

        ViewHolder(View view) {
            civHeadImage = (CircleImageView) view.findViewById(R.id.civHeadImage);
            tvFamilyMemberName = (TextView) view.findViewById(R.id.tvFamilyMemberName);
            cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);
        }
    }

}
