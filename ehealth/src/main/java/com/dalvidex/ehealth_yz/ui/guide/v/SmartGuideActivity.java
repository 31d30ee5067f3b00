/*
 * Hosts the smart guide screen. It supplies the toolbar title and layout to BaseToolBarActivity,
 * and in bindView creates a new SmartGuideFragment and puts it into the frag_content_fl container
 * with rplFrag. It handles no clicks itself.
 */
package com.dalvidex.ehealth_yz.ui.guide.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

public class SmartGuideActivity extends BaseToolBarActivity {

    private SmartGuideFragment smartGuideFragment;

    @Override
    protected String getTitleTx() {
        return "智能导诊";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_guide;
    }

    @Override
    protected void bindView(Bundle v) {
        smartGuideFragment = SmartGuideFragment.newInstance();
        rplFrag(R.id.frag_content_fl, smartGuideFragment);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }
}
