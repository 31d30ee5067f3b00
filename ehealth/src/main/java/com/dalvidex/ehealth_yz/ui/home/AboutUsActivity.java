/*
 * Shows the about screen, whose only dynamic content is the app version; it injects itself through
 * the main component like the other home screens and handles no clicks.
 */
package com.dalvidex.ehealth_yz.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.home.di.DaggerMainComponent;
import com.dalvidex.ehealth_yz.ui.home.di.MainModule;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the main component from the application's app component and this activity's
        // module, then injects this activity into it.
        DaggerMainComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onSingleClick(@NonNull View view) {

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        TextView versionCode = ((TextView) findViewById(R.id.version_code));
        // The version name gets a V prefix, so a version name of 1.2.0 shows as V1.2.0.
        versionCode.setText("V" + AppUtil.getAppVersionName(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void destroy() {

    }
}
