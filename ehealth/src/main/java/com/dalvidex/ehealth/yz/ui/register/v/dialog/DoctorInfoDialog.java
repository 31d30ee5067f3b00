/*
 * Shows one expert's name, department and title, speciality and introduction in a dialog that its
 * confirm button closes. newInstance stores the expert and the department name in fields, and
 * bindView reads them once when the views are set up.
 */
package com.dalvidex.ehealth.yz.ui.register.v.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.base.BaseDialog;
import com.dalvidex.ehealth.lib.model.schedule.Expert;
import com.dalvidex.ehealth.yz.R;

public class DoctorInfoDialog extends BaseDialog {
    private static final String TAG = "DoctorInfoDialog";

    /**
     * expert must be non-null, because bindView reads it without a check; depName is used as
     * given.
     */
    public static DoctorInfoDialog newInstance(Expert expert,String depName){
        DoctorInfoDialog dialog = new DoctorInfoDialog();
        dialog.expert = expert;
        dialog.depName = depName;
        return dialog;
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
    protected int getDialogStyle(){
        return R.style.BaseDialogStyle;
    }

    private Expert expert;
    private String depName;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        TextView nameTv = findViewById(R.id.doc_info_name_tv);
        TextView titleTv = findViewById(R.id.doc_info_title_tv);
        TextView specialityTv = findViewById(R.id.doc_info_speciality_tv);
        TextView introTv = findViewById(R.id.doc_info_intro_tv);
        findViewById(R.id.doc_info_confirm_btn).setOnClickListener(v -> dismiss());

        nameTv.setText(expert.getExpertName());
        // Joined as department/title, so a depName of Cardiology and a title of Chief give
        // Cardiology/Chief.
        titleTv.setText(depName + "/" + expert.getExpertTitle());
        // An empty or null speciality or description falls back to a fixed placeholder text.
        specialityTv.setText(TextUtils.isEmpty(expert.getExpertSpeciality()) ? "暂无擅长" : expert.getExpertSpeciality());
        introTv.setText(TextUtils.isEmpty(expert.getExpertDesc()) ? "暂无简介" : expert.getExpertDesc());

    }
}
