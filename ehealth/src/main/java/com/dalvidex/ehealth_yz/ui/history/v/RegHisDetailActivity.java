/*
 * Shows the details of one registration record passed in through the Intent. The same screen
 * serves both tabs, and a type extra decides which parts appear. initData fills the doctor,
 * visit-info and patient sections for every type. Type "7" (upcoming) adds a top tip banner, a
 * bottom fee and action bar, and reminder text, all built from RegPresenter. Type "6" (history)
 * adds a status label and the total fee. The action button hands cancellation to RegBizPresenter
 * after a confirmation dialog. On cancelSuccess the screen returns a refresh result to the
 * fragment that opened it.
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.model.history.helper.RegisterHistoryKt;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;
import com.dalvidex.ehealth_yz.ui.history.di.DaggerHistoryComponent;
import com.dalvidex.ehealth_yz.ui.history.di.HistoryModule;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegPresenter;
import com.dalvidex.ehealth_yz.ui.history.v.dialog.RegCancelDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 详情页面共用，依据传递参数类型决定展示内容
 */

public class RegHisDetailActivity extends BaseToolBarActivity implements HistoryContract.RegBizView {

    /**
     * Read from the "data" Parcelable extra in initData; every init*View method reads this object.
     */
    private RegisterHis registerHistory;

    /**
     * Turns the record into display data: time text, the tip banner, the bottom action bar and
     * reminder HTML.
     */
    @Inject RegPresenter regPresenter;

    /**
     * Carries out actions such as cancellation and calls back through HistoryContract.RegBizView.
     */
    @Inject RegBizPresenter regBizPresenter;

    private ImageView docIv;
    private TextView docNameTv, docDepTv, docHosTv, docLevelTv, docStatusTv;
    private LinearLayout regCodeLl, pickTimeLl, regNoLl,pCardLl;
    private TextView timeTv, typeTv, regNoTv, regCodeTv, pickTimeTv;
    private TextView pNameTv, pCardTv, pIdTv, pPhoneTv;

    private View botDivider;
    private RelativeLayout funcRl;
    private TextView feeTv, funcBtnTv, limitedTv;
    private TextView tipsTv, reminderTitleTv, reminderTv;
    private View topDivider;

    /**
     * 外部跳转进入详情页面
     *
     * @param context
     */
    public static void startFor(Fragment context, RegisterHis regItem, String regType) {
        // The record travels as a Parcelable extra, so RegisterHis must be Parcelable for
        // getParcelableExtra in initData to read it back.
        Intent intent = new Intent(context.getActivity(), RegHisDetailActivity.class);
        intent.putExtra("data", regItem);
        intent.putExtra("type", regType);
        // The result comes back to the fragment, not its activity, so that fragment can refresh
        // its list when cancelSuccess sets needRefresh.
        context.startActivityForResult(intent,AppConstant.ActReqCode.refreshData);
    }


    @Override protected int getLayoutId() {
        return R.layout.activity_reg_his_detail;
    }

    @Override protected String getTitleTx() {
        setTitleInCenter();
        return "预约挂号详情";
    }

    @Override protected void bindView(final Bundle savedInstanceState) {
        docIv = findView(R.id.reg_his_doc_iv);
        docNameTv = findView(R.id.reg_his_doc_name);
        docDepTv = findView(R.id.reg_his_doc_dep);
        docHosTv = findView(R.id.reg_his_doc_hos);
        docLevelTv = findView(R.id.reg_his_doc_level);
        docStatusTv = findView(R.id.reg_his_doc_status);

        timeTv = findView(R.id.reg_his_time);
        typeTv = findView(R.id.reg_his_type);

        regNoTv = findView(R.id.reg_his_reg_no);
        regNoLl = findView(R.id.reg_his_reg_no_ll);
        regCodeTv = findView(R.id.reg_his_reg_code);
        regCodeLl = findView(R.id.reg_his_reg_code_ll);
        pickTimeTv = findView(R.id.reg_his_pick_time);
        pickTimeLl = findView(R.id.reg_his_pick_time_ll);

        pNameTv = findView(R.id.reg_his_p_name);
        pCardTv = findView(R.id.reg_his_p_card);
        pCardLl = findView(R.id.reg_his_p_card_ll);
        pIdTv = findView(R.id.reg_his_p_id);
        pPhoneTv = findView(R.id.reg_his_p_phone);

        botDivider = findViewById(R.id.reg_his_bot_divider);
        //详情中箭头不做跳转用途
        findView(R.id.arrow_right_iv).setVisibility(View.GONE);
        ((TextView) findView(R.id.item_bot_title_tv)).setText("挂号费");
        funcRl = findView(R.id.reg_his_func_rl);
        feeTv = findView(R.id.item_bot_dcp_tv);
        feeTv.setVisibility(View.VISIBLE);
        funcBtnTv = findView(R.id.item_bot_func_tv);
        limitedTv = findView(R.id.item_bot_reminder_tv);

        tipsTv = findView(R.id.reg_his_tips);
        topDivider = findView(R.id.reg_his_top_divider);
        reminderTitleTv = findView(R.id.reg_his_reminder_tips_title);
        reminderTv = findView(R.id.reg_his_reminder_tips_tv);
    }

    /**
     * Uses regPresenter, so injection must have finished before this runs.
     */
    @Override protected void initData() {
        //获取外部传入的具体挂号信息
        registerHistory = getIntent().getParcelableExtra("data");
        String regType = getIntent().getStringExtra("type");
        initDocView();
        initInfoView();
        initPatientView();
        //一些视图细节点的差异化展示
        switch (regType) {
            case "7": //待就诊
                initTipsView();
                initIngView();
                initReminderView();
                break;
            case "6": //历史挂号
                initHisView();
                break;
            // For any other code only the three common sections are shown.
            default: //其余类型
                break;
        }
    }

    private void initTipsView(){
        // The presenter decides text, colours and whether the divider shows; colours come back as
        // resource ids and are resolved here.
        RegPresenter.TopTipsData tipsData =  regPresenter.showTips(registerHistory);
        tipsTv.setVisibility(View.VISIBLE);
        tipsTv.setText(tipsData.getTx());
        tipsTv.setTextColor(getResources().getColor(tipsData.getTxColorId()));
        tipsTv.setBackgroundColor(getResources().getColor(tipsData.getBgColorId()));
        topDivider.setVisibility(tipsData.isShowDivider?View.VISIBLE : View.GONE);
    }

    /**
     * 初始化医生信息
     */
    private void initDocView() {
        bmpUtil.displayImg(registerHistory.getImgUrl(), docIv, R.mipmap.ic_doctor_default,
                R.mipmap.ic_doctor_default);
        // An empty expert id marks a general-clinic registration, so a fixed general-clinic label
        // is shown instead of a doctor name.
        docNameTv.setText(AppUtil.isEmpty(registerHistory.getExpertId())
                ? "普通门诊" : registerHistory.getExpertName());
        docDepTv.setText(registerHistory.getDepartmentName());
        docLevelTv.setText(registerHistory.getExpertTitle());
        docHosTv.setText(registerHistory.getHospitalName());
    }

    /**
     * 填充除挂号费用和提醒信息以外的挂号条例基本信息
     */
    private void initInfoView() {
        timeTv.setText(regPresenter.showTime(registerHistory.getClinicDate(), registerHistory.getSeeTime()));
        typeTv.setText(AppUtil.isEmpty(registerHistory.getExpertId())
                ? "普通门诊" : "专家号");
        // Type "1" shows the registration number row. Type "2" shows the pickup verification code,
        // plus the pickup-time row only when a fetch time exists. Any other type hides both rows.
        switch(registerHistory.getTypeId()){
            case "1": //挂号序号
                regNoLl.setVisibility(View.VISIBLE);
                regNoTv.setText(registerHistory.getRegisterNo());
                break;
            case "2": //取号验证码
                regCodeLl.setVisibility(View.VISIBLE);
                regCodeTv.setText(registerHistory.getVerifyCode());
                pickTimeLl.setVisibility(AppUtil.isEmpty(registerHistory.getFetchTime())?
                        View.GONE:View.VISIBLE);
                pickTimeTv.setText(registerHistory.getFetchTime());
                break;
            default: //默认不展示挂号序号和取号验证码
                regNoLl.setVisibility(View.GONE);
                regCodeLl.setVisibility(View.GONE);
                break;
        }
    }

    private void initPatientView() {
        pNameTv.setText(registerHistory.getName());
        // The card number row follows the same "1" type check as the registration-number row.
        pCardLl.setVisibility("1".equals(registerHistory.getTypeId())?View.VISIBLE:View.GONE);
        pCardTv.setText(registerHistory.getCardNo());
        pIdTv.setText(registerHistory.getIdNo());
        pPhoneTv.setText(registerHistory.getPhone());
    }


    /**
     * 待就诊，初始化挂号提醒
     */
    private void initReminderView(){
        reminderTitleTv.setVisibility(View.VISIBLE);
        reminderTv.setVisibility(View.VISIBLE);
        // The presenter returns HTML markup, and Html.fromHtml turns it into styled text.
        reminderTv.setText(Html.fromHtml(regPresenter.showRemindTips(registerHistory.getTipsMessage())));
    }

    /**
     * 待就诊样式初始化(下划线提示&底部功能部分初始化)
     */
    private void initIngView() {
        // Every visibility, text and colour in the bottom bar comes from this one object, so the
        // bar's look is decided entirely in RegPresenter.
        RegPresenter.BotFuncData funcData = regPresenter.showFuncBtn(registerHistory);
        //【挂号费用】部分
        botDivider.setVisibility(funcData.isShowAll ? View.VISIBLE : View.GONE);
        funcRl.setVisibility(funcData.isShowAll ? View.VISIBLE : View.GONE);
        feeTv.setText(funcData.totalFeeTx);
        //支付按钮
        funcBtnTv.setText(funcData.funcBtnTx);
        funcBtnTv.setBackgroundColor(getResources().getColor(funcData.funcBtnBgColor));
        funcBtnTv.setVisibility(funcData.isShowFuncBtn?View.VISIBLE:View.GONE);
        //提示文字
        limitedTv.setText(funcData.reminderTx);
        limitedTv.setTextColor(getResources().getColor(funcData.reminderTxColor));
        limitedTv.setVisibility(funcData.isShowReminder?View.VISIBLE : View.GONE);
        //绑定按钮点击事件
        bindClickEvent(funcBtnTv);
    }


    /**
     * 历史挂号视图展示(状态与总费用展示)
     */
    private void initHisView() {
        // An empty status text hides the status label rather than showing a blank one.
        String statusTx =  RegisterHistoryKt.getStatusText(registerHistory);
        docStatusTv.setVisibility(TextUtils.isEmpty(statusTx)?View.GONE:View.VISIBLE);
        docStatusTv.setText(statusTx);
        feeTv.setText(registerHistory.getTotalFee());
    }


    /**
     * Unlike the list screen, this screen is itself the view passed to HistoryModule, so
     * RegBizPresenter calls back into this activity.
     */
    @Override protected void initInjector() {
        super.initInjector();
        DaggerHistoryComponent.builder()
                .appComponent(((EhApplication) getApplication())
                        .getAppComponent())
                .activityModule(super.getActivityModule())
                .historyModule(new HistoryModule(this))
                .build()
                .inject(this);
    }

    @Override protected void onSingleClick(@NonNull final View v) {
        TextView btnTv = (TextView) v;
        // The action is chosen by the button's displayed text, so these labels must match the
        // funcBtnTx strings that RegPresenter produces. Text matching no case does nothing.
        switch (btnTv.getText().toString()){
            case "支付":
                showMsg("支付功能");
                break;
            case "退约":
            case "退号":
                //弹出确认提示框
                RegCancelDialog.newInstance(() ->{
                    //执行取消逻辑
                    regBizPresenter.cancelReg(registerHistory);
                }).show(this);
                break;
        }
    }

    @Override public void destroy() {

    }

    @Override public void showScheduleDialog(List<MultiItemEntity> schedules,
                                             AppConstant.IntentHosInfo intentHosInfo) {

    }

    @Override
    public void cancelSuccess() {
        showMsg("退约成功");
        // needRefresh is returned to the startForResult caller, then the screen closes.
        setResult(AppConstant.ActResCode.needRefresh);
        finish();
    }
}
