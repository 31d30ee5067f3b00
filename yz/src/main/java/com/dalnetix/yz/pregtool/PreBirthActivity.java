/*
 * Reads a last-period date typed as yyyy-MM-dd, rejects empty, malformed or future input with a
 * toast, and otherwise shows the date 280 days later. The title bar's left button closes the
 * screen with RESULT_OK.
 */
package com.dalnetix.yz.pregtool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 预产期计算器:末次月经第一天加 280 天即预产期。
 */
public class PreBirthActivity extends AppCompatActivity {
    private EditText lastPeriod;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_birth);
        TitlebarView titlebarView = findViewById(R.id.pre_birth_nav);
        titlebarView.setTitleSize(20);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        lastPeriod = findViewById(R.id.pre_birth_last);
        result = findViewById(R.id.pre_birth_result);
        findViewById(R.id.pre_birth_btn).setOnClickListener(v -> calculate());
    }

    private void calculate() {
        String text = lastPeriod.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.showToast("请输入末次月经时间", this);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 2026-02-30 instead of rolling them over
        // into March.
        format.setLenient(false);
        Date last;
        try {
            last = format.parse(text);
        } catch (ParseException e) {
            ToastUtil.showToast("请按 年-月-日 输入日期，如 2026-01-01", this);
            return;
        }
        // Parsed dates sit at midnight, so today's date is not after now and is accepted.
        if (last.after(new Date())) {
            ToastUtil.showToast("末次月经时间不能晚于今天", this);
            return;
        }
        Calendar due = Calendar.getInstance();
        due.setTime(last);
        // Adding to DAY_OF_MONTH carries across months and years: 2026-01-01 plus 280 days gives
        // 2026-10-08.
        due.add(Calendar.DAY_OF_MONTH, 280);
        // The same strict format writes the result, so the output matches the input pattern.
        result.setText("预产期：" + format.format(due.getTime()));
    }
}
