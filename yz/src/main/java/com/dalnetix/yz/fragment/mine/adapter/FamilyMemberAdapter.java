/*
 * Shows family members in a SwipeMenuListView, with a gender icon and a name on each row. Row 0 is
 * labelled as the account holder and has no delete or edit controls. Every other row gets delete
 * and edit buttons, and list-wide swipe-menu listeners that do the same two actions. Delete asks
 * for confirmation, posts the memberId to a remote delFamily endpoint through RequstCenter, and on
 * a reply code of 200 calls the CallBack with 1. Edit starts AddFamilyMemberActivity for result.
 * reloadDataSource must supply the list view before any row is drawn, and mContext must be an
 * Activity.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.Activity.AddFamilyMemberActivity;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FamilyMemberAdapter extends BaseAdapter  implements AdapterView.OnItemClickListener {
    private Context mContext;
    /**
     * The member list; getCount reads its size without a null check, so it must be non-null
     * whenever the list is shown.
     */
    private ArrayList<FamilyMemberBean.DataBean> listArray;
    /**
     * Set only by reloadDataSource and used in getView for every row, so it has to be assigned
     * before the first row is bound.
     */
    private SwipeMenuListView listViewV;
    /**
     * Receives 1 after a successful delete; setCallBack must run before any delete can succeed.
     */
    private CallBack callBack;
    public FamilyMemberAdapter(Context context, ArrayList<FamilyMemberBean.DataBean> listViewArray) {
        this.mContext = context;
        this.listArray = listViewArray;
    }
    /**
     * Swaps both the data and the list view that rows configure, then triggers a redraw.
     */
    public void reloadDataSource(ArrayList<FamilyMemberBean.DataBean> listArray,SwipeMenuListView listViewV){
        this.listArray = listArray;
        this.listViewV = listViewV;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return listArray.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_family_member_list,null);
            holder.header_ic = convertView.findViewById(R.id.ic_family_header);
            holder.family_name = convertView.findViewById(R.id.tv_family_name);
            holder.family_type = convertView.findViewById(R.id.tv_family_type);
            holder.family_delete_lin=convertView.findViewById(R.id.item_delete_lay);
            holder.item_delete_btn=convertView.findViewById(R.id.item_delete_btn);
            holder.item_updata_btn=convertView.findViewById(R.id.item_updata_btn);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }



        FamilyMemberBean.DataBean model = listArray.get(position);
        // A gender of "1" picks the _f icon and any other value picks the _m icon; equals is
        // called on getGender, so that value must not be null.
        if(model.getGender().equals("1")){
            holder.header_ic.setImageResource(R.mipmap.ic_mine_family_f);
        }else {
            holder.header_ic.setImageResource(R.mipmap.ic_mine_family_m);

        }
        holder.family_name.setText(model.getName());

        // Position 0 is the account holder. It gets the label and the visible type text, and its
        // delete/edit layout is hidden.
        if(position==0){
            //本人
            holder.family_type.setText("本人");
            // The creator adds no menu items, and it is set on the whole list view, not only on
            // this row.
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {


                }
            };
            listViewV.setMenuCreator(creator);
            holder.family_type.setVisibility(View.VISIBLE);
            // Rows are recycled, so each branch sets both visibilities; otherwise a reused row
            // would keep the other branch's state.
            holder.family_delete_lin.setVisibility(View.GONE);
        }else {

            holder.family_delete_lin.setVisibility(View.VISIBLE);
            holder.family_type.setVisibility(View.GONE);


            // The listener is reattached on every bind, so the captured position always matches
            // the row currently shown.
            holder.item_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog buttons are index 0 for cancel and index 1 for confirm; only
                    // index 1 sends the delete request.
                    new AlertView( "温馨提示", "删除该用户", null,
                            new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

                        @Override
                        public void onItemClick(Object o, int position1) {
                            // Looks up the bean when the dialog button is pressed, using the
                            // position captured when the row was bound.
                            FamilyMemberBean.DataBean model = listArray.get(position);
                            LogUtil.e("12312===="+position1);
                            if(position1==1){
                                Map<String,Object> param = new HashMap<>();
                                param.put("memberId",model.getMemberId());
                                // The Handler binds to the thread handling the click, so the toast
                                // and the callback run there whichever thread RequstCenter calls
                                // back on.
                                final Handler handler = new Handler();
                                RequstCenter.commantData(new CommanfListener() {
                                    @Override
                                    public void success(String result) throws IOException {
                                        Gson gson = new Gson();
                                        // The delete reply is parsed as a FamilyMemberBean, and
                                        // only its code and msg are read.
                                        final FamilyMemberBean modelBean = gson.fromJson(result, FamilyMemberBean.class);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Code 200 shows a success toast and calls
                                                // callBack.getResult(1) so the host can reload; any
                                                // other code shows the server's msg.
                                                if (modelBean.getCode()==200){
                                                    ToastUtil.showToast("删除成功",mContext);
                                                    callBack.getResult(1);
                                                }else {
                                                    ToastUtil.showToast(modelBean.getMsg(),mContext);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void failed(IOException e) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("网络错误",mContext);
                                            }
                                        });
                                    }
                                },"http://www.health-portal.example/jkyz/member/delFamily","post",param);

                            }
                        }
                    }).show();
                }
            });
            // Passes the row's bean as the "model" extra and starts AddFamilyMemberActivity with
            // request code 1; the cast requires mContext to be an Activity.
            holder.item_updata_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyMemberBean.DataBean model = listArray.get(position);
                    Intent intent = new Intent(mContext,AddFamilyMemberActivity.class);
                    intent.putExtra("model",model);
                    ((Activity)mContext).startActivityForResult(intent,1);
                }
            });

            //监听
            listViewV.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick( int position1, SwipeMenu menu, int index) {
                    FamilyMemberBean.DataBean model = listArray.get(position1);
                    // Menu index 0 runs the same confirmed delete as the row's delete button, and
                    // index 1 runs the same edit launch.
                    switch (index) {
                        case 0:
                            // delete
                            new AlertView( "温馨提示", "删除该用户", null,
                                    new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

                                @Override
                                public void onItemClick(Object o, int position1) {

                                    LogUtil.e("12312===="+position1);
                                    if(position1==1){
                                        Map<String,Object> param = new HashMap<>();
                                        param.put("memberId",model.getMemberId());
                                        final Handler handler = new Handler();
                                        RequstCenter.commantData(new CommanfListener() {
                                            @Override
                                            public void success(String result) throws IOException {
                                                Gson gson = new Gson();
                                                final FamilyMemberBean modelBean = gson.fromJson(result, FamilyMemberBean.class);
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (modelBean.getCode()==200){
                                                            ToastUtil.showToast("删除成功",mContext);
                                                            callBack.getResult(1);
                                                        }else {
                                                            ToastUtil.showToast(modelBean.getMsg(),mContext);
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void failed(IOException e) {
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showToast("网络错误",mContext);
                                                    }
                                                });
                                            }
                                        },"http://www.health-portal.example/jkyz/member/delFamily","post",param);

                                    }
                                }
                            }).show();

                            break;
                        case 1:
                            // open
                            Intent intent = new Intent(mContext,AddFamilyMemberActivity.class);
                            intent.putExtra("model",model);
                            ((Activity)mContext).startActivityForResult(intent,1);
                            break;

                    }
                    // false : close the menu; true : not close the menu
                    return false;
                }
            });

            // Only logs the swipe start and end positions; swiping itself is handled by the list
            // view.
            listViewV.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

                @Override
                public void onSwipeStart(int position) {
                    Log.e("aa", position + "kai");
                }

                @Override
                public void onSwipeEnd(int position) {
                    Log.e("aa", position + "wan");
                }
            });

        }



        return convertView;
    }
    /**
     * Left empty, because row actions come from the buttons and the swipe menu.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    public final class ViewHolder {
        public ImageView header_ic;
        public TextView family_name;
        public TextView family_type;
        public ImageView item_delete_btn;
        public ImageView item_updata_btn;
        public LinearLayout family_delete_lin;
    }
    /**
     * dp转px
     */
    private int dp2px(int dp) {
        // Converts using the screen density and truncates to int; for example, 10 dp at density
        // 2.0 gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }
    /**
     * The host implements this; the adapter passes 1 after a delete, not a row position.
     */
    public interface CallBack{
        public  void getResult(int position);
    }

}
