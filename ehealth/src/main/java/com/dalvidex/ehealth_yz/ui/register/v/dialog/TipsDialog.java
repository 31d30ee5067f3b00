package com.dalvidex.ehealth_yz.ui.register.v.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_yz.R;

public class TipsDialog extends BaseDialog {

    private static final String TAG = "TipsDialog";

    private String tips;

    /**
     * The text is kept in a field and shown when the view binds.
     */
    public static TipsDialog newInstance(String tips) {

        TipsDialog fragment = new TipsDialog();
        fragment.tips = tips;

        return fragment;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_tips;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(final Bundle savedInstanceState) {

        super.bindView(savedInstanceState);

        // The confirm button only dismisses the dialog; no result is returned to the caller.
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> TipsDialog.this.dismiss());

        ((TextView) findViewById(R.id.dialog_tips_tv)).setText(tips);
    }

}
