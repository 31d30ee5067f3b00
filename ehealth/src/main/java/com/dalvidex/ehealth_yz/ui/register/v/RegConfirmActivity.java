/*
 * Runs the confirmation step for booking or registering against one schedule. start() packs
 * hosInfo, schedule and, optionally, a patient into the Intent. After login, initData reads them,
 * picks the type from the schedule's register flag, and asks the injected presenter to check card
 * support, load reminder tips and set up the patient. The presenter answers through the view
 * callbacks (initCardView, updateCardList, updatePatientView, showReminderView), which fill the
 * form. The chosen patient ID lives in pNameTx's tag and the chosen card in selectedCard. The
 * confirm button submits both with the password text, and onRegFinish opens the result screen and
 * closes this one.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_yz.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_yz.ui.register.p.RegConfirmPresenter;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 预约确认
 */

public class RegConfirmActivity extends BaseToolBarActivity implements RegisterContract.RegConfirmView {

    //region Variables ======================================================================

    public  static void start(Activity act, Schedule schedule, AppConstant.IntentHosInfo hosInfo) {
        // Launch without a patient: the "patient" extra is then absent, so initData hands null to
        // presenter.initPatientInfo and the presenter decides the default patient.
        Intent intent = new Intent(
                act, RegConfirmActivity.class);
        intent.putExtra("hosInfo", hosInfo);
        intent.putExtra("schedule", schedule);
        act.startActivity(intent);
    }

    /**
     * Same as the three-argument start, but also carries a preselected patient under "patient",
     * which initData passes to presenter.initPatientInfo.
     */
    public  static void start(Activity act, Schedule schedule, AppConstant.IntentHosInfo hosInfo, Patient patient) {
        Intent intent = new Intent(
                act, RegConfirmActivity.class);
        intent.putExtra("hosInfo", hosInfo);
        intent.putExtra("schedule", schedule);
        intent.putExtra("patient", patient);
        act.startActivity(intent);
    }


    /**
     * Package-private rather than private so RegConfirmActivity_MembersInjector can assign it
     * directly; initInjector triggers that assignment.
     */
    @Inject
    RegConfirmPresenter presenter;


    private TextView pNameTx;
    private EditText cardEt;
    private RelativeLayout cardRl;
    private EditText pwdEt;
    private RelativeLayout
            pwdRl;

    private TextView hosTx;
    private TextView docNameTx;
    private TextView depTx;
    private TextView timeTx;
    private TextView feeTx;
    private TextView waitNoTitle;
    private TextView waitNoTx;

    private TextView tipsTx;
    private TextView confirmBtn;


    /**
     * Last list delivered by updateCardList; the card field's click shows it in showCardDialog, so
     * it may still be null if the presenter has not answered yet.
     */
    private List<RegisterCardData.RegisterCard> cardList;
    /**
     * Null when the card list was empty; passed unchanged to fetchOrderSubmit.
     */
    private RegisterCardData.RegisterCard selectedCard;

    /**
     * Null until initData runs after login; while null, getTitleTx falls through to the 预约确认
     * title, which is why onActivityResult calls changeTitleTx right after initData.
     */
    Type regType;
    AppConstant.IntentHosInfo hosInfo;
    Schedule schedule;

    /**
     * initData assigns only 挂号 or 预约, choosing from the schedule's register flag.
     */
    public enum Type {
        预约,挂号,取号
    }
    //endregion


    //region ACTION ======================================================================

    @Override protected int getLayoutId() {
        return R.layout.activity_reg_confirm;
    }

    @Override protected void initInjector() {
        super.initInjector();
        // Builds the register component from the application's app component, the base activity
        // module and a RegisterModule bound to this view, then injects the presenter field.
        DaggerRegisterComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override protected String getTitleTx() {
        setTitleInCenter();
        // Only 挂号 yields 挂号确认; 预约 and a still-null regType both give 预约确认.
        return regType == Type.挂号 ? "挂号确认" : "预约确认";
    }

    @Override protected void bindView(Bundle savedTag) {
        pNameTx = findView(R.id.reg_confirm_patient_name);
        cardEt = findView(R.id.reg_confirm_card_et);
        cardRl = findView(R.id.reg_confirm_card_rl);
        pwdEt = findView(R.id.reg_confirm_pwd_et);
        pwdRl = findView(R.id.reg_confirm_pwd_rl);

        hosTx = findView(R.id.reg_confirm_info_hos_tx);
        docNameTx = findView(R.id.reg_confirm_info_doc_name_tx);
        depTx = findView(R.id.reg_confirm_info_dep_tx);
        timeTx = findView(R.id.reg_confirm_info_time_tx);
        feeTx = findView(R.id.reg_confirm_info_fee_tx);
        waitNoTitle = findView(R.id.reg_confirm_info_wait_no_title);
        waitNoTx = findView(R.id.reg_confirm_info_wait_no_tx);

        tipsTx = findView(R.id.view_reminder_tips_content);
        confirmBtn = findView(R.id.reg_confirm_btn);

        // The card field is not bound here; initCardView binds it only when the card number is not
        // typed by hand.
        bindClickEvent(confirmBtn);
        bindClickEvent(pNameTx);
    }


    /**
     * When not logged in, this hands off to login with request code 1000 and reads no extras yet:
     * onActivityResult runs it again once the login reports 2000, or closes the screen.
     */
    @Override protected void initData() {
        if (!presenter.isLogin()) {
            presenter.turnToLoginUI(this,AppConstant.ActReqCode.login);
        } else {
            Intent intent = getIntent();
            hosInfo = (AppConstant.IntentHosInfo) intent.getSerializableExtra("hosInfo");
            schedule = intent.getParcelableExtra("schedule");
            // Example: a register flag of "1" gives 挂号 and the registration card check; any other
            // string gives 预约 and the reservation card check.
            regType = schedule.getRegisterFlag().equals("1") ? Type.挂号 : Type.预约;

            switch (regType) {
                case 挂号:
                    presenter.checkRegCardSupport(hosInfo.hCode);
                    break;
                case 预约:
                    presenter.checkResCardSupport(hosInfo.hCode);
                    break;
            }

            // Needs hosInfo and schedule, both read just above.
            initInfoView();
            presenter.getReminderTips(hosInfo.hCode,regType);
            // Null when the screen was opened with the three-argument start.
            presenter.initPatientInfo((Patient) intent.getSerializableExtra("patient"));
        }
    }


    //endregion


    //region UI ======================================================================
    @Override public void showReminderView(String msg) {
        tipsTx.setText(msg);
    }

    /**
     * When the card is not editable, removing the key listener blocks typing and the click binding
     * opens the card picker instead. The null key listener is also the signal updatePatientView
     * uses to fetch that patient's cards. When editable, the compound drawables are cleared.
     */
    @Override public void initCardView(boolean support, boolean cardEditable, boolean pwdSupport) {
        cardRl.setVisibility(support ? View.VISIBLE : View.GONE);
        if (cardEditable) {
            cardEt.setCompoundDrawables(null, null, null, null);
        } else {
            cardEt.setKeyListener(null);
            bindClickEvent(cardEt);
        }
        pwdRl.setVisibility(pwdSupport ? View.VISIBLE : View.GONE);
    }

    @Override public void updateCardList(List<RegisterCardData.RegisterCard> cardList) {
        this.cardList = cardList;
        // Null or empty list clears the field and selectedCard; otherwise the first card is
        // preselected, e.g. three cards leave cardList.get(0) shown.
        if (cardList == null || cardList.isEmpty()) {
            updateCardView(null);
        } else {
            updateCardView(cardList.get(0));
        }
    }

    public void updateCardView(RegisterCardData.RegisterCard card) {
        selectedCard = card;
        cardEt.setText(card == null ? "" : card.getCardNo());
    }

    @Override public void showCardDialog(List<RegisterCardData.RegisterCard> cardList) {
        ListDialog cardDialog = ListDialog.newInstance(cardList);
        // Cancel footer only closes the dialog and leaves the current card unchanged.
        View cancelView = getDialogFooterView("取消", v->{
            cardDialog.dismiss();
        });
        cardDialog.addFooterView(cancelView)
                .setListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that was handed to ListDialog.newInstance, not
                // necessarily the cardList field.
                updateCardView(cardList.get(position));
                cardDialog.dismiss();
            }
        }).show(this);
    }

    @Override public void updatePatientView(Patient patient) {
        pNameTx.setText(patient.getPatientName());
        // The tag holds the patient ID; onSingleClick treats a null tag as "no patient chosen" and
        // submits its string form otherwise.
        pNameTx.setTag(patient.getPatientID());

        // Only in picker mode (key listener removed by initCardView) are the patient's cards
        // fetched; a hand-typed card number is kept.
        if (cardEt.getKeyListener()==null) {
            presenter.fetchUserCardInfo(hosInfo.hCode,patient);
        }
    }


    @Override public void showPatientDialog(List<Patient> patientList) {
        ListDialog patientDialog = ListDialog.newInstance(patientList);

        View editPatientView = getDialogFooterView("编辑就诊人", v->{
            // Opens patient editing and closes the picker; the list is not refreshed here.
            PatientActivity.startFor(RegConfirmActivity.this);
            patientDialog.dismiss();
        });
        View cancelView = getDialogFooterView("取消", v->{
            patientDialog.dismiss();
        });

        patientDialog.addFooterView(editPatientView)
                .addFooterView(cancelView)
                .setListener(new OnItemClickListener() {
                    @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        updatePatientView(patientList.get(position));
                        patientDialog.dismiss();
                    }
                }).show(this);

    }

    private View getDialogFooterView(String tx, View.OnClickListener clickListener) {
        // Inflated without a parent so it is not attached anywhere; the caller adds it to a
        // ListDialog as a footer.
        View view = getLayoutInflater().inflate(R.layout.view_item_list,null,false);
        ((TextView)view.findViewById(R.id.view_item_tx)).setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    private void initInfoView() {
        hosTx.setText(hosInfo.hName);
        docNameTx.setText(hosInfo.eName);
        depTx.setText(hosInfo.dName);
        // Without a schedule the time, fee and wait rows keep their layout defaults, while the
        // hospital, doctor and department lines are still set.
        if (schedule != null) {
            timeTx.setText(ScheduleKt.displayTimeDateCur(schedule));
            feeTx.setText(String.format("%s元",schedule.getTotalFee()));
            // Example: a wait number of "5" shows both views with "5人 "; an empty one hides title
            // and value together.
            waitNoTitle.setVisibility(TextUtils.isEmpty(schedule.getWaitNo())?View.GONE:View.VISIBLE);
            waitNoTx.setVisibility(TextUtils.isEmpty(schedule.getWaitNo())?View.GONE:View.VISIBLE);
            waitNoTx.setText(String.format("%s人 ",schedule.getWaitNo()));
        }
    }

    //endregion


    //region IMPL ======================================================================
    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.reg_confirm_patient_name:
                presenter.fetchPatientData(hosInfo.hCode);
                break;
            case R.id.reg_confirm_card_et:
                showCardDialog(cardList);
                break;
            case R.id.reg_confirm_btn:
                // With no patient picked yet, the confirm button fetches the patient list instead
                // of submitting, so the user picks one first.
                if (pNameTx.getTag() == null) {
                    presenter.fetchPatientData(hosInfo.hCode);
                    break;
                }
                // Submits selectedCard even when null and the password text even when its row is
                // hidden, leaving those checks to the presenter.
                presenter.fetchOrderSubmit(regType,selectedCard,pNameTx.getTag().toString(),hosInfo.hCode,schedule,pwdEt.getText().toString());
                break;
        }
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled here; other request codes are left to the superclass.
        if (requestCode == AppConstant.ActReqCode.login) {
            if (resultCode == AppConstant.ActResCode.login_suc) {
                initData();
                changeTitleTx();
            } else {
                finish();
            }
        }
    }

    @Override public void onRegFinish(boolean resultFlag, ArrayList<Tips> tipsList) {
        // The result screen is started before finish() so this confirmation does not stay in the
        // back stack.
        RegResultActivity.start(this,resultFlag,tipsList);
        finish();
    }


    //endregion


    //region LifCycle ======================================================================
    @Override
    public void destroy() {
        // Detaches this view from the presenter so later presenter callbacks stop reaching this
        // activity.
        presenter.detachView();
    }



    //endregion


}
