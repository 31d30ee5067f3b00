/*
 * Reads height in centimetres and weight in kilograms and, on a button click, shows the BMI to one
 * decimal place with the band that level picks; blank, non-numeric or non-positive input shows a
 * message instead.
 */
package com.dalvidex.ehealth_yz.ui.discovertool.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import java.util.Locale;

/**
 * 发现-BMI计算：BMI = 体重(kg) / 身高(m)²；小于18.5偏瘦，小于24正常，小于28偏胖，其余肥胖
 */
public class BMIActivity extends BaseToolBarActivity {

    private EditText heightEt;
    private EditText weightEt;
    private TextView resultTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "BMI计算";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        heightEt = findView(R.id.bmi_height_et);
        weightEt = findView(R.id.bmi_weight_et);
        resultTv = findView(R.id.bmi_result_tv);
        bindClickEvent(findView(R.id.bmi_calc_btn));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        try {
            // Dividing by 100 turns centimetres into metres, so 170 becomes 1.7. Blank or
            // non-numeric text throws NumberFormatException here.
            double height = Double.parseDouble(heightEt.getText().toString().trim()) / 100;
            double weight = Double.parseDouble(weightEt.getText().toString().trim());
            if (height <= 0 || weight <= 0) {
                // Zero or negative values go to the same catch and get the same message, and a
                // zero height never reaches the division.
                throw new NumberFormatException();
            }
            // For example, 65 / (1.7 × 1.7) = 65 / 2.89 ≈ 22.49, which is shown as "BMI 22.5，正常".
            double bmi = weight / (height * height);
            resultTv.setText(String.format(Locale.CHINA, "BMI %.1f，%s", bmi, level(bmi)));
        } catch (NumberFormatException e) {
            showMsg("请输入正确的身高和体重");
        }
    }

    /**
     * Each bound is exclusive, so a value exactly on a bound falls into the higher band: 24.0
     * gives 偏胖 and 28.0 gives 肥胖.
     */
    static String level(double bmi) {
        if (bmi < 18.5) {
            return "偏瘦";
        } else if (bmi < 24) {
            return "正常";
        } else if (bmi < 28) {
            return "偏胖";
        }
        return "肥胖";
    }
}
