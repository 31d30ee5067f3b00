/*
 * Lists appointment records in a ListView, one row per TreatmentInfoBean.DataBean, and opens a
 * detail screen with the tapped record. Each row shows the doctor name, or a fixed
 * general-registration label when that name is empty. It also shows the department and hospital,
 * the joined date, weekday and time, the patient name, and a status label mapped from the state
 * string. reloadDataSource swaps the list and redraws.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeDetailActivity;
import com.dalnetix.yz.fragment.mine.bean.TreatmentInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TreatmentHistoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;

    /**
     * May be null, which getCount reports as zero rows; the constructor accepts any List, while
     * reloadDataSource takes an ArrayList.
     */
    private List<TreatmentInfoBean.DataBean> listArray;

    public TreatmentHistoryAdapter(Context context, List<TreatmentInfoBean.DataBean> listArray) {
        this.mContext = context;
        this.listArray = listArray;
    }

    public void reloadDataSource(ArrayList<TreatmentInfoBean.DataBean> listArray) {
        this.listArray = listArray;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listArray == null ? 0 : listArray.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; the looked-up views are kept in a ViewHolder set as the
            // tag so recycled rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_treatment_list, null);
            holder.header_ic = (ImageView) convertView.findViewById(R.id.history_header);
            holder.title_order = (TextView) convertView.findViewById(R.id.tv_history_name);
            holder.desc_order = (TextView) convertView.findViewById(R.id.tv_history_name_dec);
            holder.time = (TextView) convertView.findViewById(R.id.treatment_history_time_value);
            holder.patient_name = (TextView) convertView.findViewById(R.id.treatment_name_value);
            holder.verificationCode = (TextView) convertView.findViewById(R.id.tv_history_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TreatmentInfoBean.DataBean dataBean = listArray.get(position);

        // An empty or null doctor name falls back to a fixed label, so a recycled row never keeps
        // the previous doctor.
        if (TextUtils.isEmpty(dataBean.getDocName())) {
            holder.title_order.setText("普通号");
        } else {
            holder.title_order.setText(dataBean.getDocName());
        }

        // Department and hospital are joined by three spaces.
        holder.desc_order.setText(dataBean.getDepName() + "   " + dataBean.getHosName());
        // Date, weekday and time are joined with no separator, so any spacing must already be in
        // the values.
        holder.time.setText(dataBean.getReservedDate() + dataBean.getWeekDay() + dataBean.getReservedTime());
        holder.patient_name.setText(dataBean.getPatientName());
        // state must be non-null because equals is called on it; codes "0" to "5" each have their
        // own label, and any other string shows the hospital-cancelled label.
        String state = dataBean.getState();
        if (state.equals("0")) {
            holder.verificationCode.setText("已完成");
        } else if (state.equals("1")) {
            holder.verificationCode.setText("待支付");
        } else if (state.equals("2")) {
            holder.verificationCode.setText("待就诊");
        } else if (state.equals("3")) {
            holder.verificationCode.setText("患者违约");
        } else if (state.equals("4")) {
            holder.verificationCode.setText("患者退约");
        } else if (state.equals("5")) {
            holder.verificationCode.setText("支付失败无效");
        } else {
            holder.verificationCode.setText("被医院取消");
        }


        return convertView;

    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole record goes to the detail screen under the key model, so DataBean must be a
        // type Intent.putExtra accepts, such as Serializable or Parcelable.
        TreatmentInfoBean.DataBean dataBean = listArray.get(position);
        Intent intent = new Intent(mContext, SubscribeDetailActivity.class);
        intent.putExtra("model", dataBean);
        mContext.startActivity(intent);
    }


    public final class ViewHolder {
        public ImageView header_ic; //头部图标
        public TextView title_order;//头部标题
        public TextView desc_order; //挂号单位
        public TextView time;  //时间
        public TextView patient_name; //患者姓名
        public TextView verificationCode; //预约状态
    }

}
