/*
 * Binds disease names into the right-hand list and turns a tap on a row into an
 * AdapterView.OnItemClickListener call carrying the row's position. The position travels on the
 * row view as a tag written in onBindViewHolder and read by one click listener that all rows
 * share.
 */
package com.dalnetix.yz.guidance.adapter;

import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.guidance.Disease;

import java.util.ArrayList;
import java.util.List;

/**
 * 右边矩形列表 Adapter
 */

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
    private AdapterView.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Replaced in the constructor by the caller's list, so later changes the caller makes to that
     * list are shown after a notify call.
     */
    private List<Disease> mData = new ArrayList<>();

    public ChildAdapter(List<Disease> list) {
        this.mData = list;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Each row gets the theme's selectableItemBackground so that it shows touch feedback.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_disease_child, parent, false);
        TypedValue typedValue = new TypedValue();
        parent.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (Build.VERSION.SDK_INT >= 4) {
            // Written on every bind so that a recycled row reports its current position rather
            // than the one it first had. The view id serves only as the tag key.
            viewHolder.itemView.setTag(R.id.disease_child_name, position);
        }
        Disease disease = mData.get(position);
        viewHolder.name.setText(disease.getDiseaseName());
    }

    /**
     * 矩形的点击事件
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer idx = null;
            if (Build.VERSION.SDK_INT >= 4) {
                idx = (Integer) v.getTag(R.id.disease_child_name);
            }
            if (idx != null && itemClickListener != null) {
                // No AdapterView exists here, so the parent is null and the position also stands
                // in for the id.
                itemClickListener.onItemClick(null, v, idx, idx);
            }
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            //设置每个条目的点击监听
            itemView.setOnClickListener(listener);
            name = (TextView) itemView.findViewById(R.id.disease_child_name);
        }
    }
}
