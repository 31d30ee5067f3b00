/*
 * Collects height and weight from two text fields, checks them locally, and posts them to a remote
 * BMI calculator, then shows the returned status and BMI value. As the user types, text watchers
 * copy each field into heightStr or weightStr, so the submit click reads those strings rather than
 * the views. isValid must pass before requestData runs. The request shows a loading layout, and
 * both the success and failure callbacks hide it again on the UI thread.
 */
package com.dalnetix.yz.BMI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BMIActivity extends AppCompatActivity {

    /**
     * Loading layout, shown when a request starts and hidden again in both callbacks.
     */
    private RelativeLayout gitLa;
    /**
     * Result panel, made visible only after a response whose code is 200.
     */
    private LinearLayout alterView;
    private TextView resultText;
    private TextView bmi_dataText;
    /**
     * Latest text of the height field, kept current by the watcher from EditData; it starts empty,
     * so isValid rejects a field the user never touched.
     */
    private String heightStr = "";
    private String weightStr ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_m_i);
        init();
        Button calculate = findViewById(R.id.bmi_summit_btn);
        EditText height = findViewById(R.id.BMI_height);
        // The replacement ids 10 and 11 are what EditData's watcher compares against to decide
        // which string to update, so changing either value means changing that check too.
        height.setId(10);
        EditText weight = findViewById(R.id.BMI_weight);
        weight.setId(11);
        gitLa = findViewById(R.id.bmi_bg);
        alterView = findViewById(R.id.bmi_result_view);
        resultText = findViewById(R.id.bmi_result);
        bmi_dataText = findViewById(R.id.bmi_data);
        TextView alter = findViewById(R.id.alter_bottom);
        // The layout string holds literal backslash-n pairs, and replacing them turns them into
        // real line breaks.
        alter.setText(alter.getText().toString().replace("\\n", "\n"));
        EditData(height);
        EditData(weight);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                // Toggles the soft keyboard with HIDE_NOT_ALWAYS before validating and sending.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (isValid()) {
                    requestData();
                }
            }
        });
    }
    /**
     * Sends both values as doubles; parsing cannot throw here because isValid has already parsed
     * the same strings successfully.
     */
    private void requestData(){
        gitLa.setVisibility(View.VISIBLE);
        // Created on the calling thread, which is the UI thread for a click, so runnables posted
        // from either callback update views on that thread whatever thread the callback itself
        // runs on.
        Handler handler = new Handler();
        Map<String, Object> map= new HashMap<>();
        map.put("height",Double.parseDouble(heightStr));
        map.put("weight",Double.parseDouble(weightStr));
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                Gson gson = new Gson();
                BMIModel model = gson.fromJson(data,BMIModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gitLa.setVisibility(View.GONE);
                       // Any code other than 200 just hides the result panel and shows no message.
                       if (model.getCode()==200){
                           alterView.setVisibility(View.VISIBLE);
                           resultText.setText(model.getData().getStatus());
                           bmi_dataText.setText(String.valueOf(model.getData().getBmi()));
                       }else{
                           alterView.setVisibility(View.GONE);
                       }

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure hides both the loader and any earlier result, then
                        // shows a toast.
                        gitLa.setVisibility(View.GONE);
                        alterView.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误",BMIActivity.this);
                    }
                });
            }
        },"http://api.health-portal.example/jkyz/calculator/BMICalculator","post",map);
    }
    /**
     * Checks run in this order: height empty, weight empty, height parse, weight parse, height
     * range, weight range; the first failure shows its toast and returns false. The bounds are
     * inclusive, so height 140 and weight 200 pass, while height 139.9 fails. A non-numeric entry
     * gets the same range message as an out-of-range one.
     */
    private Boolean isValid() {
        if (heightStr.isEmpty()) {
            ToastUtil.showToast("请输入身高", this);
            return false;
        } else if (weightStr.isEmpty()) {
            ToastUtil.showToast("请输入体重", this);
            return false;
        } else {
            Double height;
            Double weight;
            try {
                height = Double.parseDouble(heightStr);
            } catch (NumberFormatException e) {
                ToastUtil.showToast("身高范围在140-220", this);
                return false;
            }
            try {
                weight = Double.parseDouble(weightStr);
            } catch (NumberFormatException e) {
                ToastUtil.showToast("体重范围在40-200", this);
                return false;
            }
            if (height < 140 || height > 220) {
                ToastUtil.showToast("身高范围在140-220", this);
                return false;
            } else if (weight < 40 || weight > 200) {
                ToastUtil.showToast("体重范围在40-200", this);
                return false;
            } else
                return true;
        }
    }
    /**
     * Attaches a watcher that copies the field's whole text into heightStr when the field's id is
     * 10, and into weightStr for any other id.
     */
    private void EditData(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.d("====="+editable.toString()+"===="+editText.getId());
                if ( editText.getId()==10){
                    heightStr = editable.toString();
                }else
                    weightStr = editable.toString();

            }
        });
    }
    /**
     * Configures the title bar only if the layout has one; its left button finishes the activity
     * with RESULT_OK and an empty intent.
     */
    private void init(){
        TitlebarView titlebar = findViewById(R.id.BMI_nav);
        if (titlebar!=null){
            titlebar.setTitleSize(20);
            titlebar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK,resultIntent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
