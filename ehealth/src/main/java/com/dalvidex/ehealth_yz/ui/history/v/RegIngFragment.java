/*
 * Lists pending registrations, either the current user's or those of a member chosen through
 * searchUserReservationInfo. initData picks the fetch from the remembered member state. A
 * successful cancel or a refresh activity result reloads through initData, so the same member
 * stays selected. Each row takes its top status bar and bottom fee and button area from
 * RegListPresenter. The button's text decides the action: pay shows a message, and either cancel
 * label opens RegCancelDialog, which calls RegBizPresenter.cancelReg.
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListFragment;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegPresenter;
import com.dalvidex.ehealth_yz.ui.history.v.dialog.RegCancelDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * 就诊历史的预约挂号View
 * ================================================
 */
public class RegIngFragment extends BaseListFragment<RegIngFragment.RegIngAdapter, RegisterHis>
		implements HistoryContract.RegListView, HistoryContract.RegBizView {

	@Inject
	RegListPresenter presenter;
	@Inject
	RegBizPresenter regBizPresenter;
	@ForActivity
	@Inject
	BmpUtil bmpUtil;

	/**
	 * Starts false and is set true only in searchUserReservationInfo; nothing in this class sets
	 * it back.
	 */
	private boolean memberPicked;
	private String memberIdCard;
	private String memberName;
	private String memberMobile;

	public static RegIngFragment newInstance() {
		return new RegIngFragment();
	}

	@Override
	public void showScheduleDialog(List<MultiItemEntity> schedules, AppConstant.IntentHosInfo hosInfo) {

	}

	@Override
	public void cancelSuccess() {
		// Reloads through initData, so a picked member's filter still applies after the cancel.
		initData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_reg_ing;
	}

	@Override
	protected void bindSwipeView() {
		super.bindSwipeView();
		int itemDecoration = getResources().getDimensionPixelSize(R.dimen.normal_blank);
		recyclerView.addItemDecoration(new ItemDecorationV1(1, itemDecoration));
		recyclerView.setPadding(0, itemDecoration, 0, 0);
	}

	@Override
	protected void onSingleClick(View v) {
	}

	@Override
	protected void initData() {
		// Example: after searchUserReservationInfo with a member's ID card, name and mobile, every
		// later reload fetches for that member; before any pick, it fetches the default list.
		if (memberPicked) {
			presenter.fetchRegData(memberIdCard, memberName, memberMobile);
		} else {
			presenter.fetchRegData();
		}
	}

	/**
	 * Loads the pending registrations of the person picked in RegHisActivity's member list.
	 */
	public void searchUserReservationInfo(String userIdCard, String userName, String userMobile) {
		// The member is stored before the fetch so later refreshes reuse it.
		memberPicked = true;
		memberIdCard = userIdCard;
		memberName = userName;
		memberMobile = userMobile;
		presenter.fetchRegData(userIdCard, userName, userMobile);
	}

	@Override
	public void refreshHistoryView(List<RegisterHis> registerHistoryList) {
		setAdapterData(registerHistoryList);
	}

	@Override
	public void destroy() {
		presenter.detachView();
	}

	@Override
	public RecyclerView.LayoutManager getListLayoutMgt() {
		return new LinearLayoutManager(getActivity());
	}

	@Override
	protected RecyclerView.OnItemTouchListener setItemListener() {
		return new OnItemClickListener() {

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Same detail screen as the history list, with the code "7" in place of "6".
				RegHisDetailActivity.startFor(RegIngFragment.this, listAdapter.getData().get(position), "7");
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Dispatches on the button's shown text, not its id. These strings must match
				// funcBtnTx from presenter.showFuncBtn. The cast holds because convert registers
				// only item_bot_func_tv. Text other than these three does nothing.
				switch (((TextView) view).getText().toString()) {
					case "支付":
						showMsg("支付功能");
						break;
					case "退号":
					case "退约":
						// Cancels only after the dialog is confirmed, reading the item by position
						// at that moment. Success comes back through cancelSuccess.
						RegCancelDialog.newInstance(() -> regBizPresenter.cancelReg(listAdapter.getItem(position)))
								.show(getActivity());
						break;
				}
			}
		};
	}

	@Override
	public RegIngAdapter getListAdapter() {
		return new RegIngAdapter(R.layout.view_item_reg_his);
	}

	@Override
	public void onLoadMore() {

	}

	class RegIngAdapter extends BaseQuickAdapter<RegisterHis, BaseViewHolder> {

		RegIngAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, RegisterHis item) {

			// Unlike the history list, this list shows the top status bar. Its text, colors and
			// divider come from the presenter's tips data.
			helper.setVisible(R.id.item_top_ll, true);

			RegPresenter.TopTipsData tipsData = presenter.showTips(item);
			helper.setText(R.id.item_top_status_tv, tipsData.getTx());
			// The tips data holds color resource ids, which getResources().getColor turns into
			// color values.
			helper.setTextColor(R.id.item_top_status_tv,
					getResources().getColor(tipsData.getTxColorId()));
			helper.setBackgroundColor(R.id.item_top_status_tv,
					getResources().getColor(tipsData.getBgColorId()));
			helper.setVisible(R.id.item_top_divider, tipsData.isShowDivider);

			bmpUtil.displayImg(item.getImgUrl(), (ImageView) helper.getView(R.id.item_doc_iv), R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);
			helper.setText(R.id.item_doc_name, AppUtil.isEmpty(item.getExpertName()) ? "普通门诊" : item.getExpertName());
			helper.setText(R.id.item_doc_dep, item.getDepartmentName());
			helper.setText(R.id.item_doc_hos, item.getHospitalName());
			helper.setText(R.id.item_time_tv, presenter.showTime(item.getClinicDate(),
				item.getSeeTime()));

			helper.setText(R.id.item_reg_name_tv, item.getName());

			// The status label is always hidden here; the top bar carries the status instead.
			helper.setVisible(R.id.item_doc_status, false);

			// Reset before the switch because rows are recycled: type "1" shows the register
			// number, type "2" the verify code, and any other type neither.
			helper.setVisible(R.id.item_reg_no, false);
			helper.setVisible(R.id.item_reg_no_tv, false);
			helper.setVisible(R.id.item_reg_code, false);
			helper.setVisible(R.id.item_reg_code_tv, false);
			switch (item.getTypeId()) {
				case "1":
					helper.setVisible(R.id.item_reg_no, true);
					helper.setVisible(R.id.item_reg_no_tv, true);
					helper.setText(R.id.item_reg_no_tv, item.getRegisterNo());
					break;
				case "2":
					helper.setVisible(R.id.item_reg_code, true);
					helper.setVisible(R.id.item_reg_code_tv, true);
					helper.setText(R.id.item_reg_code_tv, item.getVerifyCode());
					break;
			}

			// Everything in the bottom area comes from this one funcData object. The whole bottom
			// frame is hidden when isShowAll is false, whatever the button and reminder flags say.
			RegPresenter.BotFuncData funcData = presenter.showFuncBtn(item);
			helper.setVisible(R.id.arrow_right_iv, false);
			helper.setText(R.id.item_bot_title_tv, "挂号费");
			helper.setVisible(R.id.item_bot_dcp_tv, true);
			helper.setVisible(R.id.item_bot_fl, funcData.isShowAll);
			helper.setText(R.id.item_bot_dcp_tv, funcData.totalFeeTx);
			helper.setText(R.id.item_bot_func_tv, funcData.funcBtnTx);
			helper.setBackgroundColor(R.id.item_bot_func_tv,
					getResources().getColor(funcData.funcBtnBgColor));
			helper.setVisible(R.id.item_bot_func_tv, funcData.isShowFuncBtn);
			helper.setText(R.id.item_bot_reminder_tv, funcData.reminderTx);
			helper.setTextColor(R.id.item_bot_reminder_tv,
					getResources().getColor(funcData.reminderTxColor));
			helper.setVisible(R.id.item_bot_reminder_tv, funcData.isShowReminder);
			// Registered on every bind. Clicks reach onItemChildClick, which acts on this view's
			// text.
			helper.addOnClickListener(R.id.item_bot_func_tv);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the refreshData request code with a needRefresh result reloads the list; all other
		// results are ignored.
		switch (requestCode) {
			case AppConstant.ActReqCode.refreshData:
				if (resultCode == AppConstant.ActResCode.needRefresh) {
					initData();
				}
				break;
		}
	}
}
