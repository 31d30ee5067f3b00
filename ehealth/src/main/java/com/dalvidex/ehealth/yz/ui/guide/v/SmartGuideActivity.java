/*
 * Toolbar screen with a fixed title whose layout only hosts a SmartGuideFragment: bindView creates
 * the fragment and places it in frag_content_fl, where the body diagram and its clicks are
 * handled, while this activity's own click and destroy hooks do nothing.
 */
package com.dalvidex.ehealth.yz.ui.guide.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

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
    protected void bindView(Bundle savedInstanceState) {
        smartGuideFragment = SmartGuideFragment.newInstance();
        rplFrag(R.id.frag_content_fl,smartGuideFragment);

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }

}
