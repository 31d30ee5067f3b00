/*
 * Feeds a list view with doctor rows. Each row shows a photo loaded through Picasso with a
 * placeholder, a name and a post, all read from GuideHospDetailModel.DataBean items in the
 * supplied list. Row views are recycled through a ViewHolder kept as each view's tag.
 */
package com.dalnetix.yz.autoGuide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.autoGuide.GuideHospDetailModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DocListAdapter extends BaseAdapter {

    private Context mcom;
    //创建数据集合
    private List listArray;

    public DocListAdapter(Context com, List listArray) {
        this.mcom = com;
        this.listArray = listArray;
    }

    @Override
    public int getCount() {
        return listArray == null?0:listArray.size();
    }

    @Override
    public Object getItem(int position) {
        return listArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row inflates the layout once and caches its three child views in the holder. A
        // recycled row takes the holder back from its tag and skips the findViewById lookups.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mcom).inflate(R.layout.guide_doclist_layout,null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.docinfoImage);
            viewHolder.docText = (TextView) convertView.findViewById(R.id.doc_name);
            viewHolder.docPost = (TextView) convertView.findViewById(R.id.doc_postion);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //获取当前数据
        GuideHospDetailModel.DataBean dataBean = (GuideHospDetailModel.DataBean) listArray.get(position);
        // An empty image URL takes its own branch, which loads a fixed string. Both branches show
        // the same placeholder while loading.
        if(dataBean.getImgUrl().isEmpty()){
            Picasso.get().load("123123").placeholder(R.mipmap.dor).into(viewHolder.imageView);
        }else {
            Picasso.get().load(dataBean.getImgUrl()).placeholder(R.mipmap.dor).into(viewHolder.imageView);
        }
        viewHolder.docText.setText(dataBean.getDocName());
        viewHolder.docPost.setText(dataBean.getPrincipalship());

        return convertView;
    }

    //ViewHolder 用于缓存视图控件
    public class ViewHolder{

        ImageView imageView;//医生头像
        TextView docText;//医生姓名
        TextView docPost;//医生职务

    }
}
