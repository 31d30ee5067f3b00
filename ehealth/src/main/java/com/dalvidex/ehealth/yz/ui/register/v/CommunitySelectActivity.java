/*
 * Lists community services for a fixed area code and opens a web page for one recognised hospital
 * code, showing a "敬请期待" notice for every other entry. It builds on HosSelectActivity, replacing
 * the data fetch and the click handling, and refreshing just repeats the fetch.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth.yz.ui.web.v.CommunityActivity;

public class CommunitySelectActivity extends HosSelectActivity {
	@Override
	protected int getTitleMenu() {
		return 0;
	}

	@Override
	protected void initData() {
		// The inherited area code is overwritten before each fetch, so both first load and refresh
		// always request this fixed value.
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
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				Hos hos = listAdapter.getData().get(position);
				// Only this one hospital code leads to a page. The constant is on the left so that
				// a null hospital code falls to the else branch instead of throwing.
				if("sq3211017".equals(hos.getHospitalCode())){
					BaseWebActivity.start(CommunitySelectActivity.this, CommunityActivity.class,
							webUrlsCfg.getLmsqUrl(),hos.getHospitalName());
				}else {
					showMsg("敬请期待");
				}
			}
		};
	}
}
