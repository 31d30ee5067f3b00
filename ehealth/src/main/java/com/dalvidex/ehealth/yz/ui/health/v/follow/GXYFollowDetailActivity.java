/*
 * Shows one hypertension follow-up record in detail. start puts the record into the intent under
 * "data", and bindView reads it back and fills 36 fixed title/content rows of the layout.
 */
package com.dalvidex.ehealth.yz.ui.health.v.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.model.health.follow.GXYFollow;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

public class GXYFollowDetailActivity extends BaseToolBarActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_follow_gxy_detail;
	}

	@Override
	protected String getTitleTx() {
		setTitleInCenter();
		return "高血压随访详情";
	}

	@Override
	protected void onSingleClick(@NonNull View v) {

	}

	@Override
	protected void bindView(Bundle savedInstanceState) {
		// 获取
		GXYFollow gxyFollow = (GXYFollow) getIntent().getSerializableExtra("data");
		// With no record in the intent, no row is filled and the layout stays as inflated.
		if (gxyFollow != null) {
			// 循环获取Root
			LinearLayout[] itemLl = new LinearLayout[36];
			// Row i is looked up by the id name gxy_follow_<i>, so the layout must hold
			// gxy_follow_0 to gxy_follow_35, each a LinearLayout whose first two children are
			// TextViews: child 0 gets showTitle(i), child 1 gets showContent(i).
			for (int i = 0; i < itemLl.length; i++) {
				int id = getRid("id", "gxy_follow_" + i);
				itemLl[i] = (LinearLayout) findViewById(id);

				// 循环获取子节点读取内容
				((TextView) itemLl[i].getChildAt(0)).setText(gxyFollow.showTitle(i));
				((TextView) itemLl[i].getChildAt(1)).setText(gxyFollow.showContent(i));
			}
		}
	}

	@Override
	public void destroy() {

	}

	public static void start(Activity act, GXYFollow gxyFollow) {
		Intent it = new Intent(act, GXYFollowDetailActivity.class);
		// The key must match the one bindView reads with getSerializableExtra.
		it.putExtra("data", gxyFollow);
		act.startActivity(it);
	}
}
