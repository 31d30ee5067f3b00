/*
 * Shows the same pending-treatment rows through a RecyclerView adapter, with the same item layout
 * and the same field mapping. onCreateViewHolder inflates a row and MyHolder looks up its four
 * text views once. onBindViewHolder fills those views from the record at the position and attaches
 * a click listener that opens the examination detail screen with that record's task id. The list
 * given to the constructor is kept as is and must not be null, since getItemCount calls size on
 * it.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.Activity.ExaminationDetailsActivity;
import com.dalnetix.yz.fragment.mine.bean.WillTreatmentBean;
import com.dalnetix.yz.util.LogUtil;

import java.util.List;

/**
 * @Package com.dalnetix.yz.fragment.mine.adapter
 */
public class WillTreatmentRecyAdapter extends RecyclerView.Adapter<WillTreatmentRecyAdapter.MyHolder> {
    private Context mContext;
    private List<WillTreatmentBean.DataDTO> dataBean;


    public WillTreatmentRecyAdapter(Context mContext, List<WillTreatmentBean.DataDTO> dataBeans) {
        this.dataBean = dataBeans;
        this.mContext = mContext;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take its layout params
        // from the RecyclerView without being added to it here.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treatment_examination, parent, false);
        return new MyHolder(item);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.treatmentMeal.setText(dataBean.get(position).getItemName());
        String substring = dataBean.get(position).getAppointmentDate();
        // Keeps the first ten characters of the appointment value; shorter values make substring
        // throw.
        holder.treatmentTime.setText(substring.substring(0, 10));

        holder.treatmentMoney.setText("¥" + dataBean.get(position).getPrice());
        holder.treatmentName.setText(dataBean.get(position).getName());
        //把position绑定到viewholder的itemview的标签上
        holder.itemView.setTag(position);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a tap uses the position of the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("点击了");
                Intent intent = new Intent(mContext, ExaminationDetailsActivity.class);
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
        //定义所需加载出来的控件
        public TextView treatmentMeal;
        public TextView treatmentName;
        public TextView treatmentMoney;
        public TextView treatmentTime;

        public MyHolder(View itemView) {
            super(itemView);
            treatmentMeal = (TextView) itemView.findViewById(R.id.treatment_meal);
            treatmentName = (TextView) itemView.findViewById(R.id.treatment_name);
            treatmentMoney = (TextView) itemView.findViewById(R.id.treatment_money_value);
            treatmentTime = (TextView) itemView.findViewById(R.id.treatment_time);

        }
    }
}
