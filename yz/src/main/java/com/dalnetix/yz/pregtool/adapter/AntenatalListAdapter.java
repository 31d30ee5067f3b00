/*
 * Binds a list of AntenatalDataBean title/value pairs to two-text rows, reusing recycled row views
 * through a ViewHolder kept in each view's tag.
 */
package com.dalnetix.yz.pregtool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.pregtool.bean.AntenatalDataBean;

import java.util.ArrayList;

public class AntenatalListAdapter extends BaseAdapter {
    /**
     * Stored as passed in; later changes to this list show up only after the adapter is told to
     * refresh.
     */
    private ArrayList<AntenatalDataBean> listArray;
    private Context mContext;

    public AntenatalListAdapter(Context context, ArrayList<AntenatalDataBean> listArray) {
        this.mContext = context;
        this.listArray = listArray;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list; unlike the other adapters there is no null check.
        return listArray.size();
    }

    @Override
    public Object getItem(int i) {
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; its holder is tagged so later
        // calls skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_antenal_list_layout, null);
            holder.tv_name = view.findViewById(R.id.item_antenatal_list_title);
            holder.tv_desc = view.findViewById(R.id.item_antenatal_list_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Text is reset on every call, so a recycled row never keeps a previous row's values.
        AntenatalDataBean bean = listArray.get(i);
        holder.tv_name.setText(bean.titleStr);
        holder.tv_desc.setText(bean.valueStr);
        return view;
    }

    public final class ViewHolder {
        public TextView tv_name;
        public TextView tv_desc;
    }
}
