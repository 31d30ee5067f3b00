/*
 * Supplies a ListView with one text row per string in the choices list, inflating a row layout
 * only when no recycled view is given.
 */
package com.dalvidex.ehealth_yz.ui.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.R;

import java.util.List;

/**
 * <p>底部弹出选择列表适配器：每行一个选项文字</p>
 */
public class BottomPopListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mChoices;

    public BottomPopListViewAdapter(Context context, List<String> choices) {
        mContext = context;
        mChoices = choices;
    }

    @Override
    public int getCount() {
        // The list passed in is held, not copied, so the caller's changes show after
        // notifyDataSetChanged.
        return mChoices.size();
    }

    @Override
    public String getItem(int position) {
        return mChoices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The text is set on every call, so a reused row never shows its previous choice.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.view_item_tx)).setText(mChoices.get(position));
        return convertView;
    }
}
