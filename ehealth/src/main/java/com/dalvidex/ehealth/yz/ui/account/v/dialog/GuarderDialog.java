/*
 * Asks for the guardian's ID number in a text field and hands the trimmed text to a
 * GuarderIdNoListener. Confirm reports the text and closes the dialog; cancel only closes it.
 */
package com.dalvidex.ehealth.yz.ui.account.v.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.yz.R;

/**
 * 获取监护人身份证号对话框
 */
public class GuarderDialog extends BaseDialog {

    public final static String TAG = "GuarderDialog";

    private GuarderIdNoListener listener;

    private EditText idEt;

    public static GuarderDialog newInstance(GuarderIdNoListener listener) {

        GuarderDialog dialog = new GuarderDialog();
        dialog.listener = listener;

        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_guarder;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);

        idEt = (EditText) findViewById(R.id.dialog_guarder_id_et);

        // Without a listener the confirm button gets no handler, so only cancel closes the dialog.
        if(listener != null) {
            findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
                // The text is trimmed but not checked, so an empty string can be reported.
                listener.getGuarderIdNo(idEt.getText().toString().trim());
                dismiss();
            });
        }

        findViewById(R.id.dialog_cancel_btn).setOnClickListener(v -> dismiss());
    }

    public interface GuarderIdNoListener {
        void getGuarderIdNo(String idNo);
    }
}
