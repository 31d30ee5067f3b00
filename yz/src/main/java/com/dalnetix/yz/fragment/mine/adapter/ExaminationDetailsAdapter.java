/*
 * Adapts a list of examination sub-items to a ListView, showing each row as an item name with a
 * price prefixed by "¥". The list reference is swapped through reloadDataSource, which also
 * redraws the list. Recycled rows reuse their views through a ViewHolder stored as the view's tag.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.bean.ExaminationDetailsBean;

import java.util.List;

public class ExaminationDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExaminationDetailsBean.DataDTO.TestItemSubsDTO> testItemSubs;
    /**
     * Keeps the list reference as given, which may be null because getCount treats null as an
     * empty list.
     */
    public ExaminationDetailsAdapter(Context context, List<ExaminationDetailsBean.DataDTO.TestItemSubsDTO> testItemSubs) {
        this.mContext = context;
        this.testItemSubs = testItemSubs;
    }
    /**
     * Replaces the list reference, then calls notifyDataSetChanged so the ListView asks for the
     * count and rows again.
     */
    public void reloadDataSource(List<ExaminationDetailsBean.DataDTO.TestItemSubsDTO> listArray){
        this.testItemSubs = listArray;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before any data has
        // arrived.
        return testItemSubs ==null?0: testItemSubs.size();
    }

    @Override
    public Object getItem(int position) {
        return testItemSubs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views are looked up once; a recycled row gets its holder
        // back from the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_examination_layout,null);
            holder.tvExamination = convertView.findViewById(R.id.tv_examination_price);
            holder.tvExaminationMeal = convertView.findViewById(R.id.tv_examination_meal);
            convertView.setTag(holder);
        }else {
             //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
         //设置数据
        holder.tvExaminationMeal.setText(testItemSubs.get(position).getItemName());
        // The price is joined after the currency sign by string concatenation, so a price of 120
        // shows as "¥120".
        holder.tvExamination.setText("¥"+testItemSubs.get(position).getPrice());

        return convertView;
    }
    /**
     * Holds the two TextViews found once per inflated row, so reused rows skip findViewById.
     */
    public final class ViewHolder {
        public TextView tvExamination;
        public TextView tvExaminationMeal;
    }


}
