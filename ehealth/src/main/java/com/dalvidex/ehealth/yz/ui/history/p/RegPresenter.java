/*
 * Supplies the display logic that history screens use for a registration entry: formatting the
 * visit time, choosing the bottom button and reminder, and turning tip content into an HTML
 * string. showFuncBtn is the main decision tree. It combines the entry's type, payment status,
 * clinic date and cancel flag with a per-hospital payment flag that isSupportPay reads through
 * HosParamMgt. Results are returned in TopTipsData and BotFuncData holders, whose constructors set
 * the defaults that each branch then overrides.
 */
package com.dalvidex.ehealth.yz.ui.history.p;

import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.common.Tips;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.util.DateUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import java.util.List;

import javax.inject.Inject;

public class RegPresenter extends AccountPresenter implements HistoryContract.IRegPresenter {

    private HosParamMgt hosParamMgt;

    @Inject
    public RegPresenter(UserMgt userMgt, HosParamMgt hosParamMgt) {
        super(userMgt);
        this.hosParamMgt = hosParamMgt;
    }

    /**
     * Builds a throwaway Schedule only so the date and see-time go through the same ScheduleKt
     * display formatting used for schedules.
     */
    @Override
    public String showTime(String date, String seeTime) {
        Schedule schedule = new Schedule();
        schedule.setClinicDate(date);
        schedule.setSeeTime(seeTime);
        return ScheduleKt.displayTimeDate(schedule);
    }

    @Override
    public TopTipsData showTips(RegisterHis registerHistory) {
        TopTipsData tipsData = new TopTipsData();
        return tipsData;
    }

    /**
     * Builds a Hos that carries only the code and reads the "0003" entry of its function map
     * through hosParamMgt, cast to Boolean.
     */
    public boolean isSupportPay(String hosCode) {
        Hos hos = new Hos();
        hos.setHospitalCode(hosCode);
        return (Boolean) hos.funcShowMap(hosParamMgt).get("0003");
    }

    /**
     * Type "1" hides the whole bar. Every other type, a null one included because the constant
     * sits on the left of equals, is handled as a reservation: the fee text is set, then
     * needPayStatus "1" chooses between the pay button and the no-payment reminder, and any other
     * status branches first on whether the clinic date is today and then on the cancel flag.
     */
    @Override
    public BotFuncData showFuncBtn(RegisterHis registerHistory) {
        String UNSUPPORT_REMIND_STR = "该医院暂不支持缴费，请您至自助机或人工窗口完成缴费。";
        String SUPPORT_REMIND_STR = "请在今日%1$s以前完成支付！";
        String OUTDATE_REMIND_STR = "请携带相关有效身份证件按时到医院取号就诊";

        BotFuncData funcData = new BotFuncData();

        if ("1".equals(registerHistory.getTypeId())) {
            //挂号
            funcData.isShowAll = false;
        } else {
            //预约
            funcData.totalFeeTx = registerHistory.getTotalFee() + "元";
            if (registerHistory.getNeedPayStatus().equals("1")) {
                //开放缴费，已预约未缴费，等待缴费
                if (isSupportPay(registerHistory.getHospitalCode())) {
                    //支持缴费
                    funcData.isShowFuncBtn = true;
                    funcData.funcBtnTx = BotFuncData.pay;
                    funcData.funcBtnBgColor = R.color.light_green;
                    // The reminder is shown only when a fetch time exists; for example, fetch time
                    // "10:30" fills the %1$s slot of the pay-before text.
                    funcData.isShowReminder = AppUtil.isEmpty(registerHistory.getFetchTime()) ? false : true;
                    funcData.reminderTx = String.format(SUPPORT_REMIND_STR, registerHistory.getFetchTime());
                    funcData.reminderTxColor = R.color.red;
                } else {
                    //不支持缴费
                    funcData.isShowFuncBtn = false;
                    funcData.isShowReminder = true;
                    funcData.reminderTx = UNSUPPORT_REMIND_STR;
                    funcData.reminderTxColor = R.color.light_blue_tx;
                }
            } else {
                //禁止缴费-》包含就诊日当天
                //就诊日当天的隐藏条分两种情况：可以缴费和不可以缴费
                //非就诊日禁止缴费两种情况
                //1没有过期，可以退约
                //2已经过期，不可以退约
                String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
                // Compares text with today's date formatted as yyyy-MM-dd, so the visit-day branch
                // is taken only when the clinic date uses exactly that format.
                if (registerHistory.getClinicDate().equals(currentDate)) {
                    // On the visit day, a hospital that supports payment hides the whole bar; one
                    // that doesn't gets the unsupported-payment reminder without a button.
                    if (isSupportPay(registerHistory.getHospitalCode())) {
                        //就诊日当天，支持缴费
                        funcData.isShowAll = false;
                    } else {
                        //不支持
                        funcData.isShowFuncBtn = false;
                        funcData.isShowReminder = true;
                        funcData.reminderTx = UNSUPPORT_REMIND_STR;
                        funcData.reminderTxColor = R.color.light_blue_tx;
                    }
                } else {
                    //非就诊日
                    if (registerHistory.getCancelFlag().equals("0")) {
                        //未取消，可以退约
                        funcData.isShowFuncBtn = true;
                        // A cancel flag of "0" offers the cancel-reservation button; any other
                        // value hides the button and shows the red reminder text instead.
                        funcData.funcBtnTx = BotFuncData.cancelRes;
                        funcData.funcBtnBgColor = R.color.light_blue_bg;
                        funcData.isShowReminder = false;
                    } else {
                        //已取消，不可以退约
                        funcData.isShowFuncBtn = false;
                        funcData.isShowReminder = true;
                        funcData.reminderTx = OUTDATE_REMIND_STR;
                        funcData.reminderTxColor = R.color.red;
                    }
                }
            }

        }

        return funcData;
    }

    @Override
    public String showRemindTips(Tips tips) {
        StringBuilder remindSb = new StringBuilder();
        // Only tips of type "2" add anything; a null tips object or another type returns an empty
        // string.
        if (tips != null && tips.getTipType().equals("2")) {
            List<Tips.Content> contents = tips.getContents();
            for (Tips.Content content : contents) {
                if (!AppUtil.isEmpty(content.getSubTitle())) {
                    // Each non-empty subtitle and content becomes its own colored font span
                    // followed by a line break; empty parts are skipped.
                    remindSb.append("<font color='#666666'>").append(content.getSubTitle())
                            .append("</font><br />");
                }

                if (!AppUtil.isEmpty(content.getContent())) {
                    remindSb.append("<font color='#1D8BF2'>")
                            .append(content.getContent()).append("</font>")
                            .append("<br />");
                }

            }
        }


        // Removes everything from the last "<br />" to the end to drop the trailing break; for
        // example, one content with subtitle A and body B ends as A's span, one break, then B's
        // span.
        int start = remindSb.lastIndexOf("<br />");
        if (start >= 0) {
            remindSb.delete(start, remindSb.length());
        }

        return remindSb.toString();
    }

    /**
     * Non-static inner holder, so each instance is tied to a RegPresenter; by default it has empty
     * text, the primary title color, a white background and no divider.
     */
    public class TopTipsData {
        public String tx;
        public int txColorId;
        public int bgColorId;
        public boolean isShowDivider;

        public TopTipsData() {
            this.tx = "";
            this.txColorId = R.color.title_color_primary;
            this.bgColorId = R.color.white;
            this.isShowDivider = false;
        }

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public int getTxColorId() {
            return txColorId;
        }

        public void setTxColorId(int txColorId) {
            this.txColorId = txColorId;
        }

        public int getBgColorId() {
            return bgColorId;
        }

        public void setBgColorId(int bgColorId) {
            this.bgColorId = bgColorId;
        }

        public boolean isShowDivider() {
            return isShowDivider;
        }

        public void setShowDivider(boolean showDivider) {
            isShowDivider = showDivider;
        }
    }

    /**
     * Non-static inner holder for the bottom bar; the three constants are the button labels for
     * pay, cancel reservation and cancel registration.
     */
    public class BotFuncData {
        public final static String pay = "支付";
        public final static String cancelRes = "退约";
        public final static String cancelReg = "退号";
        public boolean isShowAll;
        public String totalFeeTx;
        public int funcBtnBgColor;
        public String funcBtnTx;
        public boolean isShowFuncBtn;
        public boolean isShowReminder;
        public String reminderTx;
        public int reminderTxColor;

        public BotFuncData() {
            this.isShowAll = true;//是否显示整个界面
            this.totalFeeTx = "";
            this.funcBtnTx = "";
            this.funcBtnBgColor = R.color.light_blue_bg;
            this.isShowFuncBtn = true; //是否显示按钮
            this.isShowReminder = false;
            this.reminderTx = "";
            this.reminderTxColor = R.color.light_blue_tx;
        }
    }
}
