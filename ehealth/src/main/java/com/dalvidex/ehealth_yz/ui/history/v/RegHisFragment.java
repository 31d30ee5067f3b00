/*
 * Shows the signed-in user's registration history as a list. initData asks RegListPresenter for
 * the records, which come back through refreshHistoryView and go into the adapter. RegHisAdapter
 * fills each row, using the presenter to format the time and bmpUtil to load the doctor image.
 * Tapping a row opens RegHisDetailActivity. Tapping a row's bottom frame asks RegBizPresenter for
 * schedule data, which returns through showScheduleDialog. Picking a schedule in that dialog
 * starts RegConfirmActivity.
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.model.history.helper.RegisterHistoryKt;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListFragment;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ScheduleDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * 就诊历史的预约挂号View
 * ================================================
 */
public class RegHisFragment extends BaseListFragment<RegHisFragment.RegHisAdapter, RegisterHis>
		implements HistoryContract.RegListView, HistoryContract.RegBizView {

	/**
	 * Serves the list fetch, the time text in each row and the pay-support check. The members
	 * injector sets it before any of these run.
	 */
	@Inject
	RegListPresenter presenter;
	@Inject
	RegBizPresenter regBizPresenter;
	@ForActivity
	@Inject
	BmpUtil bmpUtil;

	public static RegHisFragment newInstance() {
		return new RegHisFragment();
	}

	@Override
	protected RecyclerView.OnItemTouchListener setItemListener() {
		return new OnItemClickListener() {

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Passes the record at the tapped adapter position and the fixed code "6";
				// RegIngFragment makes the same call with "7".
				RegHisDetailActivity.startFor(RegHisFragment.this, listAdapter.getData().get(position), "6");
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// convert registers only item_bot_fl as a child click target, so any other child
				// id does nothing here.
				switch (view.getId()) {
					case R.id.item_bot_fl:
						regBizPresenter.fetchScheduleData(listAdapter.getItem(position));
						break;
				}
			}
		};
	}

	@Override
	public void showScheduleDialog(List<MultiItemEntity> schedules, AppConstant.IntentHosInfo hosInfo) {
		// The callback captures hosInfo, so the confirm screen gets the same hospital info the
		// schedules came with. Pay support is looked up by hosInfo.hCode, so a null hosInfo fails
		// here.
		ScheduleDialog.newInstance(schedules,
				schedule -> RegConfirmActivity.start(getActivity(), schedule, hosInfo))
				.setSupportPay(presenter.isSupportPay(hosInfo.hCode))
				.show(getActivity());
	}

	@Override
	public void cancelSuccess() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_reg_his;
	}

	@Override
	protected void bindSwipeView() {
		super.bindSwipeView();
		// One pixel size serves as both the gap between items and the list's top padding, so the
		// first row has the same space above it as the others.
		int itemDecoration = getResources().getDimensionPixelSize(R.dimen.normal_blank);
		recyclerView.addItemDecoration(new ItemDecorationV1(1, itemDecoration));
		recyclerView.setPadding(0, itemDecoration, 0, 0);
	}

	@Override
	protected void onSingleClick(View v) {
	}

	@Override
	protected void initData() {
		// Fetches with no member arguments; this list has no member filter.
		presenter.fetchRegData();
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
	public RegHisAdapter getListAdapter() {
		return new RegHisAdapter(R.layout.view_item_reg_his);
	}

	@Override
	public void onLoadMore() {

	}

	class RegHisAdapter extends BaseQuickAdapter<RegisterHis, BaseViewHolder> {

		RegHisAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, RegisterHis item) {
			// Shares view_item_reg_his with RegIngFragment, so the fee, function button, reminder
			// and top bar are hidden here and only the title and arrow stay.
			helper.setText(R.id.item_bot_title_tv, "预约/挂号");

			helper.setVisible(R.id.arrow_right_iv, true);
			helper.setVisible(R.id.item_bot_dcp_tv, false);
			helper.setVisible(R.id.item_bot_func_tv, false);
			helper.setVisible(R.id.item_bot_reminder_tv, false);
			helper.addOnClickListener(R.id.item_bot_fl);
			helper.setVisible(R.id.item_top_ll, false);

			bmpUtil.displayImg(item.getImgUrl(), (ImageView) helper.getView(R.id.item_doc_iv), R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);
			// An empty expert name shows the fixed general-outpatient label instead.
			helper.setText(R.id.item_doc_name, AppUtil.isEmpty(item.getExpertName()) ? "普通门诊" : item.getExpertName());
			helper.setText(R.id.item_doc_dep, item.getDepartmentName());
			helper.setText(R.id.item_doc_hos, item.getHospitalName());
			helper.setText(R.id.item_time_tv, presenter.showTime(item.getClinicDate(),
				item.getSeeTime()));

			// All four number and code views are hidden first because rows are recycled. The
			// switch then shows the register number for type "1" and the verify code for type "2".
			// Any other type leaves all four hidden.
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

			helper.setText(R.id.item_reg_name_tv, item.getName());

			// An empty or null status text hides the view, so a recycled row cannot keep the text
			// from an earlier item.
			String statusText = RegisterHistoryKt.getStatusText(item);
			if (!TextUtils.isEmpty(statusText)) {
				helper.setText(R.id.item_doc_status, statusText);
				helper.setVisible(R.id.item_doc_status, true);
			} else {
				helper.setVisible(R.id.item_doc_status, false);
			}
		}
	}
}
