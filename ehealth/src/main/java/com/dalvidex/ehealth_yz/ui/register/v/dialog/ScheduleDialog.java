/*
 * Bottom sheet that lets the user pick a schedule slot from a two-column grid of date headers and
 * time rows, built from a prepared list of entities. bindView sets up the grid, the cancel button
 * and a header showing today's date. ScheduleAdapter draws each row by its type, expands or
 * collapses a date header on click, and hands a bookable slot to scheduleListener. The
 * isSupportPay flag is read only when a slot is clicked, and it can turn a registration click into
 * a tips dialog.
 */
package com.dalvidex.ehealth_yz.ui.register.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseMultiItemQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth_lib.model.schedule.wrapper.ScheduleListDateL0;
import com.dalvidex.ehealth_lib.model.schedule.wrapper.ScheduleListDateL1;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_yz.R;

import java.util.List;

public class ScheduleDialog extends BaseDialog {

    private static final String TAG = "ScheduleDialog";
    /**
     * Flat list of date rows (type 0) and time rows (type 1); the grid's span lookup also reads it
     * by position.
     */
    List<MultiItemEntity> multiItemEntities;
    private RecyclerView recyclerView;
    scheduleListener listener;

    /**
     * Defaults to true, so registration slots reach the listener unless setSupportPay(false) is
     * called before the click.
     */
    private boolean isSupportPay = true;

    public ScheduleDialog setSupportPay(boolean supportPay) {
        isSupportPay = supportPay;
        return this;
    }

    /**
     * The listener may be null; time rows then still show their status but ignore clicks.
     */
    public static ScheduleDialog newInstance(final List<MultiItemEntity> multiItemEntities, final scheduleListener listener) {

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

    @Override
    protected void bindView(final Bundle savedInstanceState) {

        this.build(DialogType.bottom);
        this.setAnimations(R.style.AnimationSlide);

        bindSwipeView();

        findViewById(R.id.dialog_schedule_cancel).setOnClickListener(v -> ScheduleDialog.this.dismiss());

        TextView dateTv = (TextView) findViewById(R.id.dialog_schedule_date);
        // Header text is today's date formatted as year-month-day followed by the short weekday
        // name.
        dateTv.setText(String.format("今天是%s", DateUtil.getCurrentDate("yyyy-MM-dd EEE")));
    }

    protected void bindSwipeView() {

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        recyclerView.setHasFixedSize(true);

        ScheduleAdapter adapter = new ScheduleAdapter(multiItemEntities);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        // With two columns, an entity whose span size is 2 fills a whole row, while entities with
        // span size 1 sit side by side.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(final GridLayoutManager manager, final int position) {
                // Looks up the entity in multiItemEntities at the adapter position, so that list
                // and the adapter data must stay in the same order.
                return multiItemEntities.get(position).getSpanSize();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps item types 0 and 1 to their layouts; convert binds nothing for any other type.
     */
    public class ScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public ScheduleAdapter(List<MultiItemEntity> data) {
            super(data);

            // 0: date row, 1: time row
            addItemType(0, R.layout.view_item_schedule_date);
            addItemType(1, R.layout.view_item_schedule_time);

        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {

            switch (helper.getItemViewType()) {

                case 0:

                    final int color = ScheduleDialog.this.getResources().getColor(R.color.light_blue_tx);
                    final int grayColor = ScheduleDialog.this.getResources().getColor(R.color.content_color_primary);

                    final ScheduleListDateL0 date = (ScheduleListDateL0) item;

                    // Status text and colour follow availability, and the arrow points down while
                    // the date's time rows are shown.
                    helper.setText(R.id.schedule_date_tx, date.getShowDate())
                            .setText(R.id.schedule_date_status_tx, date.isAvailable() ? "有号" : "无号")
                            .setTextColor(R.id.schedule_date_status_tx, !date.isAvailable() ? grayColor : color)
                            .setImageResource(R.id.schedule_date_arrow, date.isExpanded() ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_right);

                    //绑定展开点击监听
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // The position is read at click time because expanding or collapsing
                            // other dates shifts it after binding.
                            final int pos = helper.getAdapterPosition();
                            if (date.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });

                    break;

                case 1:

                    final ScheduleListDateL1 time = (ScheduleListDateL1) item;

                    helper.setText(R.id.schedule_time_tx, ScheduleKt.displaySeeTime(time.getSchedule()));

                    final Schedule.StopFlag status = ScheduleKt.checkStopFlag(time.getSchedule());

                    final String availableStatusTx;
                    // Register flag "1" labels the slot as registration and any other value labels
                    // it as appointment; the flag must not be null here.
                    if (time.getSchedule().getRegisterFlag().equals("1")) {
                        availableStatusTx = "挂号";
                    } else {
                        availableStatusTx = "预约";
                    }
                    // Only slots whose stop flag is the bookable value get the available look and
                    // a click handler.
                    if (status == Schedule.StopFlag.可约) {

                        helper.setText(R.id.schedule_time_status_tx, availableStatusTx);
                        helper.setBackgroundRes(R.id.schedule_time_status_tx, R.drawable.ic_schedule_time_available);
                        if (listener != null) {
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {

                                    // When payment is not supported, a registration slot shows the
                                    // unsupported-registration tip instead of reaching the
                                    // listener; appointment slots always reach it.
                                    if (!isSupportPay && availableStatusTx.equals("挂号")) {

                                        TipsDialog.newInstance(ScheduleDialog.this.getString(R.string.un_support_register))
                                                .show(ScheduleDialog.this.getActivity());
                                    } else {
                                        listener.onScheduleSelect(time.getSchedule());
                                    }

                                }
                            });
                        }
                    } else {

                        // The label is the stop flag's enum name. Clearing the click listener
                        // matters because view holders are reused, and a recycled bookable row
                        // would otherwise keep its old handler.
                        helper.setText(R.id.schedule_time_status_tx, status.toString());
                        helper.setBackgroundRes(R.id.schedule_time_status_tx, R.drawable.ic_schedule_time_full);
                        helper.itemView.setOnClickListener(null);
                    }

                    break;

                default:
                    break;

            }

        }
    }

    /**
     * Receives the Schedule of the clicked bookable slot.
     */
    public interface scheduleListener {

        void onScheduleSelect(final Schedule schedule);

    }

}
