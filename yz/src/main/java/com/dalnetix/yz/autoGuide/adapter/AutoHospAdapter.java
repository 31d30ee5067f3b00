/*
 * Lists hospitals, binding each row's image with Glide and its name, and opens the detail screen
 * when a row is tapped. The tap handling only runs once the adapter is set as the list's
 * item-click listener. It passes the whole DataBean to GuideHospDetailActivity as the "hosModel"
 * extra, so the model must be Serializable or Parcelable for putExtra to accept it.
 */
package com.dalnetix.yz.autoGuide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnetix.yz.R;
import com.dalnetix.yz.autoGuide.AutoGuideHosModel;
import com.dalnetix.yz.autoGuide.GuideHospDetailActivity;
import com.dalnetix.yz.util.LogUtil;

import java.util.List;

public class AutoHospAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

    private List<AutoGuideHosModel.DataBean> liatArray;
    private Context mContext;

    public AutoHospAdapter(Context context, List<AutoGuideHosModel.DataBean> listArray){
        this.liatArray = listArray;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
        if (this.liatArray == null){
            return 0;
        }
        return liatArray.size();
    }

    @Override
    public AutoGuideHosModel.DataBean getItem(int i) {
        // Positions outside the list throw. A null list gives a count of 0, so no position is ever
        // requested from it.
        return this.liatArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AutoGuideHosModel.DataBean model = getItem(i);
        ViewHolder viewHolder = null;
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.auto_guide_hos_list, null);
            viewHolder = new ViewHolder();
            viewHolder.itemHead = (ImageView)view.findViewById(R.id.item_head);
            viewHolder.title = (TextView)view.findViewById(R.id.auto_guide_hos_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        // Loading on every bind also replaces the image left behind in a recycled row.
        Glide.with(this.mContext).load(model.getImgUrl()).into(viewHolder.itemHead);
        viewHolder.title.setText(model.getHosName());
        return view;
    }

    class ViewHolder{
        ImageView itemHead;
        TextView title;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AutoGuideHosModel.DataBean model = getItem(i);

        LogUtil.e("123123123");
        Intent intt = new Intent();
        intt.putExtra("hosModel", model);
        intt.setClass(mContext, GuideHospDetailActivity.class);
        this.mContext.startActivity(intt);
    }
}
