package com.dalvidex.ehealth_yz.ui.discovertool.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

/**
 * 发现-疫苗接种：儿童免疫程序（按月龄列出应接种的疫苗）
 */
public class VaccineListActivity extends BaseToolBarActivity {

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
        listView = findView(R.id.vaccine_lv);
    }

    @Override
    protected void initData() {
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.vaccine_schedule)));
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
    }
}
