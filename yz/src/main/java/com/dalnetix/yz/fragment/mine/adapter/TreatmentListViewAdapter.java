/*
 * Lists upcoming appointments and lets the user cancel one through a confirmation dialog and a
 * network request. getView fills each row and wires its cancel button, setting the button's view
 * id to the row position so the listener can fetch the right record. When a record's cancel flag
 * is "0", confirming posts its reservation code, patient name and ID number. The result is posted
 * back through a Handler, which either shows a toast or calls the registered CallBack with 1.
 * Tapping a row sets the record's state text and opens its detail screen.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeDetailActivity;
import com.dalnetix.yz.fragment.mine.bean.ResultBean;
import com.dalnetix.yz.fragment.mine.bean.TreatmentInfoBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: 治疗信息的ListView的适配器
 **/
public class TreatmentListViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;

    /**
     * May be null, which getCount reports as zero rows; reloadDataSource replaces the reference
     * and triggers a redraw.
     */
    private ArrayList<TreatmentInfoBean.DataBean> listArray;

    public TreatmentListViewAdapter(Context context, ArrayList<TreatmentInfoBean.DataBean> listArray) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Views are inflated without a parent and cached in a ViewHolder tag, so a recycled
            // row reuses the same button, whose id and listener are replaced below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_will_treatment_list, null);
            holder.header_ic = (ImageView) convertView.findViewById(R.id.imageView_header);
            holder.title_order = (TextView) convertView.findViewById(R.id.tv_order_type);//头部标题
            holder.desc_order = (TextView) convertView.findViewById(R.id.tv_order_type_dec);//挂号单位
            holder.time = (TextView) convertView.findViewById(R.id.treatment_time_value);   //时间
            holder.verificationCode = (TextView) convertView.findViewById(R.id.treatment_code_value);  //验证码
            holder.treatment_name = (TextView) convertView.findViewById(R.id.treatment_patient_name_value);
            holder.treatment_money = (TextView) convertView.findViewById(R.id.treatment_money_value);
            holder.cancleBtn = (Button) convertView.findViewById(R.id.treatment_cancle_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TreatmentInfoBean.DataBean dataBean = listArray.get(position);

        if (TextUtils.isEmpty(dataBean.getDocName())) {
            holder.title_order.setText("普通号");
        } else {
            holder.title_order.setText(dataBean.getDocName());
        }
        // Stores the row position in the button's id (for example, row 3 gets id 3), and the
        // listener reads it back with v.getId(), so a recycled row's button always points at the
        // position it was last bound to.
        holder.cancleBtn.setId(position);
        // A fresh listener is attached on every getView call, replacing the one from the row's
        // previous position.
        holder.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the record from the position held in the button id, so it uses the list as
                // it is at tap time.
                TreatmentInfoBean.DataBean dataBean = listArray.get(v.getId());
                // Only a cancel flag of "0" allows cancelling; any other non-null value shows a
                // not-cancellable toast, and a null flag would throw on equals.
                if (dataBean.getCancel().equals("0")) {
                    // Two buttons: index 0 is the cancel label and index 1 the confirm label, and
                    // only index 1 sends the request.
                    new AlertView("温馨提示", "您确定要取消本次预约？操作成功后可在历史预约记录里查看", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, final int position) {
                            if (position == 1) {
                                // Created on the UI thread where the tap is handled, so posts from
                                // the request callbacks run there and can touch views and show
                                // toasts.
                                final Handler handler = new Handler();
                                // The request carries the reservation code, patient name and
                                // patient ID number under the keys reservcode, name and idNum.
                                Map<String, Object> params = new HashMap<>();
                                params.put("reservcode", dataBean.getReservCode());
                                params.put("name", dataBean.getPatientName());
                                params.put("idNum", dataBean.getPatientIdCard());
                                RequstCenter.commantData(new CommanfListener() {
                                    @Override
                                    public void success(String result) throws IOException {

                                        Gson gson = new Gson();
                                        // Parsed on the callback's thread before posting; a body
                                        // that is not valid JSON for ResultBean makes Gson throw
                                        // here.
                                        ResultBean model = gson.fromJson(result, ResultBean.class);

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Code 200 counts as success and reports 1 through
                                                // callBack, which the owner must have set with
                                                // setCallBack beforehand; any other code shows the
                                                // server's message.
                                                if (model.getCode() == 200) {
                                                    callBack.getResult(1);

                                                } else {
                                                    ToastUtil.showToast(model.getMsg(), mContext);
                                                }

                                            }
                                        });
                                    }

                                    @Override
                                    public void failed(IOException e) {

                                        // Transport failures show a fixed network-error toast on
                                        // the UI thread.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("网络错误", mContext);
                                            }
                                        });
                                    }
                                }, "https://service.example/jkyz/12320/CancelYY", "post", params);
                            }

                        }
                    }).show();


                } else {
                    ToastUtil.showToast("该预约不可退约", mContext);
                }


            }
        });

        // Department and hospital are joined with three spaces; date, weekday and time are joined
        // with none.
        holder.desc_order.setText(dataBean.getDepName() + "   " + dataBean.getHosName());
        holder.time.setText(dataBean.getReservedDate() + dataBean.getWeekDay() + dataBean.getReservedTime());
        holder.verificationCode.setText(dataBean.getVerifyCode());
        holder.treatment_name.setText(dataBean.getPatientName());
        // Charge is shown after a ¥ sign, so a charge of 50 shows as ¥50.
        holder.treatment_money.setText("¥" + dataBean.getCharge());

        return convertView;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("点击了");
        // Sets the state text to the awaiting-visit label on the list's own object before passing
        // it as the model extra, so the record handed to the detail screen carries that label and
        // the item in this list keeps it too.
        TreatmentInfoBean.DataBean dataBean = listArray.get(position);
        dataBean.setStateStr("待就诊");
        Intent intent = new Intent(mContext, SubscribeDetailActivity.class);
        intent.putExtra("model", dataBean);
        mContext.startActivity(intent);
    }


    public final class ViewHolder {
        public ImageView header_ic; //头部图标
        public TextView title_order;//头部标题
        public TextView desc_order; //挂号单位
        public TextView time;  //时间
        public TextView verificationCode; //验证码
        public TextView treatment_name;
        public TextView treatment_money;
        public Button cancleBtn;
    }


    /**
     * Receives 1 after a successful cancel; setCallBack replaces any earlier listener.
     */
    private CallBack callBack;

    public interface CallBack {
        void getResult(int result);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
