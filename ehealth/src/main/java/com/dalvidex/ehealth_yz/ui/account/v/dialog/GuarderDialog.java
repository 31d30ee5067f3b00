/*
 * Shows a dialog that asks for an ID number and hands it to a GuarderIdNoListener when the user
 * confirms.
 */
package com.dalvidex.ehealth_yz.ui.account.v.dialog;

import android.os.Bundle;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_yz.R;

public class GuarderDialog extends BaseDialog {

    public static final String TAG = "GuarderDialog";

    private EditText idEt;
    private GuarderIdNoListener listener;

    /**
     * The listener is kept in a field and read when bindView runs.
     */
    public static GuarderDialog newInstance(final GuarderIdNoListener listener) {
        final GuarderDialog fragment = new GuarderDialog();
        fragment.listener = listener;
        return fragment;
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
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        idEt = (EditText) findViewById(R.id.dialog_guarder_id_et);
        // The confirm button is wired only when a listener was given. It passes the trimmed text,
        // which may be empty, and then closes the dialog.
        if (listener != null) {

            findViewById(R.id.dialog_confirm_btn)
                    .setOnClickListener(v -> {
                        listener.getGuarderIdNo(idEt.getText().toString().trim());
                        dismiss();
                    });
        }
        // Cancel always just closes the dialog without calling the listener.
        findViewById(R.id.dialog_cancel_btn)
                .setOnClickListener(v -> dismiss());
    }

    public interface GuarderIdNoListener {
        void getGuarderIdNo(final String idNo);
    }
}
