/*
 * Shows a confirm/cancel dialog telling the user they have no record yet and asking whether to
 * apply online for one. The right button reports the choice through OnSelectListener and then
 * closes. The left button only closes.
 */
package com.dalvidex.ehealth_yz.ui.health.v.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_yz.R;

public class HealthApplyDialog extends BaseDialog {

    private static final String TAG = "HealthApplyDialog";
    /**
     * Set only by newInstance. When it is null, the right button gets no click handler.
     */
    private OnSelectListener onSelectListener;

    public static HealthApplyDialog newInstance(OnSelectListener listener) {
        HealthApplyDialog healthApplyDialog = new HealthApplyDialog();
        healthApplyDialog.onSelectListener = listener;
        return healthApplyDialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout()  {
        return R.layout.dialog_confirm_cancel;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        TextView TitleTv = (TextView) findViewById(R.id.dialog_title_tv);
        TitleTv.setText("您暂未建档\n是否在线申请建档");

        TextView rightBtn = (TextView) findViewById(R.id.dialog_right_btn);
        rightBtn.setText("申请");
        // Without a listener the apply button is left unwired, so tapping it neither calls back
        // nor dismisses.
        if (null != onSelectListener) {
            rightBtn.setOnClickListener(v -> {
                // The callback runs first, then the dialog closes.
                onSelectListener.OnConfirm();
                dismiss();
            });
        }

        TextView leftBtn = (TextView) findViewById(R.id.dialog_left_btn);
        leftBtn.setText("不申请");
        leftBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Called only for the apply choice; declining is never reported.
     */
    public interface OnSelectListener {
        void OnConfirm();
    }

}
