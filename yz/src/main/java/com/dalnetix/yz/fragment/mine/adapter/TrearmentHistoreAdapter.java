/*
 * Shows treatment history records in a ListView and opens a detail screen for a tapped record.
 * Each row prints the first ten characters of the appointment date, the name, the price after a ¥
 * sign, the item name and a status label mapped from a numeric code. reloadDataSource swaps in a
 * new list and redraws. A tap sends the record's taskId to the detail activity. A CallBack
 * listener can be registered through setCallBack.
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
import com.dalnetix.yz.fragment.mine.Activity.TrearmentHistoreDetialActivity;
import com.dalnetix.yz.fragment.mine.bean.TrearmentHistoreBean;
import com.dalnetix.yz.util.LogUtil;

import java.util.List;

public class TrearmentHistoreAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;

    /**
     * Held by reference, not copied; null is allowed and reported as zero rows by getCount, so
     * getItem and getView are then not reached by the list.
     */
    private List<TrearmentHistoreBean.DataDTO> dataBean;

    public TrearmentHistoreAdapter(Context mContext, List<TrearmentHistoreBean.DataDTO> dataBean) {
        this.mContext = mContext;
        this.dataBean = dataBean;
    }

    /**
     * Replaces the list reference and asks the attached list to redraw; since the list is shared,
     * changes the caller later makes to it also appear on the next redraw.
     */
    public void reloadDataSource(List<TrearmentHistoreBean.DataDTO> dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Rows are inflated without a parent, and their views are cached in a ViewHolder set
            // as the tag so recycled rows reuse the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_treatment_trearment, null);
            holder.treatmentMeal = convertView.findViewById(R.id.treatment_meal);
            holder.treatmentName = convertView.findViewById(R.id.treatment_name);
            holder.treatmentMoney = convertView.findViewById(R.id.treatment_money_value);
            holder.treatmentTime = convertView.findViewById(R.id.treatment_time);
            holder.treatSatus = convertView.findViewById(R.id.treatment_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // The appointment date must be at least ten characters long or substring throws;
            // longer values are cut to their first ten, so a 19-character timestamp keeps only its
            // leading 10.
            String substring = dataBean.get(position).getAppointmentDate().substring(0, 10);

            holder.treatmentTime.setText(substring);
            holder.treatmentName.setText(dataBean.get(position).getName());
            // Price is appended to a ¥ sign, so a price of 88 shows as ¥88.
            holder.treatmentMoney.setText("¥" + dataBean.get(position).getPrice());
            holder.treatmentMeal.setText(dataBean.get(position).getItemName());
            // Status must be a numeric string, otherwise parseInt throws. 0 is withdrawn, 1 done,
            // 2 overdue and 3 in progress. Any other value clears a reused row's status text.
            int status = Integer.parseInt(dataBean.get(position).getStatus());
            switch (status) {
                case 0:
                    holder.treatSatus.setText("已退约");
                    break;
                case 1:
                    holder.treatSatus.setText("已完成");
                    break;
                case 2:
                    holder.treatSatus.setText("已逾期");
                    break;
                case 3:
                    holder.treatSatus.setText("进行中");
                    break;
                default:
                    holder.treatSatus.setText("");
                    break;
            }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("点击了");
        // The detail screen receives the tapped record's taskId under the key taskId; mContext
        // must be able to start activities.
        Intent intent = new Intent(mContext, TrearmentHistoreDetialActivity.class);
        intent.putExtra("taskId", dataBean.get(position).getTaskId());
        mContext.startActivity(intent);
    }



    public final class ViewHolder {
        public TextView treatmentMeal;

        public TextView treatmentName;

        public TextView treatmentMoney;

        public TextView treatmentTime;

        public TextView treatSatus;

    }

    /**
     * Listener stored by setCallBack; setting it again replaces the earlier one.
     */
    private CallBack callBack;

    public interface CallBack {
        void getResult(int result);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
