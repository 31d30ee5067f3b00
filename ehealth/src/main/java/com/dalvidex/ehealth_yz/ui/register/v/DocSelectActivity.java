/*
 * Lists a department's doctors together with a calendar of clinic dates and an optional header row
 * for general clinic schedules, and leads from a chosen schedule to registration confirmation.
 * initData reads the IntentHosInfo passed through start and asks DocSelectPresenter for doctors.
 * The presenter answers through refreshDocView, refreshGeneralView and updateCalendarView. Picking
 * a date asks the presenter to filter schedules. Tapping a doctor row opens an info dialog, while
 * tapping its schedule area or the general header asks the presenter to load schedules, which come
 * back through showScheduleDialog. Choosing one there starts RegConfirmActivity.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.ExpertKt;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_lib.view.widget.CalendarPickerView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_yz.ui.register.p.DocSelectPresenter;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.DoctorInfoDialog;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ScheduleDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DocSelectActivity extends BaseListActivity<DocSelectActivity.DocSelectAdapter, Expert> implements RegisterContract.DocSelectView {

    @Inject
    DocSelectPresenter presenter;
    private CalendarPickerView calendarPickerView;
    private TextView generalScheduleTx;
    private View generalView;
    /**
     * Holds the last list given to refreshGeneralView. The header click passes it to
     * loadScheduleByDate, so it is null until the first refresh.
     */
    private List<Schedule> generalList;

    /**
     * Read from the "hosInfo" extra in initData. It is shared by the doctor dialog, the pay check
     * and the confirmation step.
     */
    AppConstant.IntentHosInfo hosInfo;

    /**
     * The extra key must match the one initData reads back with getSerializableExtra, so
     * IntentHosInfo travels as a Serializable.
     */
    public static void start(Activity activity, AppConstant.IntentHosInfo hosInfo) {
        Intent intent = new Intent(activity, DocSelectActivity.class);
        intent.putExtra("hosInfo", hosInfo);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_select;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "预约/挂号";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerRegisterComponent
                .builder()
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
        // Every date picked in the calendar goes to the presenter's filterScheduleByDate.
        calendarPickerView
                .setColor(R.color.light_blue_bg)
                .setOnSelectListener(date -> presenter.filterScheduleByDate(date));
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        recyclerView.addItemDecoration(new ItemDecorationV1(1, getResources().getDimensionPixelSize(R.dimen.normal_blank)));
        // The header is built only once and kept, so refreshGeneralView can add and remove that
        // same view instance.
        generalView = getHeaderView();
    }

    // Header row for general (non-expert) clinic schedules
    private View getHeaderView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // matching layout params without attaching it. The adapter attaches it later.
        View view = getLayoutInflater().inflate(R.layout.view_general_schedule, (ViewGroup) recyclerView.getParent(), false);
        generalScheduleTx = (TextView) view.findViewById(R.id.item_general_schedule);
        // The general clinic label is passed where a doctor name would go, so the schedule dialog
        // shows it as the title.
        view.setOnClickListener(v -> presenter.loadScheduleByDate(generalList, "普通门诊"));
        return view;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The department name from hosInfo is passed to the dialog along with the tapped
                // expert.
                DoctorInfoDialog
                        .newInstance(listAdapter.getItem(position), hosInfo.dName)
                        .show(DocSelectActivity.this);
            }

            // onItemChildClick fires for child views registered with addOnClickListener in
            // convert, here item_doc_ll, rather than for the whole row.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Expert expert = listAdapter.getData().get(position);
                // Passes the expert's schedules, as ExpertKt.getFilterSchedule returns them,
                // together with the expert's name for the dialog.
                presenter.loadScheduleByDate(ExpertKt.getFilterSchedule(expert), expert.getExpertName());
            }
        };
    }

    @Override
    public void showScheduleDialog(List<MultiItemEntity> schedules, String doctorName) {
        ScheduleDialog
                .newInstance(schedules, schedule ->
                        RegConfirmActivity.start(this, schedule, hosInfo.seteName(doctorName)))
                .setSupportPay(presenter.isSupportPay(hosInfo.hCode))
                .show(this);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    protected void initData() {
        hosInfo = (AppConstant.IntentHosInfo) getIntent().getSerializableExtra("hosInfo");
        presenter.fetchDocList(hosInfo.hCode, hosInfo.dId);
    }

    @Override
    public void updateCalendarView(List<Date> clinicDateList) {
        calendarPickerView
                .setAvailableDates(clinicDateList)
                .init();
    }

    @Override
    public void refreshDocView(List<Expert> expertList) {
        setAdapterData(expertList);
    }

    @Override
    public void refreshGeneralView(List<Schedule> generalScheduleList) {
        generalList = generalScheduleList;
        // isAvailable is false for a null or empty list. hasSchedule wraps the list in an Expert
        // so that the same isScheduleAvailable rule used for doctor rows applies.
        boolean isAvailable = generalScheduleList != null && !generalScheduleList.isEmpty();
        boolean hasSchedule = ExpertKt.isScheduleAvailable(new Expert(generalList));

        if (isAvailable) {
            // The header count checks keep the header from being added twice across refreshes. For
            // example, a first call with 3 schedules adds it (count 0 to 1), an empty call removes
            // it, and a later non-empty call adds it back.
            if (listAdapter.getHeaderLayoutCount() == 0) {
                listAdapter.addHeaderView(generalView);
            }
            // The text and its colour both follow hasSchedule, so a header whose schedules are all
            // unavailable still shows, but in the plain colour.
            generalScheduleTx.setText(hasSchedule ? "有号" : "无号");
            generalScheduleTx
                    .setTextColor(hasSchedule ? getResources().getColor(R.color.light_blue_tx) :
                            getResources().getColor(R.color.content_color_primary));
        } else {
            if (listAdapter.getHeaderLayoutCount() > 0) {
                listAdapter.removeHeaderView(generalView);
            }
        }
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public DocSelectAdapter getListAdapter() {
        return new DocSelectAdapter(R.layout.view_item_doc);
    }

    @Override
    public void onLoadMore() {

    }

    public class DocSelectAdapter extends BaseQuickAdapter<Expert, BaseViewHolder> {

        DocSelectAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Expert item) {
            // The default doctor image is used both as the placeholder and as the error image.
            bmpUtil.displayImg(item.getImgUrl(), (ImageView) helper.getView(R.id.item_doc_iv),
                    R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);
            helper.setText(R.id.item_doc_name, item.getExpertName());
            helper.setText(R.id.item_doc_level, item.getExpertTitle());
            helper.setText(R.id.item_doc_speciality, item.getExpertSpeciality());
            // Shows the first schedule's total fee with a yuan sign, for example "￥10" for a fee
            // of 10, or an empty string when the expert has no schedules.
            helper.setText(R.id.item_doc_fee, item.getSchedules().isEmpty() ? "" : "￥" + item.getSchedules().get(0).getTotalFee());
            // Uses the same availability rule and wording as the general header, so doctor rows
            // and the header read alike.
            helper.setText(R.id.item_doc_schedule, ExpertKt.isScheduleAvailable(item) ? "有号" : "无号");
            helper.setTextColor(R.id.item_doc_schedule, ExpertKt.isScheduleAvailable(item) ?
                    getResources().getColor(R.color.light_blue_tx) : getResources().getColor(R.color.content_color_primary));
            // Registering item_doc_ll sends taps on that area to onItemChildClick, which loads
            // schedules, instead of to onSimpleItemClick.
            helper.addOnClickListener(R.id.item_doc_ll);
        }
    }
}
