/*
 * Confirms a registration or appointment for one doctor schedule: it shows hospital, doctor,
 * department, time, fee and queue size, lets the user pick patient and card, and submits the
 * order. Callers start it with hosInfo and schedule extras and optionally a patient, and initData
 * reads them only after a login check, resuming from onActivityResult once the user logs in.
 * Presenter callbacks update selectedCard, cardList, phoneNum and the patient name view, whose tag
 * holds the patient ID. Submitting passes these to the presenter, and onRegFinish opens the result
 * screen and closes this one.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.config.CurUserKt;
import com.dalvidex.ehealth.lib.model.card.RegisterCardData;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.family.v.SelectFamilyMemberActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth.yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter;
import com.dalvidex.ehealth.yz.ui.register.v.dialog.ListDialog;

import java.util.List;

import javax.inject.Inject;

public class RegConfirmActivity extends BaseToolBarActivity implements RegisterContract.RegConfirmView
{

    private TextView      pNameTx, hosTx, docNameTx, depTx,
            timeTx, feeTx, waitNoTitle, waitNoTx, tipsTx;
    private RelativeLayout cardRl, pwdRl;
    private EditText       cardEt, pwdEt;
    private TextView      confirmBtn;
    /**
     * Read from the intent in initData; hCode goes with each presenter request, and the names fill
     * the info rows.
     */
    AppConstant.IntentHosInfo hosInfo;
    Schedule                  schedule;
    /**
     * Set in initData from the schedule's register flag; it picks the title and is passed to the
     * tips and order-submit calls.
     */
    Type                      regType;
    //从就诊卡列表选中的卡信息
    private RegisterCardData.RegisterCard selectedCard;
    /**
     * Last list given by the presenter; the card dialog is built from it, and updateCardList
     * preselects its first entry.
     */
    private List<RegisterCardData.RegisterCard> cardList;

    /**
     * Phone number sent with the order: the chosen patient's, or the current user's when no
     * patient was passed.
     */
    private String phoneNum;

    public static void start(Activity act, Schedule schedule, AppConstant.IntentHosInfo hosInfo)
    {
        Intent intent = new Intent(act, RegConfirmActivity.class);
        intent.putExtra("hosInfo", hosInfo);
        intent.putExtra("schedule", schedule);
        act.startActivity(intent);
    }

    /**
     * Same as the two-argument start, but also passes a preselected patient that initData reads
     * back.
     */
    public static void start(Activity act, Schedule schedule, AppConstant.IntentHosInfo hosInfo, Patient
            patient)
    {
        Intent intent = new Intent(act, RegConfirmActivity.class);
        intent.putExtra("hosInfo", hosInfo);
        intent.putExtra("schedule", schedule);
        intent.putExtra("patient", patient);
        act.startActivity(intent);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_reg_confirm;
    }

    @Inject
    RegConfirmPresenter presenter;

    @Override
    protected void initInjector()
    {
        super.initInjector();
        DaggerRegisterComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String getTitleTx()
    {
        setTitleInCenter();
        return this.regType == Type.挂号 ? "挂号确认" : "预约确认";
    }

    @Override
    protected void bindView(Bundle savedInstanceState)
    {
        pNameTx = (TextView) findView(R.id.reg_confirm_patient_name);
        cardEt = (EditText) findView(R.id.reg_confirm_card_et);
        cardRl = (RelativeLayout) findView(R.id.reg_confirm_card_rl);
        pwdEt = (EditText) findView(R.id.reg_confirm_pwd_et);
        pwdRl = (RelativeLayout) findView(R.id.reg_confirm_pwd_rl);

        hosTx = (TextView) findView(R.id.reg_confirm_info_hos_tx);
        docNameTx = (TextView) findView(R.id.reg_confirm_info_doc_name_tx);
        depTx = (TextView) findView(R.id.reg_confirm_info_dep_tx);
        timeTx = (TextView) findView(R.id.reg_confirm_info_time_tx);
        feeTx = (TextView) findView(R.id.reg_confirm_info_fee_tx);
        waitNoTitle = (TextView) findView(R.id.reg_confirm_info_wait_no_title);
        waitNoTx = (TextView) findView(R.id.reg_confirm_info_wait_no_tx);
        tipsTx = (TextView) findView(R.id.view_reminder_tips_content);

        confirmBtn = (TextView) findView(R.id.reg_confirm_btn);

        // Only the confirm button and the patient name are wired to onSingleClick here.
        bindClickEvent(confirmBtn);
        bindClickEvent(pNameTx);
    }

    @Override
    protected void initData()
    {
        // Without login nothing is read from the intent; the login result returns in
        // onActivityResult, which calls initData again once logged in.
        if(!presenter.isLogin()){
            presenter.turnToLoginUI(this, AppConstant.ActReqCode.login);
        } else {
            Intent intent = getIntent();
            hosInfo = (AppConstant.IntentHosInfo) intent.getSerializableExtra("hosInfo");
            schedule = intent.getParcelableExtra("schedule");
            // Flag "1" gives 挂号 and any other value gives 預约 is not used; any other value gives
            // 预约. equals is called on the flag, so it must be non-null.
            regType = schedule.getRegisterFlag().equals("1") ? Type.挂号 : Type.预约;
            // Every value, 预约 included, reaches the same branch through default, so both kinds
            // fill the screen the same way.
            switch (regType){
                case 挂号:
                default:
                    initInfoView();
                    presenter.getReminderTips(hosInfo.hCode, regType);
                    Patient patient = (Patient) intent.getSerializableExtra("patient");
                    if(null==patient){
                        //未传入就诊人时使用当前用户手机号
                        phoneNum = CurUserKt.getCurUser().getPhoneNumber();
                    } else {
                        phoneNum = patient.getPatientPhoneNum();
                    }
                    // Passes the extra as it is, which is null when the caller gave no patient.
                    presenter.initPatientInfo(patient); //初始化默认就诊人信息
                    break;
            }
        }
    }

    @Override
    public void showReminderView(String reminderTips) {
        tipsTx.setText(reminderTips);
    }

    @Override
    public void initCardView(boolean isVisible, boolean isEditEnable, boolean isNeedPwdInput) {
        cardRl.setVisibility(View.GONE);
        pwdRl.setVisibility(View.GONE);
    }

    @Override
    public void updateCardList(List<RegisterCardData.RegisterCard> cardList) {
        this.cardList = cardList;
        // A null or empty list clears both the card field and selectedCard; otherwise the first
        // card is preselected, e.g. the only card of a one-card list.
        if(null==cardList || cardList.isEmpty()){
            updateCardView(null);
        } else {
            updateCardView(cardList.get(0));
        }
    }

    public void updateCardView(RegisterCardData.RegisterCard card) {
        selectedCard = card;
        cardEt.setText(null==card ? "" : card.getCardNo());
    }

    @Override
    public void showCardDialog(List<RegisterCardData.RegisterCard> cardList){
        ListDialog cardDialog = ListDialog.newInstance(cardList);
        View cancelView = getDialogFooterView("取消", v -> cardDialog.dismiss());
        cardDialog.addFooterView(cancelView)
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        updateCardView(cardList.get(position));
                        cardDialog.dismiss();
                    }
                })
                .show(this);
    }

    @Override
    public void updatePatientView(Patient patient) {
        pNameTx.setText(patient.getPatientName());
        // The tag carries the patient ID; onSingleClick treats a null tag as meaning no patient
        // has been chosen yet.
        pNameTx.setTag(patient.getPatientID());
        phoneNum = patient.getPatientPhoneNum();
        // Cards are fetched for the new patient only when the card field has no key listener, that
        // is, when it cannot be typed into.
        if(null==cardEt.getKeyListener()){
            presenter.fetchUserCardInfo(hosInfo.hCode, patient);
        }
    }

    @Override
    public void showPatientDialog(List<Patient> patientList) {
        ListDialog patientDialog = ListDialog.newInstance(patientList);
        // Besides the patient rows, the dialog gets two footers: one opens the patient editor and
        // closes the dialog, the other only closes it.
        View editPatientView = getDialogFooterView("编辑就诊人", v -> {
            PatientActivity.startFor(this);
            patientDialog.dismiss();
        });
        View cancelView = getDialogFooterView("取消", v -> patientDialog.dismiss());
        patientDialog.addFooterView(editPatientView)
                .addFooterView(cancelView)
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        updatePatientView(patientList.get(position));
                        patientDialog.dismiss();
                    }
                })
                .show(this);
    }

    private View getDialogFooterView(String tx, View.OnClickListener clickListener){
        View view = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        TextView cancelTx = view.findViewById(R.id.view_item_tx);
        cancelTx.setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    private void initInfoView()
    {
        // Hospital, doctor and department always fill; the schedule rows below fill only when a
        // schedule exists.
        hosTx.setText(hosInfo.hName);
        docNameTx.setText(hosInfo.eName);
        depTx.setText(hosInfo.dName);
        if(null!=schedule){
            timeTx.setText(ScheduleKt.displayTimeDateCur(schedule));
            feeTx.setText(String.format("%s元", schedule.getTotalFee()));
            // The queue title and value hide together when getWaitNo is empty, e.g. null or ""
            // hides both, but the value text is set either way.
            waitNoTitle.setVisibility(TextUtils.isEmpty(schedule.getWaitNo()) ? View.GONE : View.VISIBLE);
            waitNoTx.setVisibility(TextUtils.isEmpty(schedule.getWaitNo()) ? View.GONE : View.VISIBLE);
            waitNoTx.setText(String.format("%s人 ", schedule.getWaitNo()));
        }

    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.reg_confirm_patient_name:
                Intent intent = new Intent(this, SelectFamilyMemberActivity.class);
                // The chosen member comes back in onActivityResult under
                // REQUEST_CODE_SELECTFAMILY.
                startActivityForResult(intent, REQUEST_CODE_SELECTFAMILY);
                break;
            case R.id.reg_confirm_card_et:
                showCardDialog(cardList);
                break;
            case R.id.reg_confirm_btn:
                // With no patient ID tag yet, a tap fetches patient data for this hospital instead
                // of submitting; a later tap submits once a patient is shown.
                if (pNameTx.getTag() == null) {
                    presenter.fetchPatientData(hosInfo.hCode);
                    break;
                }
                // Logs the patient name, patient ID and phone number.
                Log.d("入参", pNameTx.getText().toString() + "==" + pNameTx.getTag().toString() + "==" + phoneNum);
                // Arguments go in a fixed order: name, patient ID, phone, hospital code, schedule
                // and the password text. selectedCard is null when the card list was empty.
                presenter.fetchOrderSubmit(regType, selectedCard, pNameTx.getText().toString(),
                        pNameTx.getTag().toString(), phoneNum, hosInfo.hCode, schedule, pwdEt.getText().toString());
                break;
        }
    }

    @Override
    public void onRegFinish(boolean isSuccess, String verifyCode, String msg) {
        // finish removes this screen, so going back from the result skips the submitted form.
        RegResultActivity.start(this, isSuccess, verifyCode, msg);
        finish();
    }

    /**
     * 就诊人信息返回界面
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data updates the patient; other result codes leave the current
        // patient as it is.
        switch (requestCode){
            case REQUEST_CODE_SELECTFAMILY:
                switch (resultCode){
                    //RESULT_OK 选择就诊人后，更新就诊人信息
                    case RESULT_OK:
                        if(data!=null){
                            Patient patient = (Patient) data.getSerializableExtra("patient");
                            if(null==patient){
                                //未返回就诊人时使用当前用户手机号
                                phoneNum = CurUserKt.getCurUser().getPhoneNumber();
                            } else {
                                phoneNum = patient.getPatientPhoneNum();
                            }
                            presenter.initPatientInfo(patient); //初始化默认就诊人信息
                        }
                        break;
                }
                break;
            case AppConstant.ActReqCode.login:
                // Coming back from login while still logged out does nothing; initData runs only
                // once login holds.
                if(presenter.isLogin()){
                    initData();
                }
                break;
        }
    }

    @Override
    public void destroy() {
        presenter.detachView();

    }

    /**
     * Registration kinds; initData only ever sets 挂号 or 预约.
     */
    public enum Type {
        预约, 挂号, 取号
    }

    /**
     * Must stay distinct from AppConstant.ActReqCode.login, since both are case labels of one
     * switch in onActivityResult.
     */
    private final static int REQUEST_CODE_SELECTFAMILY = 0;

}
