/*
 * Shows a bottom sheet of schedules for booking: date headers in a two-column grid that expand
 * into their time slots, each slot labelled as available or with its stop status. The caller
 * passes the flat item list and a listener to newInstance and may call setSupportPay before
 * showing; bindView then builds the adapter. Tapping an available slot hands its Schedule to the
 * listener. The exception is when paying is switched off and the slot is a registration, in which
 * case a tips dialog opens instead.
 */
package com.dalvidex.ehealth.yz.ui.register.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseMultiItemQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth.lib.model.schedule.wrapper.ScheduleListDateL0;
import com.dalvidex.ehealth.lib.model.schedule.wrapper.ScheduleListDateL1;
import com.dalvidex.ehealth.lib.util.DateUtil;
import com.dalvidex.ehealth.yz.R;

import java.util.List;

/**
 * 预约底部弹窗(排班列表)
 */
public class ScheduleDialog extends BaseDialog {
    private static final String TAG = "ScheduleDialog";

    /**
     * Defaults to true; false stops registration slots from reaching the listener.
     */
    public ScheduleDialog setSupportPay(boolean support){
        isSupportPay = support;
        return this;
    }

    public static ScheduleDialog newInstance(List<MultiItemEntity> multiItemEntities, scheduleListener listener) {
        ScheduleDialog dialog = new ScheduleDialog();
        dialog.multiItemEntities = multiItemEntities;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_schedule;
    }

    private RecyclerView recyclerView;
    public interface scheduleListener {
        void onScheduleSelect(Schedule schedule);
    }
    scheduleListener listener;
    /**
     * Shared by the adapter and the span lookup, which reads it by adapter position.
     */
    List<MultiItemEntity> multiItemEntities;

    private boolean isSupportPay = true;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        build(DialogType.bottom);
        setAnimations(R.style.AnimationSlide);
        bindSwipeView();
        findViewById(R.id.dialog_schedule_cancel).setOnClickListener(v->dismiss());
        TextView dateTv=findViewById(R.id.dialog_schedule_date);
        // The header shows today's date and weekday in the pattern yyyy-MM-dd EEE.
        dateTv.setText(String.format("今天是%s", DateUtil.getCurrentDate("yyyy-MM-dd EEE")));
    }

    protected void bindSwipeView() {
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        ScheduleAdapter adapter = new ScheduleAdapter(multiItemEntities);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        // Each item sets its own span out of the grid's two columns, for example 2 for a row that
        // fills the width and 1 for half. The lookup indexes multiItemEntities directly, so it
        // stays correct only while that list is the adapter's data.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> multiItemEntities.get(position).getSpanSize());
        recyclerView.setAdapter(adapter);
    }



    public class ScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public ScheduleAdapter(List<MultiItemEntity> data) {
            super(data);
            // Type 0 is a date header and type 1 a time slot; each item's type must be one of
            // these.
            addItemType(0, R.layout.view_item_schedule_date);
            addItemType(1, R.layout.view_item_schedule_time);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 0: {
                    final int color = getResources().getColor(R.color.light_blue_tx);
                    final int grayColor = getResources().getColor(R.color.content_color_primary);
                    ScheduleListDateL0 date = (ScheduleListDateL0) item;
                    helper.setText(R.id.schedule_date_tx, date.getShowDate())
                            .setText(R.id.schedule_date_status_tx, date.isAvailable() ? "有号" : "无号")
                            .setTextColor(R.id.schedule_date_status_tx,!date.isAvailable()?grayColor:color)
                            .setImageResource(R.id.schedule_date_arrow, date.isExpanded() ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_right);
                    // The position is read at click time rather than at bind time, because
                    // expanding or collapsing earlier headers shifts it.
                    helper.itemView.setOnClickListener(v -> {
                        int pos = helper.getAdapterPosition();
                        if (date.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                }
                break;
                case 1: {
                    ScheduleListDateL1 time = (ScheduleListDateL1) item;
                    helper.setText(R.id.schedule_time_tx, ScheduleKt.displaySeeTime(time.getSchedule()));
                    Schedule.StopFlag status = ScheduleKt.checkStopFlag(time.getSchedule());

                    // A registerFlag of "1" labels the slot as registration and any other value as
                    // appointment; the flag must be non-null.
                    String availableStatusTx = time.getSchedule().getRegisterFlag().equals("1") ? "挂号" : "预约";

                    // Only slots whose stop flag is 可约 can be tapped; other states use the
                    // status's toString() as the label.
                    if (status == Schedule.StopFlag.可约) {
                        helper.setText(R.id.schedule_time_status_tx, availableStatusTx);
                        helper.setBackgroundRes(R.id.schedule_time_status_tx, R.drawable.ic_schedule_time_available);
                        if (listener != null) {
                            helper.itemView.setOnClickListener(v -> {
                                // Compares the label, so this branch catches registration slots
                                // only after setSupportPay(false) was called.
                                if(!isSupportPay&&availableStatusTx.equals("挂号")){
                                    TipsDialog.newInstance(getString(R.string.un_support_register)).show(getActivity());
                                } else {
                                    listener.onScheduleSelect(time.getSchedule());
                                }
                            });
                        }
                    } else {
                        helper.setText(R.id.schedule_time_status_tx, status.toString());
                        helper.setBackgroundRes(R.id.schedule_time_status_tx, R.drawable.ic_schedule_time_full);
                        // Clears any listener left from an available slot this recycled row showed
                        // before, so full slots do not react to taps.
                        helper.itemView.setOnClickListener(null);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }


}
