/*
 * Shows "mine" menu rows as an icon, a title and a value text taken from MineListViewBean. Each
 * row tap is forwarded by position to a CallBack, so the host decides what happens. onItemClick
 * runs only if the host registers this adapter as the list's item click listener.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.bean.MineListViewBean;

import java.util.ArrayList;

public class MineListViewAdapter extends BaseAdapter  implements AdapterView.OnItemClickListener {
    private Context mContext;
    /**
     * Must be non-null, because getCount reads its size without a check.
     */
    private ArrayList<MineListViewBean> listArray;
    private CallBack callBack;
    public MineListViewAdapter(Context context, ArrayList<MineListViewBean> listViewArray) {
        this.mContext = context;
        this.listArray = listViewArray;
    }

    @Override
    public int getCount() {
        return listArray.size();
    }

    @Override
    public Object getItem(int position) {
        return listArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three views are looked up once; a recycled row gets them
        // back from its tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_list,null);
            holder.iv_icon = convertView.findViewById(R.id.item_mine_list_icon);
            holder.tv_name = convertView.findViewById(R.id.item_mine_list_title);
            holder.tv_desc= convertView.findViewById(R.id.item_mine_list_value);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }


        MineListViewBean model = listArray.get(position);
        holder.iv_icon.setImageResource(model.image);
        holder.tv_name.setText(model.titleStr);
        // valueStr fills the third field, which sets this row layout apart from the module tiles.
        holder.tv_desc.setText(model.valueStr);
        return convertView;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the position unchanged, so setCallBack must have run before the first tap.
        callBack.getResult(position);

    }

    /**
     * Caches the icon, title and value views of one inflated row.
     */
    public final class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_desc;
    }
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }
    /**
     * The host implements this and receives the tapped row's index.
     */
    public interface CallBack{
        public  void getResult(int position);
    }
}
