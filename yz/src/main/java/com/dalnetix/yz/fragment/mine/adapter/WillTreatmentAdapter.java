/*
 * Binds a list of pending-treatment records into ListView rows and opens a detail screen when a
 * row is tapped. getView recycles row views through a ViewHolder stored as the view's tag, then
 * fills four text fields from the record at that position. reloadDataSource swaps the whole
 * backing list and triggers a redraw, and the tap handler reads from that same list, so a tapped
 * position maps to the list currently shown. Taps reach onItemClick only when the adapter is also
 * registered as the ListView's item click listener.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.Activity.ExaminationDetailsActivity;
import com.dalnetix.yz.fragment.mine.bean.WillTreatmentBean;
import com.dalnetix.yz.util.LogUtil;

import java.util.List;

/**
 * @Package com.dalnetix.yz.fragment.mine.adapter
 */
public class WillTreatmentAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Context mContext;
    private List<WillTreatmentBean.DataDTO> dataBean;

    public WillTreatmentAdapter(Context mContext, List<WillTreatmentBean.DataDTO> dataBeans) {
        this.mContext = mContext;
        this.dataBean = dataBeans;

    }

    public void reloadDataSource(List<WillTreatmentBean.DataDTO> dataBeans) {
        this.dataBean = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and filled
        // later through reloadDataSource.
        return dataBean == null ? 0 : dataBean.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and the four findViewById lookups happen once per new row; recycled rows reuse
        // the lookups kept in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_treatment_examination, null);
            holder.treatmentMeal = (TextView) convertView.findViewById(R.id.treatment_meal);
            holder.treatmentName = (TextView) convertView.findViewById(R.id.treatment_name);
            holder.treatmentMoney = (TextView) convertView.findViewById(R.id.treatment_money_value);
            holder.treatmentTime = (TextView) convertView.findViewById(R.id.treatment_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String substring = dataBean.get(position).getAppointmentDate();
        // Only the first ten characters of the appointment value are shown, so that value must be
        // at least ten characters long or substring throws.
        String substring1 = substring.substring(0, 10);
        LogUtil.e(substring1 + "就诊时间");
        holder.treatmentTime.setText(substring1);
        holder.treatmentName.setText(dataBean.get(position).getName());
        holder.treatmentMoney.setText("¥" + dataBean.get(position).getPrice());
        holder.treatmentMeal.setText(dataBean.get(position).getItemName());
        return convertView;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("点击了");
        Intent intent = new Intent(mContext, ExaminationDetailsActivity.class);
        // The record's task id is the only data handed on, under the extra key taskId.
        intent.putExtra("taskId", dataBean.get(position).getTaskId());
        mContext.startActivity(intent);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        public void getResult(int position);
    }

    public final class ViewHolder {
        public TextView treatmentMeal;
        public TextView treatmentName;
        public TextView treatmentMoney;
        public TextView treatmentTime;

    }
}
