/*
 * Renders the PregMainActivity tool list: each PregMainModel becomes a row with an image, a title
 * and a description. Both fields are final, so the adapter always shows the list it was built
 * with. Row views are recycled through a ViewHolder stored in the view tag. A null list is shown
 * as empty.
 */
package com.dalnetix.yz.pregtool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.pregtool.PregMainActivity;
import com.dalnetix.yz.pregtool.PregMainModel;

import java.util.List;

public class PregreMainAdapter extends BaseAdapter {
    private final List<PregMainModel> listArra;
    private final PregMainActivity mContext;

    public PregreMainAdapter(PregMainActivity mContext, List<PregMainModel> listArra) {
        this.mContext = mContext;
        this.listArra = listArra;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView shows nothing.
        return listArra==null?0:listArra.size();
    }

    @Override
    public PregMainModel getItem(int position) {
        return listArra.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0; PregMainActivity's click handler branches on position, so the id is
        // never needed.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PregMainModel pregMainModel = this.getItem(position);
        ViewHolder holder;

        // Inflation and the four lookups run only for a fresh view; recycled views reuse the
        // tagged holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pre_main_tool_item,null,false);
            holder.title = (TextView)convertView.findViewById(R.id.preg_main_title);
            holder.des =(TextView)convertView.findViewById(R.id.preg_main_destitle);
            holder.img =(ImageView)convertView.findViewById(R.id.preg_main_image);
            holder.bg =(TextView)convertView.findViewById(R.id.preg_main_tool_bg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The model's int is used directly as a drawable resource id, so it must be a valid id
        // such as the R.mipmap values set in PregMainActivity.
        holder.img.setImageResource(pregMainModel.getBImageName());
        holder.title.setText(pregMainModel.getBtitle());
        holder.des.setText(pregMainModel.getBDestile());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView des;
        ImageView img;
        TextView bg;
    }
}
