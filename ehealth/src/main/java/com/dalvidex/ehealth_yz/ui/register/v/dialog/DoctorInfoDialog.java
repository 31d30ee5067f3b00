/*
 * Shows one doctor's profile in a dialog. newInstance stores the expert and the department name as
 * plain fields. bindView then copies them into four text views and makes the confirm button close
 * the dialog. The values live only on this instance, not in fragment arguments.
 */
package com.dalvidex.ehealth_yz.ui.register.v.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_yz.R;

public class DoctorInfoDialog extends BaseDialog {

    private static final String TAG = "DoctorInfoDialog";

    private String depName;
    private Expert expert;

    /**
     * Both values are read in bindView, so expert must be non-null by the time the view binds.
     */
    public static DoctorInfoDialog newInstance(final Expert expert, final String depName) {

        DoctorInfoDialog doctorInfoDialog = new DoctorInfoDialog();
        doctorInfoDialog.expert = expert;
        doctorInfoDialog.depName = depName;

        return doctorInfoDialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_doctor_info;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(final Bundle savedInstanceState) {

        super.bindView(savedInstanceState);

        TextView nameTv, titleTv, specialityTv, introTv;

        nameTv = (TextView) findViewById(R.id.doc_info_name_tv);
        titleTv = (TextView) findViewById(R.id.doc_info_title_tv);
        specialityTv = (TextView) findViewById(R.id.doc_info_speciality_tv);
        introTv = (TextView) findViewById(R.id.doc_info_intro_tv);

        findViewById(R.id.doc_info_confirm_btn).setOnClickListener(v -> DoctorInfoDialog.this.dismiss());

        nameTv.setText(expert.getExpertName());
        // Joins department and title with a slash, so "Cardiology" and "Chief" give
        // "Cardiology/Chief"; a null department prints as "null".
        titleTv.setText(depName + "/" + expert.getExpertTitle());
        // An empty or null speciality or description falls back to fixed placeholder text instead
        // of leaving the view blank.
        specialityTv.setText(TextUtils.isEmpty(expert.getExpertSpeciality()) ? "暂无擅长" : expert.getExpertSpeciality());
        introTv.setText(TextUtils.isEmpty(expert.getExpertDesc()) ? "暂无简介" : expert.getExpertDesc());
    }

}
