/*
 * Binds body-part labels into the left-hand list and tracks one selected index, drawn through
 * TextView.setSelected. A tap, or a call to setSelect, stores the index and forwards it to the
 * click listener with a null parent and view. The caller must then refresh the rows: onClick calls
 * notifyDataSetChanged itself, and the activity does so after its own setSelect.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 左边矩形列表 Adapter
 */

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is drawn as selected until
     * another index is set.
     */
    private int mSelect = 0;
    /**
     * Replaced in the constructor by the caller's list, which the activity fills after this
     * adapter is created.
     */
    private List<String> mData = new ArrayList<>();

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GroupAdapter(List<String> list) {
        this.mData = list;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_disease_group, parent, false);
        TypedValue typedValue = new TypedValue();
        parent.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
        return new ViewHolder(view);
    }

    /**
     * Stores the index and notifies the listener, but does not redraw any rows, so callers follow
     * it with notifyDataSetChanged.
     */
    public void setSelect(int select) {
        mSelect = select;
        if (itemClickListener != null) {
            // The view is null when this is reached from code rather than from a tap, so listeners
            // should rely only on the position.
            itemClickListener.onItemClick(null, null, select, select);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String direction = mData.get(position);
        if (Build.VERSION.SDK_INT >= 4) {
            // The tag keeps the current bound position on recycled rows. It uses the
            // direction_group id as its key, while the label itself is found by
            // disease_group_name.
            viewHolder.itemView.setTag(R.id.direction_group, position);
        }
        viewHolder.name.setText(direction);
        // Only the row whose position equals mSelect is marked selected, so the highlight moves
        // with each full rebind.
        viewHolder.name.setSelected(mSelect == position);
    }

    /**
     * 矩形的点击事件
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer idx = null;
            if (Build.VERSION.SDK_INT >= 4) {
                idx = (Integer) v.getTag(R.id.direction_group);
            }
            if (idx != null) {
                // Stores the tapped index and lets the activity refresh the right list, then
                // rebinds every row so the highlight moves.
                setSelect(idx);
                notifyDataSetChanged();
            }
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            //设置每个条目的点击监听
            itemView.setOnClickListener(listener);
            name = (TextView) itemView.findViewById(R.id.disease_group_name);
        }
    }
}
