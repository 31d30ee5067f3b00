/*
 * Small message dialog. newInstance puts the text into the fragment arguments, and bindView reads
 * it back, shows it and makes the confirm button close the dialog. ScheduleDialog opens it to show
 * a single tip.
 */
package com.dalvidex.ehealth_yz.ui.register.v.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_yz.R;

public class TipsDialog extends BaseDialog {

    private static final String TAG = "TipsDialog";

    private static final String ARG_TIPS = "tips";

    private String tips;

    /**
     * The text is kept in the fragment arguments and shown when the view binds.
     */
    public static TipsDialog newInstance(String tips) {

        TipsDialog fragment = new TipsDialog();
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
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(final Bundle savedInstanceState) {

        super.bindView(savedInstanceState);

        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> TipsDialog.this.dismiss());

        // Fragment arguments survive recreation, so the text is read from them on every bind; with
        // no arguments, tips keeps its earlier value, which is null on a fresh instance.
        if (getArguments() != null) {
            tips = getArguments().getString(ARG_TIPS);
        }
        ((TextView) findViewById(R.id.dialog_tips_tv)).setText(tips);
    }

}
