/*
 * Shows a horizontal, scrollable strip of day cells from today through twenty days ahead, preceded
 * by a header cell meaning "no date". setAvailableDates, and optionally setColor, configure the
 * strip before init builds the PerDate list. init gives the list to the adapter and clears the
 * selection. Taps on available cells or on the header go through updateSelectedDate, which updates
 * the checked flags and the header state, redraws, and reports the date, or null, to the listener.
 * DateAdapter draws each cell from its available and checked flags.
 */
package com.dalvidex.ehealth_lib.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends RecyclerView {

    /**
     * Milliseconds in one day, used to turn the start-to-end span into a day count.
     */
    private static final long oneDayTime = 24 * 3600 * 1000;

    private OnSelectListener onSelectListener;
    private DateAdapter adapter;

    private Date selectDate;
    /**
     * Matched against cells with Date.equals, which compares exact milliseconds, so entries must
     * land on the same instant as the generated days.
     */
    private List<Date> availableDates = new ArrayList<>();
    private List<PerDate> dates = new ArrayList<>();

    /**
     * Background of the checked cell; setColor replaces it with a resolved color resource.
     */
    private int selectedBg = Color.TRANSPARENT;
    private int unSelectBg = Color.WHITE;

    /**
     * Built by formatting the current date with the yyyy-MM-dd pattern and parsing it back with
     * the same pattern; all generated days are offsets from it.
     */
    private Date today = DateUtil.getDateByFormat(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");


    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void initView() {
        adapter = new DateAdapter(R.layout.calendar_item_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHasFixedSize(true);

        // The header cell clears the selection when tapped.
        adapter.addHeaderView(getHeaderView(v -> updateSelectedDate(null)), 1, layoutManager.getOrientation());

        setAdapter(adapter);
    }

    private View getHeaderView(OnClickListener listener) {
        // This item view is inflated only to be measured, so the header can take the same width
        // and height as a day cell.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_layout, (ViewGroup) getParent(), false);
        AppUtil.measureView(itemView);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar_header_layout, (ViewGroup) getParent(), false);
        view.setOnClickListener(listener);
        view.setLayoutParams(new RelativeLayout.LayoutParams(itemView.getMeasuredWidth(), itemView.getMeasuredHeight()));
        return view;
    }

    /**
     * Must be called before init, which reads the list once; null is allowed and leaves every day
     * unavailable.
     */
    public CalendarPickerView setAvailableDates(List<Date> availableDates) {
        this.availableDates = availableDates;
        return this;
    }

    /**
     * Expects a color resource id, not a color value.
     */
    public CalendarPickerView setColor(int color) {
        this.selectedBg = getResources().getColor(color);
        return this;
    }

    public CalendarPickerView init() {
        Date startDate = today;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        //结束日期为二十天后
        calendar.add(Calendar.DAY_OF_MONTH, 20);
        Date endDate = calendar.getTime();
        //计算总天数
        int totalDays = (int) (Math.round((double) (endDate.getTime() - startDate.getTime()) / oneDayTime) + 1);

        for (int i = 0; i < totalDays; i++) {
            // The calendar is reset to the start each time, so offset i is counted from today
            // rather than from the previous day.
            calendar.setTime(startDate);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            PerDate perDate = new PerDate(calendar.getTimeInMillis());
            if (availableDates != null && availableDates.contains(perDate) && perDate.getTime() >= startDate.getTime())
                perDate.setAvailable(true);
            dates.add(perDate);
        }
        setAdapterData(dates);
        // init finishes with no date chosen, so the listener is called with null.
        updateSelectedDate(null);
        return this;
    }

    public void setAdapterData(List<PerDate> dataList) {
        adapter.setNewData(dataList);
        getAdapter().notifyDataSetChanged();
    }

    public Date getSelectDate() {
        return selectDate;
    }

    private void updateSelectedDate(Date date) {
        selectDate = date;
        // The header is shown as selected exactly when no date is chosen.
        adapter.getHeaderLayout().getChildAt(0).setSelected(selectDate == null);
        for (int i = 0, len = dates.size(); i < len; i++) {
            // Date.equals(null) is false, so passing null unchecks every cell.
            dates.get(i).setChecked(dates.get(i).equals(date));
        }

        getAdapter().notifyDataSetChanged();
        if (onSelectListener != null) {
            // Fires for every change, including header taps and the call from init.
            onSelectListener.onDateSelect(date);
        }
    }

    public interface OnSelectListener {
        void onDateSelect(Date date);
    }

    class DateAdapter extends BaseQuickAdapter<PerDate, BaseViewHolder> {

        public DateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @NonNull PerDate item) {
            TextView weekTv = helper.getView(R.id.item_calendar_week_tv);
            TextView dayTv = helper.getView(R.id.item_calendar_day_tv);
            View itemView = helper.getView(R.id.item_calendar_root_view);

            // Unavailable days show their week and day only as hint text, and their cells are not
            // clickable.
            if (item.isAvailable) {
                itemView.setClickable(true);
                weekTv.setText(DateUtil.getWeekNumber(item));
                dayTv.setText(DateUtil.getDayNumber(item));
                itemView.setOnClickListener(v -> updateSelectedDate(item));
            } else {
                itemView.setClickable(false);
                weekTv.setText("");
                dayTv.setText("");
                weekTv.setHint(DateUtil.getWeekNumber(item));
                dayTv.setHint(DateUtil.getDayNumber(item));
            }

            if (item.isChecked()) {
                itemView.setBackgroundColor(selectedBg);
                weekTv.setTextColor(getResources().getColor(R.color.white));
                dayTv.setTextColor(getResources().getColor(R.color.white));
            } else {
                itemView.setBackgroundColor(unSelectBg);
                weekTv.setTextColor(getResources().getColor(R.color.theme_text_theme));
                dayTv.setTextColor(getResources().getColor(R.color.theme_text_theme));
            }
        }
    }

    /**
     * Adds display flags to a Date. equals is not overridden, so two dates match only by their
     * time in milliseconds, which is what the contains and equals checks in this class rely on.
     */
    class PerDate extends Date {
        private boolean isChecked;
        private boolean isAvailable;

        public PerDate(long time) {
            super(time);
        }

        public PerDate(long time, boolean isAvailable) {
            this(time);
            this.isAvailable = isAvailable;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
