/*
 * Shows one appointment's details taken from the serializable extra "model". The doctor label,
 * clinic type and status text are derived from the model's fields, and the remaining model values
 * fill the other labels as they are. The evaluate button is hidden when stateStr, passed through
 * Constants.judText, equals 待就诊. Otherwise the button opens EvaluateActivity with the same model
 * under request code 1; it is disabled on tap and re-enabled in onResume.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.bean.TreatmentInfoBean;
import com.dalnetix.yz.util.Constants;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.TitlebarView;

public class SubscribeDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private Context  mContext;
    private TextView doctor_name, statusLabel,department,hospital_name,check_type,check_time;
    private TextView check_code,check_getorder_time,patient,patient_iscard,patient_phone;
    private Button sunmit_btn;
    private LinearLayout sub_layout;

    /**
     * Required: initViews reads it without a null check.
     */
    private TreatmentInfoBean.DataBean model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_detail);
        mContext = this;
        Intent intent = getIntent();
        // Must be read before initViews, which fills every label from it.
        model = (TreatmentInfoBean.DataBean) intent.getSerializableExtra("model");
        initViews();
        initNavi();
    }

    private void initViews() {
        doctor_name = findViewById(R.id.detail_doctor_name);
        statusLabel = findViewById(R.id.detail_sub_status);
        department = findViewById(R.id.detail_doctor_technical);
        hospital_name = findViewById(R.id.detail_doctor_hospital_name);
        check_time = findViewById(R.id.check_time_value);
        check_type = findViewById(R.id.check_type_value);
        check_code = findViewById(R.id.check_order_code_value);
        check_getorder_time = findViewById(R.id.check_get_number_value);
        sub_layout = findViewById(R.id.check_to_oeder_btn_layout);
        sub_layout.setOnClickListener(this);
        patient = findViewById(R.id.patient_name_value);
        patient_iscard = findViewById(R.id.patient_iscard_value);
        patient_phone = findViewById(R.id.patient_phone_value);
        sunmit_btn = findViewById(R.id.patient_evaluate_Btn);
        sunmit_btn.setOnClickListener(this);

        String state1 = Constants.judText(model.getStateStr());
        // For any other state text, the evaluate button keeps its layout visibility.
        if (state1.equals("待就诊")){
            sunmit_btn.setVisibility(View.GONE);
        }
        String name = null;
        // judText maps null to "", so a null or empty doctor name gives 普通号 with 普通门诊; any other
        // name is shown as is with 专家门诊.
        if (judText(model.getDocName()).length() == 0){
            name = "普通号";
            check_type.setText("普通门诊");
        } else {
            name = model.getDocName();
            check_type.setText("专家门诊");
        }
        doctor_name.setText(name);

        String state = model.getState();

        // Codes "0" to "5" map to fixed labels, for example "2" gives 待就诊; any other value falls
        // through to 被医院取消.
        if (state.equals("0")){
            statusLabel.setText("已完成");
        }else if (state.equals("1")){
            statusLabel.setText("待支付");
        }else if (state.equals("2")){
            statusLabel.setText("待就诊");
        }else if (state.equals("3")){
            statusLabel.setText("患者违约");
        }else if (state.equals("4")){
            statusLabel.setText("患者退约");
        }else if (state.equals("5")){
            statusLabel.setText("支付失败无效");
        }else {
            statusLabel.setText("被医院取消");
        }

        department.setText(model.getDepName());
        hospital_name.setText(model.getHosName());
        // The text is date, a space, then weekday and time with no separator; for example date D,
        // weekday W and time T give "D WT".
        check_time.setText(model.getReservedDate() + " " + model.getWeekDay() + model.getReservedTime());
        check_code.setText(model.getVerifyCode());
        check_getorder_time.setText(model.getFetchTime());
        patient.setText(model.getPatientName());
        patient_iscard.setText(model.getPatientIdCard());
        patient_phone.setText(model.getPatientPhone());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the button that onClick disabled, once this screen is back in front after
        // EvaluateActivity.
        sunmit_btn.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on this layout are received but do nothing.
        if (id == R.id.check_to_oeder_btn_layout) {

        } else if (id == R.id.patient_evaluate_Btn) {
            // Disabling before the launch keeps a second tap from starting another
            // EvaluateActivity.
            sunmit_btn.setEnabled(false);
            Intent intent = new Intent(mContext, EvaluateActivity.class);
            intent.putExtra("model", model);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, and the "name" extra is read and logged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("name");
                LogUtil.e("name====" + result);
                Constants.judText(result).equals("name");
            }
        }
    }

    /**
     * 顶部导航栏
     */
    private void initNavi() {
        // Same title-bar pattern as the other screens: size 18, and a left click finishes with
        // RESULT_OK and an empty Intent.
        TitlebarView tb = findViewById(R.id.seb_detail_activity_title);
        if (null != tb) {
            tb.setTitleSize(18);
            tb.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {
                }
            });
        }
    }
    /**
     * Returns "" for null and the text otherwise, so the length check above cannot dereference
     * null.
     */
    private String  judText(String text){
        if (text == null){
            return "";
        }
        return text;
    }

}
