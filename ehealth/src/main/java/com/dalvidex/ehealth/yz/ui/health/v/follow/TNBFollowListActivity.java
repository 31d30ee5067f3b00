/*
 * Lists diabetes follow-up records handed over by another screen and opens the detail screen for
 * the tapped one. start puts the list into the intent under "data", initData reads it back and
 * gives it to the adapter, and FollowAdapter fills each row with three text fields of a record.
 */
package com.dalvidex.ehealth.yz.ui.health.v.follow;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.model.health.follow.TNBFollow;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 糖尿病随访列表
 */
public class TNBFollowListActivity extends BaseListActivity<TNBFollowListActivity.FollowAdapter, TNBFollow> {


	@Override
	protected int getLayoutId() {
		return R.layout.activity_health_disease;
	}

	@Override
	protected String getTitleTx() {
		setTitleInCenter();
		return "糖尿病随访";
	}

	@Override
	protected void bindSwipeView() {
		// The base setup runs first. Then a decoration built from 1 and the normal_blank size is
		// added, and the same pixel amount pads the top of the list, so a normal_blank of 10px
		// gives 10px above the first row.
		super.bindSwipeView();
		int margin2 = getResources().getDimensionPixelSize(R.dimen.normal_blank);
		recyclerView.addItemDecoration(new ItemDecorationV1(1, margin2));
		recyclerView.setPadding(0, margin2, 0, 0);
	}

	@Override
	protected void initData() {
		// Unchecked cast of the extra that start stored; a missing extra reaches setAdapterData as
		// null.
		List<TNBFollow> tnbFollowList = (List<TNBFollow>) getIntent().getSerializableExtra("data");
		setAdapterData(tnbFollowList);
	}

	@Override
	protected RecyclerView.OnItemTouchListener setItemListener() {
		return new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position indexes the adapter's current data, the list set in initData, so
				// tapping row 0 opens the first record.
				TNBFollow tnbFollow = ((FollowAdapter) listAdapter).getData().get(position);
				TNBFollowDetailActivity.start(TNBFollowListActivity.this, tnbFollow);
			}
		};
	}

	@Override
	public RecyclerView.LayoutManager getListLayoutMgt() {
		return new LinearLayoutManager(this);
	}

	@Override
	public FollowAdapter getListAdapter() {
		return new FollowAdapter(R.layout.view_item_follow);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onSingleClick(@NonNull View v) {

	}

	@Override
	public void destroy() {

	}

	public static void start(Activity act, List<TNBFollow> tnbFollowList) {
		Intent it = new Intent(act, TNBFollowListActivity.class);
		// List itself is not Serializable, so the cast picks the Serializable overload of
		// putExtra; a list whose class does not implement it throws ClassCastException here.
		it.putExtra("data", (Serializable) tnbFollowList);
		act.startActivity(it);
	}

	class FollowAdapter extends BaseQuickAdapter<TNBFollow, BaseViewHolder> {

		FollowAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, TNBFollow item) {
			// Each row shows getTx1, getTx2 and getTx3 in the id, date and type text views of
			// view_item_follow.
			helper
					.setText(R.id.item_follow_id_tx, item.getTx1())
					.setText(R.id.item_follow_date_tx, item.getTx2())
					.setText(R.id.item_follow_type_tx, item.getTx3());
		}
	}
}
