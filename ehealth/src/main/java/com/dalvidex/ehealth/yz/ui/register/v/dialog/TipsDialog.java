/*
 * Shows a single message with one confirm button that closes the dialog. newInstance stores the
 * text both in a field and in the arguments Bundle, and bindView prefers the field.
 */
package com.dalvidex.ehealth.yz.ui.register.v.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.yz.R;

/**
 * Simple Dialog
 */

public class TipsDialog extends BaseDialog {
    private static final String TAG = "TipsDialog";
    private static final String ARG_TIPS = "tips";

    /**
     * Shows one message; tips must be set before bindView reads it.
     */
    public static TipsDialog newInstance(String tips){
        TipsDialog fragment = new TipsDialog();
        fragment.tips = tips;
        Bundle args = new Bundle();
        args.putString(ARG_TIPS, tips);
        fragment.setArguments(args);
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
    protected int getDialogStyle(){
        return R.style.BaseDialogStyle;
    }

    /**
     * Null after the system recreates the fragment, since fields set in newInstance are not kept
     * across recreation.
     */
    private String tips;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        // The confirm button only dismisses; no result is passed back to the caller.
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v->dismiss());
        // The arguments Bundle is restored with the fragment, so it supplies the text when the
        // field is null.
        if (tips == null && getArguments() != null) {
            tips = getArguments().getString(ARG_TIPS);
        }
        ((TextView)findViewById(R.id.dialog_tips_tv)).setText(tips);
    }
}
