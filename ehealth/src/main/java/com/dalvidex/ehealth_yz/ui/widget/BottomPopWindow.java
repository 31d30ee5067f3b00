/*
 * Shows a full-width popup pinned to the bottom of the screen, holding a title, cancel and confirm
 * labels, and a list filled by the caller's adapter. The setters only store the click listeners,
 * and showPopupWindow attaches them to the views each time it runs, so set listeners before
 * showing. showPopupWindow toggles: it shows the window if hidden and dismisses it if visible.
 * getListViewHeight adds up the natural height of each adapter row, so a caller can size the list.
 */
package com.dalvidex.ehealth_yz.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.R;

public class BottomPopWindow extends PopupWindow {
    private View.OnClickListener mOnClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private ListView lvChoiceType;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;

    public String choiceType = "";

    public BottomPopWindow(Activity context, BaseAdapter baseAdapter) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popupwindow_bottom, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input while it is shown.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.AnimationPreview);

        tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        
        lvChoiceType = (ListView) contentView.findViewById(R.id.lvChoiceType);
        lvChoiceType.setAdapter(baseAdapter);
    }

    public void showPopupWindow(View view) {
        // Cancel and confirm share one listener, so it must tell them apart by the clicked view.
        // Listeners are read only here, so a setter called while the popup is open takes effect on
        // the next call.
        tvCancel.setOnClickListener(mOnClickListener);
        tvConfirm.setOnClickListener(mOnClickListener);
        lvChoiceType.setOnItemClickListener(mOnItemClickListener);
        // A second call on a showing window closes it instead of showing it again.
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setTvTitle(String text) {
        tvTitle.setText(text);
        // Setting any text also makes the title visible.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public String getTvTitle() {
        return tvTitle.getText().toString();
    }

    public void setTvCancel(String text) {
        tvCancel.setText(text);
    }

    public void setTvConfirm(String text) {
        tvConfirm.setText(text);
    }

    public int getListViewHeight() {
        int totalHeight = 0;
        ListAdapter listAdapter = lvChoiceType.getAdapter();
        // Each row is built fresh with no recycled view, and measure(0, 0) gives it an unbounded
        // size on both axes, so its natural height is used. For example, three 48px rows return
        // 144. Dividers and list padding are not counted, and an empty adapter gives 0.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, lvChoiceType);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight;
    }
}
