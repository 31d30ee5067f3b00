/*
 * Shows the app's version name, prefixed with "v", and wires the title bar's left button to close
 * the screen with a RESULT_OK result.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.AppInfoUtils;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.TitlebarView;

/**
 * 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // initNavi looks the title bar up in the inflated layout, so it has to run after
        // setContentView.
        initNavi();
        TextView viersion = findViewById(R.id.app_version);
        float code = AppInfoUtils.getVersionCode(this);
        LogUtil.e("vers====" + AppInfoUtils.getVersionName(this));
        String s1 = String.valueOf(code);
        StringBuilder stringBuilder = new StringBuilder();
        // A version name of "1.2.0" is displayed as "v1.2.0"; only the version name reaches the
        // text view.
        stringBuilder.append("v");
        stringBuilder.append(AppInfoUtils.getVersionName(this));
        String string = stringBuilder.toString();
        viersion.setText(string);
    }

    private void initNavi() {
        TitlebarView titlebarView = findViewById(R.id.ac_mine_about);
        // If the layout has no title bar with this id, none of the navigation wiring happens.
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // Hands back an empty Intent with RESULT_OK, so a caller that used
                    // startActivityForResult sees a success.
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
