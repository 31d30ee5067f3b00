/*
 * Builds a list of weekly ultrasound reference rows from a string-array resource and shows them
 * through BBRightAdapter; typing a week and pressing the button narrows the list to that week's
 * row, and an empty entry brings back the full list. The parsed rows are kept in weeks and reused
 * for every search.
 */
package com.dalnetix.yz.pregtool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.pregtool.adapter.BBRightAdapter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * B超解读:各孕周双顶径、腹围、股骨长的参考值(厘米，res/values/preg_bb.xml)，输入孕周只看该周。
 */
public class PregBBActivity extends AppCompatActivity {
    private final List<BloodModel> weeks = new ArrayList<>();
    private ListView listView;
    private EditText weekText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preg_b_b);
        TitlebarView titlebarView = findViewById(R.id.preg_bb_nav);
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
        // each entry: week|双顶径|腹围|股骨长
        for (String row : getResources().getStringArray(R.array.preg_bb_reference)) {
            // split takes a regex, so the pipe is escaped; each row needs at least four fields or
            // indexing v[3] throws while the screen is created.
            String[] v = row.split("\\|");
            BloodModel model = new BloodModel();
            // Searches compare against this exact title, so week numbers must be written the same
            // way in the resource and in the input.
            model.setBtitle("孕" + v[0] + "周");
            model.setNumber1(v[1]);
            model.setNumber2(v[2]);
            model.setNumber3(v[3]);
            weeks.add(model);
        }
        listView = findViewById(R.id.preg_bb_list);
        listView.setAdapter(new BBRightAdapter(this, weeks));
        weekText = findViewById(R.id.preg_bb_week);
        findViewById(R.id.preg_bb_btn).setOnClickListener(v -> showWeek());
    }

    private void showWeek() {
        String week = weekText.getText().toString().trim();
        if (week.isEmpty()) {
            listView.setAdapter(new BBRightAdapter(this, weeks));
            return;
        }
        // Matching is plain string equality on the title: input 20 finds the row titled 孕20周,
        // while 020 or 20.0 finds nothing and falls through to the toast.
        for (BloodModel model : weeks) {
            if (model.getBtitle().equals("孕" + week + "周")) {
                List<BloodModel> one = new ArrayList<>();
                one.add(model);
                listView.setAdapter(new BBRightAdapter(this, one));
                return;
            }
        }
        ToastUtil.showToast("请输入13-40之间的孕周", this);
    }
}
