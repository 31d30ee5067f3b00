/*
 * Shows a confirmation dialog asking whether the user really wants to cancel this appointment, and
 * reports a confirm to the listener passed to newInstance. The overrides supply BaseDialog with
 * the tag, layout and style, and bindView wires the title text and the two buttons.
 */
package com.dalvidex.ehealth_yz.ui.history.v.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_yz.R;

/**
 * 取消预约确认框
 * @class com.dalvidex.ehealth_yz.ui.history.v.dialog.RegCancelDialog
 */
public class RegCancelDialog extends BaseDialog{
    private static final String TAG = "RegCancelDialog";
    /**
     * Set only through newInstance; it may be null, in which case confirming is not wired up.
     */
    private OnSelectListener onSelectListener;

    public static RegCancelDialog newInstance(OnSelectListener listener){
        RegCancelDialog dialog = new RegCancelDialog();
        dialog.onSelectListener = listener;
        return dialog;
    }

    public interface OnSelectListener{
        public void OnConfirm();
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

        ((TextView)findViewById(R.id.dialog_title_tv)).setText("您确定要取消本次预约吗？");
        // The right button only closes the dialog, with no callback.
        findViewById(R.id.dialog_right_btn).setOnClickListener(v -> dismiss());
        // With no listener, the left button gets no click handler from this method, so tapping it
        // does nothing here.
        if (onSelectListener!=null){
            findViewById(R.id.dialog_left_btn).setOnClickListener(v -> {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // showing.
                onSelectListener.OnConfirm();
                dismiss();
            });
        }
    }
}
