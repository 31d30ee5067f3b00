/*
 * Reuses the hospital selection screen to list community services for a fixed area code. Only one
 * specific service opens the doctor-signing web page, and the rest show a holding message. A
 * refresh simply repeats the same fetch.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth.yz.ui.sign.v.SignDocActivity;

public class SignSelectActivity extends HosSelectActivity {
    @Override
    protected int getTitleMenu() {
        return 0;
    }

    @Override
    protected void initData() {
        areaCodeZJ = "3210";
        mPresenter.fetchCommunityService(areaCodeZJ);
    }

    @Override
    protected void doRefresh() {
        initData();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item is looked up by its position in the adapter's current data, so i must
                // still match the list on screen.
                if("sq3211017".equals(((HosSelectActivity.HosSelectAdapter) listAdapter).getData().get(i).getHospitalCode())) {
                    BaseWebActivity.start(SignSelectActivity.this,SignDocActivity.class, webUrlsCfg.getSignDocUrl(),"签约医生");
                } else {
                    showMsg("敬请期待");
                }
            }
        };
    }
}
