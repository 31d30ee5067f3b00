/*
 * Feeds icon-and-title module tiles to an AdapterView and routes taps by position. When the user
 * is logged in, positions 0 to 4 open subscriptions, family members, a health-record web page, a
 * questionnaire-history web page and MainActivityTwo. When logged out, any tap hands 1 to the
 * CallBack for the host to deal with. onItemClick runs only if the host registers this adapter as
 * the item click listener, and setCallBack must run before a logged-out tap.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.FamilyMemberActivity;
import com.dalnetix.yz.fragment.mine.Activity.MainActivityTwo;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeOrderListActivity;
import com.dalnetix.yz.fragment.mine.bean.MineItemBean;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.ToastUtil;

import java.util.ArrayList;

public class MineItemModulesAdapter extends BaseAdapter  implements AdapterView.OnItemClickListener {
    private Context mContext;
    private ArrayList<MineItemBean> itemModulesList;
    private CallBack callBack;
    public MineItemModulesAdapter(Context context, ArrayList<MineItemBean> itemModulesList) {
        this.mContext = context;
        this.itemModulesList = itemModulesList;
    }

    @Override
    public int getCount() {
        // The list is not null-checked, so it must be supplied non-null to the constructor.
        return itemModulesList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemModulesList.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_modules,null);
            holder.iv_icon = convertView.findViewById(R.id.img_home_modules);
            holder.tv_name = convertView.findViewById(R.id.tv_home_modules_title);
            // Sets the text size to 12 sp once, when the row is inflated; recycled rows keep that
            // size.
            holder.tv_name.setTextSize(12);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        MineItemBean itemModel = itemModulesList.get(position);
        // The bean's image is a drawable resource id, and titleStr is the label shown under it.
        holder.iv_icon.setImageResource(itemModel.image);
        holder.tv_name.setText(itemModel.titleStr);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // The login check comes first, so logged-out taps never reach the position routing below.
       if(UserController.isLogin()){
            if(position==0){
                //订阅
                Intent intent = new Intent(mContext,SubscribeOrderListActivity.class);
                mContext.startActivity(intent);
            }else if(position==1){
                Intent intent = new Intent(mContext,FamilyMemberActivity.class);
                mContext.startActivity(intent);
            }
            // A separate if chain starts here: positions 0 and 1 are handled by the chain above
            // and 2 to 4 by this one; other positions do nothing.
            if(position==2){
                //健康档案
                LogUtil.e("健康档案====点击");
                if(UserController.isLogin()){
                    LoginInfoBean infoBean = UserController.getCurrentUserInfo();
                    // The health record opens only when getBizNo is non-null; otherwise a toast
                    // asks the user to verify their real name.
                    if (infoBean.getBizNo()!=null){
                        Intent intent = new Intent(mContext, WebListActivity.class);
                        // The query string is built by concatenation, in the form
                        // ?idCard=…&phone=…&realName=…; the launch for result needs mContext to be
                        // an Activity.
                        intent.putExtra("webUrl","http://www.health-portal.example/yz/static/mb/jkda_index.html"+"?idCard="+infoBean.getIdCard()+"&phone="+infoBean.getPhone()+"&realName="+infoBean.getRealName());
                        intent.putExtra("type","健康档案");
                        ((Activity)mContext).startActivityForResult(intent,1);
                    }else {
                        ToastUtil.showToast("请实名认证",mContext);
                    }
                }else {
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }else if(position==3){
                //历史问卷
                Intent intent = new Intent(mContext, WebListActivity.class);
                // Sends the user's ID card number as the userId query parameter.
                intent.putExtra("webUrl","http://www.health-portal.example/jkyz/static/yz/complateQs.html"+"?userId="+ UserController.getCurrentUserInfo().getIdCard());
                intent.putExtra("type","历史问卷");
                ((Activity)mContext).startActivityForResult(intent,1);
            }else if(position==4){
                if(UserController.isLogin()){
                    Intent intent = new Intent(mContext,MainActivityTwo.class);
                    mContext.startActivity(intent);
                }else {
                    Intent intent =new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            }

        }else {
            // The host receives 1 whichever tile was tapped.
            callBack.getResult(1);
       }

    }

    public final class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }
    public interface CallBack{
        public  void getResult(int position);
    }

}
