/*
 * Builds rows for a list of BloodModel entries shown in PregBBActivity. Each row has a title and
 * three labelled measurements. Recycled views carry their ViewHolder in the tag, and a null list
 * is treated as empty.
 */
package com.dalnetix.yz.pregtool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.pregtool.BloodModel;
import com.dalnetix.yz.pregtool.PregBBActivity;

import java.util.List;

public class BBRightAdapter extends BaseAdapter {
    private PregBBActivity mContext;
    private List<BloodModel> listArra;

    public BBRightAdapter(PregBBActivity mContext, List<BloodModel> listArra) {
        this.mContext = mContext;
        this.listArra = listArra;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return listArra==null?0:listArra.size();
    }

    @Override
    public BloodModel getItem(int position) {
        return listArra.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; callers have to use the position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The model is fetched first; getItem throws if the position is beyond the list.
        BloodModel model =this.getItem(position);
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();

            // Inflated with a null parent and attachToRoot false, so the row's layout params are
            // not taken from the ListView.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.bb_left_layout,null,false);
            holder.bb_tilte=convertView.findViewById(R.id.bb_tilte);
            holder.bb_label1=convertView.findViewById(R.id.bb_label1);
            holder.bb_label2=convertView.findViewById(R.id.bb_label2);
            holder.bb_label3=convertView.findViewById(R.id.bb_label3);

            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        holder.bb_tilte.setText(model.getBtitle());
        // Getters are not in label order. Number1 feeds the BPD label, Number3 the FL label and
        // Number2 the abdominal-circumference label. Any change must keep these pairings.
        holder.bb_label1.setText("双顶径(BPD)："+model.getNumber1());
        holder.bb_label2.setText("股骨长(FL)："+model.getNumber3());
        holder.bb_label3.setText("腹围："+model.getNumber2());
        return convertView;
    }

    public class ViewHolder{
        TextView leftText;
        TextView bb_tilte;
        TextView bb_label1;
        TextView bb_label2;
        TextView bb_label3;
    }
}
