/*
 * Reuses the hospital selection screen to list community services for one fixed area code. Tapping
 * a row opens a web page for a single matching entry, while every other entry only shows a
 * message.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.web.v.CommunityActivity;

public class CommunitySelectActivity extends HosSelectActivity {

    @Override
    protected int getTitleMenu() {
        return 0;
    }

    @Override
    protected void initData() {
        // areaCodeZJ is set to the same literal that is passed to fetchCommunityService. doRefresh
        // simply calls initData again, so a refresh repeats both steps.
        areaCodeZJ = "3210";
        mPresenter.fetchCommunityService("3210");
    }

    @Override
    protected void doRefresh() {
        initData();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Hos hos = listAdapter.getData().get(position);
                // Only the entry with exactly this hospital code opens CommunityActivity, using
                // the URL from webUrlsCfg and the hospital name. Any other entry, including one
                // with a null code, goes to showMsg instead.
                if ("sq3211017".equals(hos.getHospitalCode())) {
                    BaseWebActivity.start(CommunitySelectActivity.this, CommunityActivity.class, webUrlsCfg.getLmsqUrl(), hos.getHospitalName());
                } else {
                    showMsg("敬请期待");
                }
            }
        };
    }

}
