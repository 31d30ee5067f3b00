/*
 * Parses a last-period date typed as yyyy-MM-dd and shows the date 280 days later as the due date.
 * Text that cannot be parsed shows a format message instead.
 */
package com.dalvidex.ehealth_yz.ui.discovertool.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 发现-预产期计算：末次月经第一天加280天
 */
public class ChildBirthActivity extends BaseToolBarActivity {

    private EditText lastPeriodEt;
    private TextView resultTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_birth;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "预产期计算";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        lastPeriodEt = findView(R.id.birth_last_period_et);
        resultTv = findView(R.id.birth_result_tv);
        bindClickEvent(findView(R.id.birth_calc_btn));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        Date last = DateUtil.getDateByFormat(lastPeriodEt.getText().toString().trim(), "yyyy-MM-dd");
        // A null result is treated as unparseable input, so the calculation stops after the
        // message.
        if (last == null) {
            showMsg("请按 yyyy-MM-dd 输入日期");
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(last);
        // Calendar.add carries into month and year, so the result can fall in a later month or the
        // next year. It is then formatted back to yyyy-MM-dd.
        c.add(Calendar.DAY_OF_YEAR, 280);
        resultTv.setText("预产期：" + DateUtil.getStringByFormat(c.getTime(), "yyyy-MM-dd"));
    }
}
