/*
 * Shows the activity_sign_apply layout inside a toolbar activity. bindView, onSingleClick and
 * destroy are overridden with empty bodies, so the screen binds no views and reacts to no clicks.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

/**
 * Des: 签约申请
 */
@Deprecated
public class SignApplyActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_apply;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }
}
