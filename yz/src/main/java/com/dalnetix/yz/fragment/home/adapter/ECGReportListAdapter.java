/*
 * Lists ECG reports for two screens that share it, chosen by a tag string. The tag "ecgactivity"
 * shows the diagnosis doctor and opens the detail activity on click. Any other tag shows the
 * report doctor and opens the web detail activity. Rows are built with a cached holder, and the
 * adapter is also the list's item click listener, so the caller must register it on the list view
 * for clicks to work. reloadDataSource swaps both the list and the tag and then redraws.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.activity.ECGReportDetailActivity;
import com.dalnetix.yz.fragment.home.activity.ShadomWebDetailActivity;
import com.dalnetix.yz.fragment.home.bean.ECGReportDetailBean;
import com.dalnetix.yz.fragment.home.bean.ECGReportModel;

import java.util.ArrayList;

/**
 * @功能: 心电报告首页页面adapter，这边两个界面共用一个adapter
 */
public class ECGReportListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private ArrayList<ECGReportModel.DataBean> listArray;
    private ArrayList<ECGReportDetailBean> shadomListArray;
    /**
     * Compared with equals in getCount, getView and onItemClick, so it must be non-null before the
     * list is laid out.
     */
    private String tagStr;
    private Context mContext;

    public ECGReportListAdapter(Context context, ArrayList<ECGReportModel.DataBean> listArray,String tagStr) {
        this.mContext = context;
        this.listArray = listArray;
        this.tagStr = tagStr;
    }

    /**
     * The list and the tag are replaced together, so row text and click target always follow the
     * same mode.
     */
    public void reloadDataSource(ArrayList<ECGReportModel.DataBean> listArray,String tagStr){
        this.listArray = listArray;
        this.tagStr = tagStr;
        notifyDataSetChanged();
    }

    public int getCount() {
        if(tagStr.equals("ecgactivity")){
            return listArray.size();
        }else {
            return listArray.size();
        }
    }

    public Object getItem(int position) {
        if(tagStr.equals("ecgactivity")){
            return listArray.get(position);
        }else {
            return listArray.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled view is offered; the holder is stored as the view's
            // tag so later reuse skips the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ecg_list_layout, null);
            holder.hospitalTv = (TextView)convertView.findViewById(R.id.tv_hospitalname);
            holder.doctornameTv = (TextView)convertView.findViewById(R.id.tv_doctoc_name);
            holder.timeTv = (TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        if (tagStr.equals("ecgactivity")) {
            ECGReportModel.DataBean bean = listArray.get(position);
            holder.hospitalTv.setText(bean.getHospitalName());
            // TextUtils.isEmpty already covers both null and the empty string, so a missing doctor
            // shows the placeholder 暂无 instead of blank text.
            if(TextUtils.isEmpty(bean.getDiagnosisDoctor()) || bean.getDiagnosisDoctor().equals("")){
                holder.doctornameTv.setText("暂无");
            }else {
                holder.doctornameTv.setText(bean.getDiagnosisDoctor());
            }
            holder.timeTv.setText(bean.getCheckDate());
        }else {
            ECGReportModel.DataBean bean = listArray.get(position);
            holder.hospitalTv.setText(bean.getHospitalName());
            if(TextUtils.isEmpty(bean.getReportDoctor()) || bean.getReportDoctor().equals("")){
                holder.doctornameTv.setText("暂无");
            }else {
                holder.doctornameTv.setText(bean.getReportDoctor());
            }
            holder.timeTv.setText(bean.getCheckDate());
        }
        return convertView;
    }

    // 条目部件缓存对象，便于快速滚动
    private final class ViewHolder {
        public TextView hospitalTv;
        public TextView doctornameTv;
        public TextView timeTv;
    }

    /**
     * The position is used directly as the list index. The report id is passed under the key
     * "reportId" to whichever detail screen the tag selects.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (tagStr.equals("ecgactivity")) {
            ECGReportModel.DataBean bean = listArray.get(position);
            Intent intent = new Intent(mContext, ECGReportDetailActivity.class);
            intent.putExtra("reportId",bean.getReportId());
            mContext.startActivity(intent);
        }else {
            ECGReportModel.DataBean bean = listArray.get(position);
            Intent intent = new Intent(mContext, ShadomWebDetailActivity.class);
            intent.putExtra("reportId",bean.getReportId());
            mContext.startActivity(intent);
        }
    }
}
