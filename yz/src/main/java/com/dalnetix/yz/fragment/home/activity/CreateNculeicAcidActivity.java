package com.dalnetix.yz.fragment.home.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.util.DpUtil;
import com.dalnetix.yz.util.TitlebarView;

/**
 * 核酸检测开单:显示开单人的姓名、身份证号、手机号和地址
 * (type: "create" 本人 / "creat" 修改地址后 / "add" 添加家人后)
 */
public class CreateNculeicAcidActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("核酸检测开单");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        root.addView(titlebarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addRow(root, "姓名", getIntent().getStringExtra("name"));
        addRow(root, "身份证号", getIntent().getStringExtra("idCard"));
        addRow(root, "手机号", getIntent().getStringExtra("phone"));
        addRow(root, "地址", getIntent().getStringExtra("address"));
        setContentView(root);
    }

    private void addRow(LinearLayout root, String label, String value) {
        TextView tv = new TextView(this);
        int p = DpUtil.dip2px(this, 15);
        tv.setPadding(p, p, p, 0);
        tv.setText(label + ":" + (value == null ? "" : value));
        root.addView(tv);
    }
}
