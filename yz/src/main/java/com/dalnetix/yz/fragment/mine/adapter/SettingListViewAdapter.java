/*
 * Fills a settings list from CommonMineBean title and value pairs and handles taps on its rows.
 * What each row does depends on login state. When UserController.isLogin() is true, rows 0, 1 and
 * 2 open password reset, the about screen and a phone dialog. When logged out, rows 0 and 1 open
 * the about screen and the phone dialog. The phone dialog is a bottom sheet whose two buttons
 * report back to this adapter's onClick, which either dials the number saved in phoneNumberStr or
 * dismisses the dialog held in mCameraDialog.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.ResentPassWorldActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.AboutUsActivity;
import com.dalnetix.yz.fragment.mine.bean.CommonMineBean;

import java.util.ArrayList;

/**
 * 类描述: 我的界面的适配器
 **/
public class SettingListViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private ArrayList<CommonMineBean> listArray;

    /**
     * Latest bottom dialog built by setDialog; each call replaces it, and the cancel button
     * dismisses whichever dialog this field holds at that moment.
     */
    private Dialog mCameraDialog;

    public SettingListViewAdapter(Context context, ArrayList<CommonMineBean> listArray) {
        this.mContext = context;
        this.listArray = listArray;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Rows are inflated with no parent, and the holder is stored as the view's tag so
            // recycled rows skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_setting, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_mine_setting_list_title);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.item_mine_setting_list_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommonMineBean bean = listArray.get(position);
        holder.tv_name.setText(bean.titleStr);
        // An empty or null value explicitly clears the text; otherwise a recycled row would keep
        // the previous item's value.
        if (TextUtils.isEmpty(bean.valueStr)) {
            holder.tv_desc.setText("");
        } else {
            holder.tv_desc.setText(bean.valueStr);
        }


        return convertView;
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Row positions are fixed per login state, so adding or reordering rows in the caller's
        // list must keep these index checks in step.
        if (UserController.isLogin()) {
            if (position == 0) {

                // The type extra is passed as the string "2000" rather than a number, so the
                // receiving screen must read it as a string extra.
                Intent intent = new Intent(mContext, ResentPassWorldActivity.class);
                intent.putExtra("type", "2000");
                mContext.startActivity(intent);
            } else if (position == 1) {

                // The cast below requires mContext to be an Activity; the about screen is started
                // for a result with request code 1, which that Activity's onActivityResult
                // receives.
                Intent intent = new Intent(mContext, AboutUsActivity.class);
                ((Activity) mContext).startActivityForResult(intent, 1);
            } else if (position == 2) {
                // The row's valueStr is both shown on the dialog button and kept in phoneNumberStr
                // for the dial action; assigning it after setDialog works because the dial tap can
                // only come after this method returns.
                CommonMineBean bean = listArray.get(position);
                setDialog(bean.valueStr);
                phoneNumberStr = bean.valueStr;
            }
        } else {
            if (position == 0) {
                // Logged out, the about screen is started plainly with no result expected, unlike
                // the logged-in branch.
                Intent intent = new Intent(mContext, AboutUsActivity.class);
                mContext.startActivity(intent);

            } else if (position == 1) {
                CommonMineBean bean = listArray.get(position);
                setDialog(bean.valueStr);
                phoneNumberStr = bean.valueStr;
            }

        }


    }

    /**
     * Number for the dial button, set whenever the phone row is tapped; it is null until then.
     */
    private String phoneNumberStr;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_open_tel_phone) {
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself;
            // for example, a value 12345 becomes the URI tel:12345.
            Intent intentcall = new Intent(Intent.ACTION_DIAL);
            intentcall.setData(Uri.parse("tel:" + phoneNumberStr));
            mContext.startActivity(intentcall);
        } else if (v.getId() == R.id.btn_cancel) {
            mCameraDialog.dismiss();
        }
    }


    /**
     * Caches the two row TextViews so getView looks them up once per inflated row.
     */
    public final class ViewHolder {
        public TextView tv_name, tv_desc;
    }


    /**
     * 以下代码是设置弹出框的效果
     */
    private void setDialog(String phoneNumber) {
        // A new Dialog with the BottomDialog style is built on every call.
        mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.bottom_dialog, null);
        //初始化视图
        Button open_tel_btn = (Button) root.findViewById(R.id.btn_open_tel_phone);
        open_tel_btn.setText(phoneNumber);
        // Both buttons use this adapter as their listener, so onClick tells them apart by view id.
        open_tel_btn.setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Full screen width in pixels, with x and y at zero, so the sheet spans the bottom edge.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes an UNSPECIFIED spec of size zero, so the layout reports its natural
        // height, which then becomes the window height and the sheet wraps its content.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        mCameraDialog.setCanceledOnTouchOutside(true);
        // Makes the whole dialog window 90% opaque.
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

    }

}
