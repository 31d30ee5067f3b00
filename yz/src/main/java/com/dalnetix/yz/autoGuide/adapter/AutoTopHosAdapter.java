/*
 * Shows icons with captions taken from two parallel arrays and reports the tapped position to the
 * owner through CallBack. The row count comes from imageArray alone, so nameArray must be at least
 * as long, or getView throws ArrayIndexOutOfBoundsException.
 */
package com.dalnetix.yz.autoGuide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;

public class AutoTopHosAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private int[] mImageArray;
    private String[] mNameArray;
    private Context mcontext;
    private int selctIndex;
    public AutoTopHosAdapter(Context context, String[] nameArray, int[] imageArray){
        this.mcontext = context;
        this.mNameArray = nameArray;
        this.mImageArray = imageArray;
    }
    @Override
    public int getCount() {
        return this.mImageArray.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null){
            view = LayoutInflater.from(mcontext).inflate(R.layout.auto_guide_top_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView)view.findViewById(R.id.auto_guide_image);
            viewHolder.textView = (TextView)view.findViewById(R.id.textv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        // Both arrays are read at the same position, so entry i of each belongs to the same row.
        viewHolder.imageView.setImageResource(this.mImageArray[i]);
        viewHolder.textView.setText(this.mNameArray[i]);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Runs only once the adapter is registered as the view's item-click listener. setCallBack
        // must have been called first, or the tap throws NullPointerException.
        selctIndex = i;
        callBack.getResult(selctIndex);
    }

    public class ViewHolder{
        ImageView imageView;
        TextView textView;
    }

    public interface CallBack{
        void getResult(int result);
    }



    /**
     * Owner that is told about taps; it stays null until setCallBack is called.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }
}
