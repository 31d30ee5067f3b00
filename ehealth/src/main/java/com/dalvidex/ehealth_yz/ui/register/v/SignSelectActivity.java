/*
 * Reuses the hospital selection list to pick a community center. initData loads community services
 * for a fixed area code, and refresh repeats that load. Tapping the entry with one specific
 * hospital code opens the signing-doctor web page; any other entry shows "敬请期待".
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.sign.v.SignDocActivity;

/**
 * 选择社区中心
 */

public class SignSelectActivity extends HosSelectActivity {
    @Override protected int getTitleMenu() {
        return 0;
    }

    @Override
    protected void initData() {
        // Stored in the inherited field as well as passed to the presenter, so both use the same
        // code.
        areaCodeZJ = "3210";
        mPresenter.fetchCommunityService(areaCodeZJ);
    }

    @Override
    protected void doRefresh() {
        // Refresh reruns the same fetch with the same fixed code.
        initData();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Calling equals on the literal means a null hospital code simply falls to the
                // else branch.
                if ("sq3211017".equals(listAdapter.getData().get(position).getHospitalCode())) {
                    BaseWebActivity.start(SignSelectActivity.this, SignDocActivity.class,
                            webUrlsCfg.getSignDocUrl(),"签约医生");
                } else {
                    showMsg("敬请期待");
                }
            }
        };
    }
}
