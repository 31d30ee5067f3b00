package com.dalnetix.yz.fragment.home.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.util.DpUtil;
import com.dalnetix.yz.util.TitlebarView;

/**
 * 核酸检测提醒:当前不能开单时显示的提示
 */
public class NucleicAcidPromptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("核酸检测");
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
        TextView tv = new TextView(this);
        int p = DpUtil.dip2px(this, 15);
        tv.setPadding(p, p, p, p);
        tv.setText("身份证号 " + getIntent().getStringExtra("idCard") + " 暂不能开具核酸检测单");
        root.addView(tv);
        setContentView(root);
    }
}
