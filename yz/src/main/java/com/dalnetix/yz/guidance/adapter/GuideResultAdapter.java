/*
 * Turns a list of result beans into list-view rows that show each bean's hospital name and
 * department name. getView inflates the item layout only when no recycled view is passed in, keeps
 * its views in a holder stored in the view's tag, and reuses that holder for recycled rows.
 * getCount treats a null list as having no rows.
 */
package com.dalnetix.yz.guidance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.guidance.GuideResultActivity;
import com.dalnetix.yz.guidance.GuideResultModel;
import com.dalnetix.yz.util.LogUtil;

import java.util.List;

public class GuideResultAdapter extends BaseAdapter {
    /**
     * The activity is the context used to inflate each row's layout.
     */
    private final GuideResultActivity mContext;
    private final List<GuideResultModel.DataBean> dataModelList;

    public GuideResultAdapter(List<GuideResultModel.DataBean> dataModelList, GuideResultActivity context) {
        this.dataModelList = dataModelList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Logs on every call; list views call getCount often.
        LogUtil.d("count====" + (dataModelList == null ? 0 : dataModelList.size()));
        // A null list shows as zero rows, so getItem is not reached in that case.
        return dataModelList == null ? 0 : dataModelList.size();
    }

    @Override
    public GuideResultModel.DataBean getItem(int position) {
        // There is no bounds check, so position must be below the size that getCount returned.
        return dataModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The bean is fetched before the recycled-or-new branch because both paths fill the row
        // from it.
        GuideResultModel.DataBean dataBean = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.guide_result_item, null, false);
            holder = new ViewHolder();
            holder.hopTitleView = (TextView) convertView.findViewById(R.id.hos_title);
            holder.desTitleView = (TextView) convertView.findViewById(R.id.guide_point_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_v);
            // The holder is kept in the tag so recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A null department is shown as empty text, so a recycled row never keeps the previous
        // row's department.
        if (dataBean.getDepartmentName() != null) {
            holder.desTitleView.setText(dataBean.getDepartmentName());
        } else {
            holder.desTitleView.setText("");
        }
        dataBean.getHospitalName();
        // The hospital text is set on every call, so a recycled row always shows the current
        // bean's hospital.
        holder.hopTitleView.setText(dataBean.getHospitalName());

        return convertView;
    }

    /**
     * Caches the three child views that one inflated row looks up.
     */
    class ViewHolder {
        ImageView imageView;
        TextView hopTitleView;
        TextView desTitleView;
    }
}
