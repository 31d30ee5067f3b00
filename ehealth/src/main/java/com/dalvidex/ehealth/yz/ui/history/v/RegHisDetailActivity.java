/*
 * Detail screen for one registration, opened through startFor with the record as a parcelable and
 * a type code. initData fills the doctor, visit and patient sections for every record, then adds
 * the action bar and reminder for type "7" or the final status and fee for type "6". The action
 * button's look comes from RegPresenter, and a tap is routed by the button's text. Cancelling goes
 * through a confirm dialog to RegBizPresenter, and cancelSuccess returns needRefresh to the
 * launching fragment.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.model.history.helper.RegisterHistoryKt;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.util.imageview.ImageViewKt;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;
import com.dalvidex.ehealth.yz.ui.history.di.DaggerHistoryComponent;
import com.dalvidex.ehealth.yz.ui.history.di.HistoryModule;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegPresenter;
import com.dalvidex.ehealth.yz.ui.history.v.dialog.RegCancelDialog;

import java.util.List;

import javax.inject.Inject;

public class RegHisDetailActivity extends BaseToolBarActivity implements
    HistoryContract.RegBizView {

  @Inject RegPresenter regPresenter;
  @Inject RegBizPresenter regBizPresenter;

  private RegisterHis registerHistory;

  private ImageView docIv;
  private TextView docNameTv;
  private TextView docDepTv;
  private TextView docHosTv;
  private TextView docLevelTv;
  private TextView docStatusTv;

  private TextView timeTv;
  private TextView typeTv;

  private TextView regNoTv;
  private LinearLayout regNoLl;
  private TextView regCodeTv;
  private LinearLayout regCodeLl;
  private TextView pickTimeTv;
  private LinearLayout pickTimeLl;

  private TextView pNameTv;
  private TextView pCardTv;
  private LinearLayout pCardLl;
  private TextView pIdTv;
  private TextView pPhoneTv;

  private TextView tipsTv;
  private View topDivider;
  private RelativeLayout funcRl;
  private TextView feeTv;
  private TextView funcBtnTv;
  private TextView limitedTv;
  private View botDivider;
  private TextView reminderTitleTv;
  private TextView reminderTv;

  /**
   * The result goes to the fragment rather than its activity, under the refreshData request code;
   * the "data" and "type" extra keys must match those read in initData.
   */
  public static void startFor(Fragment fragment, RegisterHis regHis, String type) {
    Intent intent = new Intent(fragment.getActivity(), RegHisDetailActivity.class);
    intent.putExtra("data", regHis);
    intent.putExtra("type", type);
    fragment.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_reg_his_detail;
  }

  @Override protected String getTitleTx() {
    setTitleInCenter();
    return "预约挂号详情";
  }

  @Override protected void bindView(Bundle savedBundle) {
    docIv = (ImageView) findView(R.id.reg_his_doc_iv);
    docNameTv = (TextView) findView(R.id.reg_his_doc_name);
    docDepTv = (TextView) findView(R.id.reg_his_doc_dep);
    docHosTv = (TextView) findView(R.id.reg_his_doc_hos);
    docLevelTv = (TextView) findView(R.id.reg_his_doc_level);
    docStatusTv = (TextView) findView(R.id.reg_his_doc_status);

    timeTv = (TextView) findView(R.id.reg_his_time);
    typeTv = (TextView) findView(R.id.reg_his_type);
    regNoTv = (TextView) findView(R.id.reg_his_reg_no);
    regNoLl = (LinearLayout) findView(R.id.reg_his_reg_no_ll);
    regCodeTv = (TextView) findView(R.id.reg_his_reg_code);
    regCodeLl = (LinearLayout) findView(R.id.reg_his_reg_code_ll);
    pickTimeTv = (TextView) findView(R.id.reg_his_pick_time);
    pickTimeLl = (LinearLayout) findView(R.id.reg_his_pick_time_ll);

    pNameTv = (TextView) findView(R.id.reg_his_p_name);
    pCardTv = (TextView) findView(R.id.reg_his_p_card);
    pCardLl = (LinearLayout) findView(R.id.reg_his_p_card_ll);
    pIdTv = (TextView) findView(R.id.reg_his_p_id);
    pPhoneTv = (TextView) findView(R.id.reg_his_p_phone);
    botDivider = findViewById(R.id.reg_his_bot_divider);

    findView(R.id.arrow_right_iv).setVisibility(View.GONE);
    ((TextView) findView(R.id.item_bot_title_tv)).setText("挂号费");
    funcRl = (RelativeLayout) findView(R.id.reg_his_func_rl);
    feeTv = (TextView) findView(R.id.item_bot_dcp_tv);
    feeTv.setVisibility(View.VISIBLE);
    funcBtnTv = (TextView) findView(R.id.item_bot_func_tv);
    limitedTv = (TextView) findView(R.id.item_bot_reminder_tv);

    tipsTv = (TextView) findView(R.id.reg_his_tips);
    topDivider = findView(R.id.reg_his_top_divider);
    reminderTitleTv = (TextView) findView(R.id.reg_his_reminder_tips_title);
    reminderTv = (TextView) findView(R.id.reg_his_reminder_tips_tv);
  }

  @Override protected void initData() {
    registerHistory = getIntent().getParcelableExtra("data");
    String type = getIntent().getStringExtra("type");

    initDocView();
    initInfoView();
    initPatientView();
    // A switch on a String throws NullPointerException when type is null, so this screen expects
    // to be opened through startFor; codes other than "7" and "6" show just the three common
    // sections.
    switch (type) {
      case "7":
        initIngView();
        initReminderView();
        break;
      case "6":
        initHisView();
        break;
    }
  }

  private void initTipsView() {
    RegPresenter.TopTipsData tipsData = regPresenter.showTips(registerHistory);
    tipsTv.setVisibility(View.VISIBLE);
    tipsTv.setText(tipsData.getTx());
    tipsTv.setTextColor(getResources().getColor(tipsData.getTxColorId()));
    tipsTv.setBackgroundColor(getResources().getColor(tipsData.getBgColorId()));
    topDivider.setVisibility(tipsData.isShowDivider ? View.VISIBLE : View.GONE);
  }

  private void initDocView() {
    ImageViewKt.loadUrl(docIv, registerHistory.getImgUrl(), R.mipmap.ic_doctor_default,
        R.mipmap.ic_doctor_default);
    // An empty expert id means a general clinic booking, shown with a fixed label instead of the
    // expert's name.
    docNameTv.setText(
        AppUtil.isEmpty(registerHistory.getExpertId()) ? "普通门诊" : registerHistory.getExpertName());
    docDepTv.setText(registerHistory.getDepartmentName());
    docLevelTv.setText(registerHistory.getExpertTitle());
    docHosTv.setText(registerHistory.getHospitalName());
  }

  private void initInfoView() {
    timeTv.setText(regPresenter.showTime(registerHistory.getClinicDate(), registerHistory.getSeeTime()));
    // The same empty-expert-id rule used for the doctor name picks the booking type label.
    typeTv.setText(AppUtil.isEmpty(registerHistory.getExpertId()) ? "普通门诊" : "专家号");
    // typeId "1" shows the register number and "2" the verify code plus a pick-up deadline; the
    // default hides both rows, while each numbered case shows only its own row and leaves the
    // other as the layout set it.
    switch (registerHistory.getTypeId()) {
      case "1":
        regNoLl.setVisibility(View.VISIBLE);
        regNoTv.setText(registerHistory.getRegisterNo());
        break;
      case "2":
        regCodeLl.setVisibility(View.VISIBLE);
        regCodeTv.setText(registerHistory.getVerifyCode());
        // The deadline row is hidden when the fetch time is empty; otherwise it reads as that time
        // followed by a "before" suffix.
        pickTimeLl.setVisibility(AppUtil.isEmpty(registerHistory.getFetchTime()) ? View.GONE :
            View.VISIBLE);
        pickTimeTv.setText(registerHistory.getFetchTime() + "之前");
        break;
      default:
        regNoLl.setVisibility(View.GONE);
        regCodeLl.setVisibility(View.GONE);
        break;
    }
  }

  private void initPatientView() {
    pNameTv.setText(registerHistory.getName());
    // The card number row appears only for typeId "1", matching the register-number case in
    // initInfoView.
    pCardLl.setVisibility("1".equals(registerHistory.getTypeId()) ? View.VISIBLE : View.GONE);
    pCardTv.setText(registerHistory.getCardNo());
    pIdTv.setText(registerHistory.getIdNo());
    pPhoneTv.setText(registerHistory.getPhone());
  }

  private void initReminderView() {
    reminderTitleTv.setVisibility(View.VISIBLE);
    reminderTv.setVisibility(View.VISIBLE);
  }

  private void initIngView() {
    // RegPresenter decides from the record whether the fee bar, its button and its reminder
    // appear, plus their texts and color resource ids; isShowAll hides the divider and the whole
    // bar together.
    RegPresenter.BotFuncData funcData = regPresenter.showFuncBtn(registerHistory);
    botDivider.setVisibility(funcData.isShowAll ? View.VISIBLE : View.GONE);
    funcRl.setVisibility(funcData.isShowAll ? View.VISIBLE : View.GONE);
    feeTv.setText(funcData.totalFeeTx);
    funcBtnTv.setText(funcData.funcBtnTx);
    funcBtnTv.setBackgroundColor(getResources().getColor(funcData.funcBtnBgColor));
    funcBtnTv.setVisibility(funcData.isShowFuncBtn ? View.VISIBLE : View.GONE);
    limitedTv.setText(funcData.reminderTx);
    limitedTv.setTextColor(getResources().getColor(funcData.reminderTxColor));
    limitedTv.setVisibility(funcData.isShowReminder ? View.VISIBLE : View.GONE);
    // Without this binding the button would show but onSingleClick would never receive its taps.
    bindClickEvent(funcBtnTv);
  }

  private void initHisView() {
    String statusTx = RegisterHistoryKt.getStatusText(registerHistory);
    // Hidden when the helper returns empty or null text, since TextUtils.isEmpty treats both as
    // empty.
    docStatusTv.setVisibility(TextUtils.isEmpty(statusTx) ? View.GONE : View.VISIBLE);
    docStatusTv.setText(statusTx);
    // Past records show the stored fee as is, whereas pending records take presenter-built fee
    // text in initIngView.
    feeTv.setText(registerHistory.getTotalFee());
  }

  @Override protected void initInjector() {
    super.initInjector();
    // HistoryModule receives this activity, which implements RegBizView, instead of the
    // three-argument form used for the list fragments.
    DaggerHistoryComponent.builder()
        .appComponent(((EhApplication) getApplication()).getAppComponent())
        .activityModule(super.getActivityModule())
        .historyModule(new HistoryModule(this))
        .build()
        .inject(this);
  }

  @Override protected void onSingleClick(@NonNull View v) {
    // Clicks are routed by the label on the view, so each bound view must be a TextView and the
    // presenter's funcBtnTx must read exactly "退号", "退约" or "支付" to trigger anything; any other
    // text is ignored.
    switch (((TextView) v).getText().toString()) {
      case "退号":
      case "退约":
        // Cancellation is confirmed first: cancelReg on the record runs only from the dialog's
        // callback.
        RegCancelDialog.newInstance(
            () -> regBizPresenter.cancelReg(registerHistory)
        ).show(this);
        break;
      case "支付":
        // Payment only shows a message here; no payment flow starts.
        showMsg("支付功能");
        break;
    }
  }

  @Override
  public void showScheduleDialog(List<MultiItemEntity> scheInfoList,
      AppConstant.IntentHosInfo intentHosInfo) {

  }

  /**
   * The needRefresh result reaches the fragment that used the refreshData request code in
   * startFor, telling it the list is stale before this screen closes.
   */
  @Override public void cancelSuccess() {
    showMsg("退约成功");
    setResult(AppConstant.ActResCode.needRefresh);
    finish();
  }

  @Override public void destroy() {

  }
}
