/*
 * Shows a DatePicker inside an AlertDialog, preset from a yyyy-MM-dd argument, and on confirm
 * writes the chosen date back in that format as the picker's tag before calling the registered
 * click listener with the picker. Arguments go through newInstance into a Bundle; the listener is
 * attached afterwards with setOnClickListener, which returns the dialog so show can be chained.
 */
package com.dalnetix.yz.guidance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

/**
 * 选择日期的对话框:确定时把选中的日期(yyyy-MM-dd)放在 view 的 tag 里交给点击监听
 */
public class SelectDateDialog extends DialogFragment {
    private View.OnClickListener listener;

    public static SelectDateDialog newInstance(String title, String date, int mode) {
        SelectDateDialog dialog = new SelectDateDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("date", date);
        args.putInt("mode", mode);
        dialog.setArguments(args);
        return dialog;
    }

    public SelectDateDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, "SelectDateDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(requireContext());
        String date = requireArguments().getString("date", "");
        // An empty or malformed date gives fewer than three parts and leaves the picker on the
        // current date; DatePicker months are zero-based, so 2026-03-05 becomes updateDate(2026,
        // 2, 5).
        String[] p = date.split("-");
        if (p.length == 3) {
            try {
                picker.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            } catch (NumberFormatException ignored) {
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // The tag is set before onClick so the listener can read it from v.getTag();
                    // the month is shifted back and zero-padded, giving 2026-03-05 again.
                    picker.setTag(String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                    if (listener != null) {
                        listener.onClick(picker);
                    }
                })
                .create();
    }
}
