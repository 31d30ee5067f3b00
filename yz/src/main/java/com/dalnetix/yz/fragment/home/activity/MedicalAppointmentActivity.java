/*
 * Appointment menu screen whose only working row is physical examination, which opens the
 * examination booking site through the static startExamination. Several rows and the title bar get
 * this activity as their click listener, but onClick acts only on the examination row. The title
 * bar's left button finishes the screen. startExamination takes any Context, so other screens can
 * start the booking page without creating this activity.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.TitlebarView;

import java.net.URLEncoder;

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
        medicalBack.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        medicalPhysicat.setOnClickListener(this);
        currentUserInfo = UserController.getCurrentUserInfo();
    }

    @Override
    public void onClick(View view) {

        // Only the examination row's id leads anywhere; clicks from the other rows and the title
        // bar fall to default.
        switch (view.getId()) {
            case R.id.medical_home_physicat:
                startExamination(this);
                break;
            default:
                break;
        }
    }

    /** 体检预约(需登录): the examination booking site for the logged-in user, also My appointments' 去预约 under 暂无体检预约. */
    public static void startExamination(Context context) {
        // A logged-out user is sent to LoginActivity and the method returns, so the booking page
        // is not opened in that call.
        if (!UserController.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The id card is sent twice, as both userId and idCard.
        LoginInfoBean user = UserController.getCurrentUserInfo();
        // Only the token is URL-encoded. Name, phone and id card go into the query string as they are.
        context.startActivity(new Intent(context, WebListActivity.class).putExtra("type", "预约体检").putExtra("webUrl",
                "https://www.clinic-portal.example/yytj#/appointmentHome?userId=" + user.getIdCard() + "&name=" + user.getRealName()
                        + "&phone=" + user.getPhone() + "&idCard=" + user.getIdCard() + "&token=" + URLEncoder.encode(user.getToken())));
    }
}
