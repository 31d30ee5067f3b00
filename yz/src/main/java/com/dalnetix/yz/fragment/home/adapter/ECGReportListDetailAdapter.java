/*
 * Shows a report's details as title/value rows in a plain list. reloadDataSource swaps in a new
 * list and redraws, and each row reuses a recycled view through a holder kept in its tag.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.ECGReportDetailBean;

import java.util.ArrayList;

public class ECGReportListDetailAdapter extends BaseAdapter {

    /**
     * Must be non-null whenever the list asks for its count, since getCount reads its size
     * directly.
     */
    private ArrayList<ECGReportDetailBean> listArray;
    private Context mContext;

    public ECGReportListDetailAdapter(Context context, ArrayList<ECGReportDetailBean> listArray) {
        this.mContext = context;
        this.listArray = listArray;
    }

    public void reloadDataSource(ArrayList<ECGReportDetailBean> listArray){
        this.listArray = listArray;
        notifyDataSetChanged();
    }

    public int getCount()  {

        return listArray.size();
    }

    public Object getItem(int position) {
        return listArray.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)  {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled view is offered; the holder is tagged onto the view
            // so reused rows skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ecg_list_detail_layout, null);
            holder.tv_ecg_title = (TextView)convertView.findViewById(R.id.tv_ecg_title);
            holder.tv_ecg_detail = (TextView)convertView.findViewById(R.id.tv_ecg_value);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

            // Each bean's title goes to the title label, and its value goes to the tv_ecg_value
            // view held in the field tv_ecg_detail.
            ECGReportDetailBean bean = listArray.get(position);
            holder.tv_ecg_title.setText(bean.getTitle());
            holder.tv_ecg_detail.setText(bean.getValue());

        return convertView;
    }

    // 条目部件缓存对象，便于快速滚动
    private final class ViewHolder {
        public TextView tv_ecg_title;
        public TextView tv_ecg_detail;
    }

}
