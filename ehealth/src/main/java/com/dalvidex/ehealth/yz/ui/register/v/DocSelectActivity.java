/*
 * Lists the doctors of one hospital department with their fee and availability, a calendar that
 * filters schedules by date, and an optional header row for general outpatient schedules. Hospital
 * and department identity arrive as a serialized IntentHosInfo placed by start. initData hands its
 * codes to the presenter, which calls back updateCalendarView, refreshDocView and
 * refreshGeneralView. Tapping a row opens the doctor's info dialog, and tapping its inner layout
 * opens a schedule dialog through the presenter. Choosing a schedule opens registration
 * confirmation with the expert name written into hosInfo.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.schedule.Expert;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.lib.model.schedule.helper.ExpertKt;
import com.dalvidex.ehealth.lib.util.imageview.ImageViewKt;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.lib.view.widget.CalendarPickerView;
import com.dalvidex.ehealth.lib.view.widget.CircleImageView;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth.yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth.yz.ui.register.p.DocSelectPresenter;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.DoctorInfoDialog;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.ScheduleDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DocSelectActivity extends BaseListActivity<DocSelectActivity.DocSelectAdapter, Expert>
		implements RegisterContract.DocSelectView{
	CalendarPickerView calendarPickerView;

	private View generalView;
	private TextView generalScheduleTx;
	/**
	 * Holds the list from the latest refreshGeneralView call. The header click reads this field at
	 * click time, so it always passes the current list.
	 */
	private List<Schedule> generalList;

	@Inject
	DocSelectPresenter presenter;
	/**
	 * Read from the intent in initData. seteName later mutates this same object, so it carries the
	 * name from the most recent schedule choice.
	 */
	AppConstant.IntentHosInfo hosInfo;

	@Override protected int getLayoutId(){
		return R.layout.activity_doc_select;
	}

	@Override protected String getTitleTx(){
		setTitleInCenter();
		return "预约/挂号";
	}

	@Override protected void initInjector(){
		super.initInjector();
		DaggerRegisterComponent.builder()
				.appComponent(((EhApplication) getApplication()).getAppComponent())
				.activityModule(super.getActivityModule())
				.registerModule(new RegisterModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void bindView(Bundle savedInstanceState) {
		super.bindView(savedInstanceState);
		calendarPickerView = (CalendarPickerView) findView(R.id.calendar_pick_view);
		// Each selected date is handed straight to the presenter, which decides what to show for
		// it.
		calendarPickerView.setColor(R.color.light_blue_bg)
				.setOnSelectListener(selectDate -> {
					presenter.filterScheduleByDate(selectDate);
				});
	}

	@Override protected void bindSwipeView(){
		super.bindSwipeView();
		recyclerView.addItemDecoration(new ItemDecorationV1(1, getResources().getDimensionPixelSize(R.dimen.normal_blank)));
		// The header is inflated once and kept, so refreshGeneralView adds and removes the same
		// view instance.
		generalView = getHeaderView();
	}

	private View getHeaderView() {
		// Passing the list's parent with attach set to false lets the layout params resolve
		// without adding the view. The adapter attaches it later as a header.
		View view = getLayoutInflater().inflate(R.layout.view_general_schedule, (ViewGroup) recyclerView.getParent(), false);
		generalScheduleTx = (TextView) view.findViewById(R.id.item_general_schedule);
		view.setOnClickListener(v -> presenter.loadScheduleByDate(generalList, "普通门诊"));
		return view;
	}

	public static void start(Activity activity, AppConstant.IntentHosInfo hosInfo) {
		Intent starter = new Intent(activity, DocSelectActivity.class);
		// The key must match the one initData reads. The object must be Serializable, because
		// initData reads it with getSerializableExtra.
		starter.putExtra("hosInfo", hosInfo);
		activity.startActivity(starter);
	}

	@Override
	protected RecyclerView.OnItemTouchListener setItemListener() {
		return new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A plain row tap shows doctor details together with the department name taken
				// from hosInfo.
				DoctorInfoDialog.newInstance(listAdapter.getItem(position), hosInfo.dName).show(DocSelectActivity.this);
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Child clicks come from item_doc_ll, registered in convert. Only this expert's
				// filtered schedules and name go to the presenter.
				Expert expert = listAdapter.getData().get(position);
				presenter.loadScheduleByDate(ExpertKt.getFilterSchedule(expert), expert.getExpertName());
			}
		};
	}

	@Override
	protected void onSingleClick(@NonNull View v) {}

	@Override
	protected void initData() {
		// If the extra is missing, hosInfo is null and the next line throws.
		hosInfo = (AppConstant.IntentHosInfo) getIntent().getSerializableExtra("hosInfo");

		presenter.fetchDocList(hosInfo.hCode, hosInfo.dId);
	}

	@Override
	public void updateCalendarView(List<Date> clinicDateList) {
		// The presenter supplies the dates that have clinics, and init is chained after setting
		// them.
		calendarPickerView.setAvailableDates(clinicDateList).init();
	}

	@Override
	public void refreshDocView(List<Expert> expertList) {
		setAdapterData(expertList);
	}

	@Override
	public void refreshGeneralView(List<Schedule> generalScheduleList) {
		// Example: a null or empty list makes isAvailable false and removes the header if it is
		// present. A non-empty list adds the header once, and after that only updates its text and
		// color.
		generalList = generalScheduleList;
		final boolean isAvailable = generalList != null && !generalList.isEmpty();
		// The general list is wrapped in an Expert only to reuse the same availability check that
		// doctor rows use.
		Expert expert = new Expert(generalList);
		final boolean hasSchedule = ExpertKt.isScheduleAvailable(expert);

		if (isAvailable) {
			// Checking the header count stops repeated refreshes from adding the same header view
			// twice.
			if (listAdapter.getHeaderLayoutCount() == 0) {
				listAdapter.addHeaderView(generalView);
			}
			generalScheduleTx.setText(hasSchedule ? "有号" : "无号");
			generalScheduleTx.setTextColor(hasSchedule ? getResources().getColor(R.color.light_blue_tx) : getResources().getColor(R.color.content_color_primary));
		} else {
			if (listAdapter.getHeaderLayoutCount() > 0) {
				listAdapter.removeHeaderView(generalView);
			}
		}
	}

	@Override
	public void showScheduleDialog(List<MultiItemEntity> schedules, String expertName) {
		ScheduleDialog.newInstance(schedules, schedule -> {
					// The lambda writes the expert name into the shared hosInfo before starting
					// confirmation, so the next screen receives it.
					RegConfirmActivity.start(this, schedule, hosInfo.seteName(expertName));
		}).setSupportPay(presenter.isSupportPay(hosInfo.hCode)).show(this);
	}

	@Override public void destroy(){
		presenter.detachView();
	}

	@Override public RecyclerView.LayoutManager getListLayoutMgt(){
		return new LinearLayoutManager(DocSelectActivity.this);
	}

	public class DocSelectAdapter extends BaseQuickAdapter<Expert, BaseViewHolder>{
		DocSelectAdapter(int layoutResId){
			super(layoutResId);
		}

		@Override protected void convert(BaseViewHolder helper, Expert item){
			CircleImageView imageView = helper.getView(R.id.item_doc_iv);
			// The default doctor image is used both as placeholder and as error image.
			ImageViewKt.loadUrl(imageView, item.getImgUrl(), R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);

			helper.setText(R.id.item_doc_name, item.getExpertName());
			helper.setText(R.id.item_doc_level, item.getExpertTitle());
			helper.setText(R.id.item_doc_speciality, item.getExpertSpeciality());

			//挂号费
			helper.setText(R.id.item_doc_fee, item.getSchedules().isEmpty() ? "" : "￥" + item.getSchedules().get(0).getTotalFee());

			// Availability text and color come from the same check, which runs twice per bind.
			helper.setText(R.id.item_doc_schedule, ExpertKt.isScheduleAvailable(item) ? "有号" : "无号");
			helper.setTextColor(R.id.item_doc_schedule, ExpertKt.isScheduleAvailable(item) ? getResources().getColor(R.color.light_blue_tx) : getResources().getColor(R.color.content_color_primary));
			// Registers the inner layout for child clicks, which onItemChildClick handles.
			helper.addOnClickListener(R.id.item_doc_ll);
		}
	}

	@Override public DocSelectAdapter getListAdapter(){
		return new DocSelectAdapter(R.layout.view_item_doc);
	}

	/**
	 * Loading more does nothing, because refreshDocView replaces the whole list.
	 */
	@Override public void onLoadMore(){

	}
}
