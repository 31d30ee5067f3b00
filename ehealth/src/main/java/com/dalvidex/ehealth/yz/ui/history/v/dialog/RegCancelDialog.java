/*
 * Shows a confirmation dialog asking whether to cancel an appointment, built on BaseDialog's
 * layout, style and tag hooks. The caller passes a listener through newInstance; the left button
 * reports the confirmation to it and then closes the dialog, while the right button only closes
 * it.
 */
package com.dalvidex.ehealth.yz.ui.history.v.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.yz.R;

/**
 * 预约取消确认dialog
 */

public class RegCancelDialog extends BaseDialog {
    private static final String TAG = "RegCancelDialog";

    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void OnConfirm();
    }

    /**
     * The listener lives only in this instance field, so a dialog made with the plain constructor
     * leaves it null.
     */
    public static RegCancelDialog newInstance(OnSelectListener onSelectListener) {
        RegCancelDialog dialog = new RegCancelDialog();
        dialog.onSelectListener = onSelectListener;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return RegCancelDialog.TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_confirm_cancel;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        TextView dialogTitle = (TextView) findViewById(R.id.dialog_title_tv);
        dialogTitle.setText("您确定要取消本次预约吗？");

        findViewById(R.id.dialog_right_btn).setOnClickListener(v -> {
            dismiss();
        });
        // With a null listener this method sets no click handler on the left button.
        if (onSelectListener != null) {
            findViewById(R.id.dialog_left_btn).setOnClickListener(v -> {
                onSelectListener.OnConfirm();
                dismiss();
            });
        }
    }
}
