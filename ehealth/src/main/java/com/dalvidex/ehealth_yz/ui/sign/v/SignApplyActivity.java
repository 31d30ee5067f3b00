/*
 * Shows the sign application screen from its layout; all other hooks are left empty, so the screen
 * binds no views, handles no clicks and releases nothing on destroy.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

/**
 * 签约申请界面
 */
@Deprecated
public class SignApplyActivity extends BaseToolBarActivity{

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
