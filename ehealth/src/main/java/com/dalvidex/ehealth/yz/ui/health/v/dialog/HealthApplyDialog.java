/*
 * Confirm/cancel dialog that asks a user with no health file whether to apply online. The factory
 * stores the caller's listener, and `bindView` relabels the shared confirm/cancel layout. "申请"
 * calls the listener and then dismisses the dialog, while "不申请" only dismisses it.
 */
package com.dalvidex.ehealth.yz.ui.health.v.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.yz.R;

/**
 * 询问是否在线申请建档的dialog
 */
public class HealthApplyDialog extends BaseDialog {
    private static final String TAG = "HealthApplyDialog";
    private OnSelectListener onSelectListener;
    /**
     * The listener is kept in a plain field, not in dialog arguments, and may be null.
     */
    public static HealthApplyDialog newInstance(OnSelectListener onSelectListener) {
        HealthApplyDialog messageDetailDialog = new HealthApplyDialog();
        messageDetailDialog.onSelectListener = onSelectListener;
        return messageDetailDialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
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

        ((TextView)findViewById(R.id.dialog_title_tv)).setText("您暂未建档\n是否在线申请建档");
        TextView rightBtn=(TextView)findViewById(R.id.dialog_right_btn);
        rightBtn.setText("申请");
        // With a null listener, this code sets no click handler on the apply button, so tapping it
        // does nothing here.
        if (onSelectListener != null) {
            rightBtn.setOnClickListener(v -> {
                // The listener runs before `dismiss()`, so it is called while the dialog is still
                // showing.
                onSelectListener.OnConfirm();
                dismiss();
            });
        }

        TextView leftBtn=(TextView)findViewById(R.id.dialog_left_btn);
        leftBtn.setText("不申请");
            // The cancel button always closes the dialog, with or without a listener.
            leftBtn.setOnClickListener(v -> {
                dismiss();
            });
    }

    public interface OnSelectListener {
        void OnConfirm();
    }
}
