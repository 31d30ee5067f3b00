/*
 * Lists vaccines in a plain list, tagging each as free or self-paid with matching colors. Each
 * call to getView inflates a fresh row and does not reuse convertView.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.bean.VaccinationPlanBean;

import java.util.List;

/**
 * @功能:  预约接种列表适配器
 */
public class VaccinationPlanAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount and getItem read it directly, so it must be non-null.
     */
    private List<VaccinationPlanBean.DataBean.DataListBean> mDataList;

    public VaccinationPlanAdapter(Context context, List<VaccinationPlanBean.DataBean.DataListBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position; // 使用 position 作为 ID
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attachToRoot false gives the row layout parameters from the list
        // without adding it to the list.
        View rootView = inflater.inflate(R.layout.vaccination_plan_layout, parent, false);
        final TextView tv_vaccinesName = rootView.findViewById(R.id.item_vaccinesName);
        final TextView tv_vaccinesType = rootView.findViewById(R.id.item_vaccinesType);
        final LinearLayout linearLayout = rootView.findViewById(R.id.item_vaccines_type_lin);
        String vaccinesType = mDataList.get(position).getVaccinesType();

        // Type "0" shows 免费 on a deep green strip, and "1" shows 自费 on orange with an orange name.
        // For any other type neither the label nor the name is set, which leaves the layout's
        // defaults.
        switch (vaccinesType){
            case "0":
                tv_vaccinesType.setText("免费");
                // Context.getColor needs API level 23 or higher.
                linearLayout.setBackgroundColor(mContext.getColor(R.color.deep_green));
                tv_vaccinesName.setText(mDataList.get(position).getVaccinesName());
                tv_vaccinesName.setTextColor(mContext.getColor(R.color.vaccination_coloe));
                break;
            case "1":
                tv_vaccinesType.setText("自费");
                linearLayout.setBackgroundColor(mContext.getColor(R.color.orange));
                tv_vaccinesName.setText(mDataList.get(position).getVaccinesName());
                tv_vaccinesName.setTextColor(mContext.getColor(R.color.orange));
                break;
        }
        return rootView;
    }
}
