/*
 * Lists city names and, acting as its own item click listener, opens a web page for the chosen
 * city. Rows reuse views through a holder kept in the view tag, and reloadDataSource swaps the
 * list and redraws.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.fragment.home.bean.MetropoListBean;

import java.util.ArrayList;

public class MetropolisListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private ArrayList<MetropoListBean.DataBean.ListBean> listArray;
    /**
     * Must be an Activity, because onItemClick casts it in order to start the web page for a
     * result.
     */
    private Context mContext;

    public MetropolisListAdapter(Context context, ArrayList<MetropoListBean.DataBean.ListBean> listArray) {
        this.mContext = context;
        this.listArray = listArray;
    }

    public void reloadDataSource(ArrayList<MetropoListBean.DataBean.ListBean> listArray){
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
            // Inflated only when no recycled view is given; later calls take the holder back from
            // the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_metropolis_list_layout, null);
            holder.cityNameTextView = (TextView)convertView.findViewById(R.id.item_metropolis_list_title);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        MetropoListBean.DataBean.ListBean bean = listArray.get(position);
        holder.cityNameTextView.setText(bean.getCity());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The city's URL and a fixed type label are passed as extras, and the page is started with
        // request code 1. The hosting activity's onActivityResult therefore sees that code when
        // the page returns.
        MetropoListBean.DataBean.ListBean bean = listArray.get(position);
        Intent intent = new Intent(mContext, WebListActivity.class);
        intent.putExtra("webUrl",bean.getCityUrl());
        intent.putExtra("type","都市圈挂号");
        ((Activity)mContext).startActivityForResult(intent,1);
    }

    // 条目部件缓存对象，便于快速滚动
    private final class ViewHolder {
        public TextView cityNameTextView;
    }

}
