/*
 * Shows a wrap-content drop-down list, filled by the caller's adapter, below an anchor view. The
 * stored item listener is attached just before the list opens, and a call while the window is
 * showing dismisses it instead.
 */
package com.dalvidex.ehealth_yz.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvidex.ehealth_yz.R;

public class MorePopWindow extends PopupWindow {

	private ListView lvMyFamilyMembers;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	public MorePopWindow(Activity context, BaseAdapter baseAdapter) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.popupwindow_drop, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
		setAnimationStyle(R.style.AnimationPreview);

		lvMyFamilyMembers = (ListView) contentView.findViewById(R.id.lvMyFamilyMembers);
		
		lvMyFamilyMembers.setAdapter(baseAdapter);
	}

	public void showPopupWindow(View view) {
		
		if (!isShowing()) {
			// The listener is bound only when opening, so setOnItemClickListener must come before
			// showPopupWindow.
			lvMyFamilyMembers.setOnItemClickListener(mOnItemClickListener);
			// The pixel offsets move the popup 250 left and 40 up from the anchor's bottom-left
			// corner.
			showAsDropDown(view, -250, -40);
		} else {
			dismiss();
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
}
