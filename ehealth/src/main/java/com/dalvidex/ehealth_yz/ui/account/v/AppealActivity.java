/*
 * Shows the user appeal screen. It supplies the activity_appeal layout and a centred title, while
 * its view binding, click handling and teardown hooks do nothing.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

/**
 * 用户申诉界面
 */

public class AppealActivity extends BaseToolBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected String getTitleTx() {
        // Centring is requested as a side effect before the title text is returned.
        setTitleInCenter();
        return "用户申诉";
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }
}
