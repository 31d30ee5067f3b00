/*
 * Takes a birth date typed as yyyy-MM-dd and lists one row per vaccine_schedule entry. Each row is
 * the birth date plus the matching month offset from vaccine_months, followed by the vaccine text.
 * A date that cannot be parsed shows a message and leaves the list unchanged.
 */
package com.dalvidex.ehealth_yz.ui.discovertool.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 发现-疫苗接种：按出生日期列出儿童免疫程序中每一剂的接种日期
 */
public class VaccineListActivity extends BaseToolBarActivity {

    private EditText birthEt;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vaccine_list;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "疫苗接种";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        birthEt = findView(R.id.vaccine_birth_et);
        listView = findView(R.id.vaccine_lv);
        bindClickEvent(findView(R.id.vaccine_calc_btn));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        Date birth = DateUtil.getDateByFormat(birthEt.getText().toString().trim(), "yyyy-MM-dd");
        if (birth == null) {
            showMsg("请按 yyyy-MM-dd 输入出生日期");
            return;
        }
        String[] vaccines = getResources().getStringArray(R.array.vaccine_schedule);
        // The two arrays are paired by index. vaccine_months needs at least as many entries as
        // vaccine_schedule, or the loop throws ArrayIndexOutOfBoundsException. Extra month entries
        // are ignored.
        int[] months = getResources().getIntArray(R.array.vaccine_months);
        String[] rows = new String[vaccines.length];
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < rows.length; i++) {
            // Resetting to the birth date on each pass makes every offset count from birth, not
            // from the previous row.
            c.setTime(birth);
            // When the day of month does not exist in the target month it is clamped, so a birth
            // on the 31st plus one month lands on the 30th of a 30-day month.
            c.add(Calendar.MONTH, months[i]);
            rows[i] = DateUtil.getStringByFormat(c.getTime(), "yyyy-MM-dd") + "  " + vaccines[i];
        }
        // A new adapter is set on each click, replacing rows from an earlier date.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
