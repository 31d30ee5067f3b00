/*
 * Shows the user appeal screen. It only gives the toolbar base class its layout and a centred
 * title, while view binding, click handling and teardown are empty overrides with no behaviour of
 * their own.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

public class AppealActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "用户申诉";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSingleClick(@NonNull View view) {

    }

    @Override
    public void destroy() {

    }
}
