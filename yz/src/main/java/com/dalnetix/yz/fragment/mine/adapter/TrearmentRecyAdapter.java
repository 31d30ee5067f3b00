/*
 * Binds treatment records to RecyclerView rows showing item name, date, price and name, and opens
 * the record's detail screen when a row is tapped. onCreateViewHolder inflates a row, and MyHolder
 * looks up its four TextViews once. onBindViewHolder fills those views and sets the tap handler
 * for the bound position.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.Activity.TrearmentHistoreDetialActivity;
import com.dalnetix.yz.fragment.mine.bean.TrearmentHistoreBean;
import com.dalnetix.yz.util.LogUtil;

import java.util.List;

public class TrearmentRecyAdapter extends RecyclerView.Adapter<TrearmentRecyAdapter.MyHolder> {

    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<TrearmentHistoreBean.DataDTO> dataBean;
    private Context mContext;

    public TrearmentRecyAdapter(Context context, List<TrearmentHistoreBean.DataDTO> dataBean) {
        this.dataBean = dataBean;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treatment_examination, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        holder.treatmentMeal.setText(dataBean.get(position).getItemName());
        String time = dataBean.get(position).getAppointmentDate();
        // The date string must have at least ten characters; only the first ten are shown.
        holder.treatmentTime.setText(time.substring(0, 10));
        holder.treatmentMoney.setText("¥" + dataBean.get(position).getPrice());
        holder.treatmentName.setText(dataBean.get(position).getName());
        // The row's position is also kept as the item view's tag, separately from the listener
        // below.
        holder.itemView.setTag(position);
        // A new listener is set on every bind and captures the position it was bound with; a tap
        // sends that record's taskId to the detail screen, started from the constructor's context
        // rather than the parent's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("点击了");
                Intent intent = new Intent(mContext, TrearmentHistoreDetialActivity.class);
                intent.putExtra("taskId", dataBean.get(position).getTaskId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBean.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView treatmentMeal;

        public TextView treatmentName;

        public TextView treatmentMoney;

        public TextView treatmentTime;





        public MyHolder(@NonNull View itemView) {
            super(itemView);
            treatmentMeal = itemView.findViewById(R.id.treatment_meal);
            treatmentName = itemView.findViewById(R.id.treatment_name);
            treatmentMoney = itemView.findViewById(R.id.treatment_money_value);
            treatmentTime = itemView.findViewById(R.id.treatment_time);
        }
    }

}
