/*
 * Tells the user that the idCard passed in the Intent has no registration yet, and offers one
 * button to register. The button opens SelectAddressActivity with type "create". A missing idCard
 * extra appears in the text as the word null, because of string concatenation.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.SelectAddressActivity;
import com.dalnetix.yz.util.TitlebarView;

/**
 * 核酸检测提醒:本人还没有登记核酸检测信息时显示，去填写地址(SelectAddressActivity type "create")
 */
public class NucleicAcidPromptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nucleic_acid_prompt);
        ((TitlebarView) findViewById(R.id.nucleic_prompt_title)).setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        ((TextView) findViewById(R.id.nucleic_prompt_text)).setText("身份证号 " + getIntent().getStringExtra("idCard") + " 尚未登记核酸检测信息，请先填写");
        // finish() after starting the address screen, so back does not return to this prompt.
        findViewById(R.id.nucleic_prompt_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectAddressActivity.class);
            intent.putExtra("type", "create");
            startActivity(intent);
            finish();
        });
    }
}
