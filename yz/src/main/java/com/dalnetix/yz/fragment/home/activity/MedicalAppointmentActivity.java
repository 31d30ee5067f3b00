package com.dalnetix.yz.fragment.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.TitlebarView;

/**
 * 挂号界面
 */
public class MedicalAppointmentActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout medicalExamination, medicalText, medicalPhysicat;
    private TitlebarView medicalBack;
    private LoginInfoBean currentUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_appointment);
        medicalExamination = ((RelativeLayout) findViewById(R.id.medical_home_examination));
        medicalText = ((RelativeLayout) findViewById(R.id.medical_home_test));
        medicalPhysicat = ((RelativeLayout) findViewById(R.id.medical_home_physicat));// 体检
        medicalBack = ((TitlebarView) findViewById(R.id.medical_back));// 返回
        medicalText.setOnClickListener(this);
        medicalPhysicat.setOnClickListener(this);
        medicalBack.setOnClickListener(this);
        medicalPhysicat.setOnClickListener(this);
        currentUserInfo = UserController.getCurrentUserInfo();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            default:
                break;
        }
    }
}
