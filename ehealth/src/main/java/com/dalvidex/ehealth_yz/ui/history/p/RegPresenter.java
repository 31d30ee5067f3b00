/*
 * Turns a registration record into display data for the history screens. It produces a formatted
 * visit time, the text and colours of the top tip, the bottom fee, button and reminder area, and
 * an HTML reminder string. Two checks drive most choices: whether the clinic date equals today's
 * date in yyyy-MM-dd form, and the flag under key "0003" in the hospital's function map read
 * through HosParamMgt. Results go out in two holders, TopTipsData and BotFuncData, whose public
 * fields start with defaults that the show methods override case by case.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import javax.inject.Inject;

public class RegPresenter extends AccountPresenter implements HistoryContract.IRegPresenter {

    private HosParamMgt hosParamMgt;

    @Inject
    public RegPresenter(UserMgt userMgt, HosParamMgt hosParamMgt) {
        super(userMgt);
        this.hosParamMgt = hosParamMgt;
    }

    /**
     * Wraps date and seeTime in a throwaway Schedule only so ScheduleKt.displayTimeDate can format
     * them; no other schedule field is set.
     */
    @Override
    public String showTime(String date, String seeTime) {
        Schedule schedule = new Schedule();
        schedule.setClinicDate(date);
        schedule.setSeeTime(seeTime);
        return ScheduleKt.displayTimeDate(schedule);
    }

    /**
     * Uses only the first tip and that tip's first content entry, so both lists need at least one
     * element. Tip type "12" gives white text on red with no divider; any other type uses primary
     * text and then picks the background by date and type below.
     */
    @Override
    public TopTipsData showTips(RegisterHis registerHistory) {
        TopTipsData tipsData = new TopTipsData();

        Tips tips = registerHistory.getTips().get(0);
        tipsData.setTx(tips.getContents().get(0).getContent());

        if("12".equals(tips.getTipType())){
            tipsData.setTxColorId(R.color.white);
            tipsData.setBgColorId(R.color.red);
            tipsData.setShowDivider(false);

        }else{
            String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
            tipsData.setTxColorId(R.color.title_color_primary);

            if(registerHistory.getClinicDate().equals(currentDate) || "1".equals(registerHistory.getTypeId())){
                //当日或类型为"1"：黄色背景，无分割线
                tipsData.setBgColorId(R.color.light_yellow);
                tipsData.setShowDivider(false);
            }else{
                tipsData.setBgColorId(R.color.white);
                tipsData.setShowDivider(true);
            }
        }

        return tipsData;
    }

    /**
     * Builds a Hos carrying only the code so that its function map can be read through
     * HosParamMgt; the result is the Boolean stored under key "0003".
     */
    public boolean isSupportPay(String hosCode){
        Hos hos = new Hos();
        hos.setHospitalCode(hosCode);
        return hos.funcShowMap(hosParamMgt).get("0003");
    }

    /**
     * Decision order: type "1" hides the whole area. Otherwise the fee text is set, and
     * needPayStatus "1" chooses between a pay button and the unsupported-payment reminder. With no
     * payment due, a visit today either hides everything (when payment is supported) or shows the
     * unsupported reminder. A visit on another day shows the cancel-reservation button when
     * cancelFlag is "1", or the bring-your-ID reminder otherwise.
     */
    @Override
    public BotFuncData showFuncBtn(RegisterHis registerHistory) {
        String unSupportRemindStr = "该医院暂不支持缴费，请您至自助机或人工窗口完成缴费。";
        String supportRemindStr = String.format("请在今日%1$s以前完成支付！", registerHistory.getFetchTime());
        String outDateRemindStr = "请携带相关有效身份证件按时到医院取号就诊";

        BotFuncData funcData = new BotFuncData();

        if("1".equals(registerHistory.getTypeId())){
            //不显示全栏目信息
            funcData.isShowAll = false;

        }else{
            // Example: a total fee of 25 becomes "25元"; this text is set for every type other than
            // "1".
            funcData.totalFeeTx = registerHistory.getTotalFee() + "元";
            if(registerHistory.getNeedPayStatus().equals("1")){
                if(isSupportPay(registerHistory.getHospitalCode())){
                    //需要缴费
                    funcData.isShowFuncBtn = true;
                    funcData.funcBtnTx = BotFuncData.pay;
                    funcData.funcBtnBgColor = R.color.light_green;
                    // The deadline reminder is shown only when a fetch time exists, since the
                    // reminder text embeds it.
                    funcData.isShowReminder = !AppUtil.isEmpty(registerHistory.getFetchTime());
                    funcData.reminderTx = supportRemindStr;
                    funcData.reminderTxColor = R.color.red;
                }else{
                    funcData.isShowFuncBtn = false;
                    funcData.isShowReminder = true;
                    funcData.reminderTx = unSupportRemindStr;
                    funcData.reminderTxColor = R.color.light_blue_tx;
                }

            }else{
                String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");

                if(registerHistory.getClinicDate().equals(currentDate)){
                    //当日就诊，缴费提示
                    if(isSupportPay(registerHistory.getHospitalCode())) {
                        //不需要缴费
                        funcData.isShowAll = false;
                    } else {
                        funcData.isShowFuncBtn = false;
                        funcData.isShowReminder = true;
                        funcData.reminderTx = unSupportRemindStr;
                        funcData.reminderTxColor = R.color.light_blue_tx;
                    }
                }else{
                    if(registerHistory.getCancelFlag().equals("1")){
                        //不需要缴费且能退，显示退约
                        funcData.isShowFuncBtn = true;
                        funcData.funcBtnTx = BotFuncData.cancelRes;
                        funcData.funcBtnBgColor = R.color.light_blue_bg;
                        funcData.isShowReminder = false;
                    }else{
                        //不需要缴费且不能退，显示取号就诊提示
                        funcData.isShowFuncBtn = false;
                        funcData.isShowReminder = true;
                        funcData.reminderTx = outDateRemindStr;
                        funcData.reminderTxColor = R.color.red;
                    }
                }
            }
        }

        return funcData;
    }

    /**
     * Collects only tips of type "2"; null or any other type yields an empty string. Each
     * non-empty subtitle becomes a grey font span and each non-empty content a blue one, and every
     * span is followed by <br />.
     */
    @Override
    public String showRemindTips(Tips tips) {
        StringBuilder remindSb = new StringBuilder();

        if(tips != null && tips.getTipType().equals("2")){
            for(Tips.Content content : tips.getContents()){
                if(!AppUtil.isEmpty(content.getSubTitle())){
                    remindSb.append("<font color='#666666'>").append(content.getSubTitle()).append("</font><br />");
                }

                if(!AppUtil.isEmpty(content.getContent())){
                    remindSb.append("<font color='#1D8BF2'>").append(content.getContent()).append("</font><br />");
                }
            }
        }

        // Drops the final <br /> so no blank line trails the text. Example: one entry with
        // subtitle A and content B gives <font color='#666666'>A</font><br /><font
        // color='#1D8BF2'>B</font>. An empty builder returns -1 here and is left untouched.
        int start = remindSb.lastIndexOf("<br />");
        if(start >= 0){
            remindSb.delete(start, remindSb.length());
        }

        return remindSb.toString();
    }

    /**
     * Defaults describe a plain row: empty text, primary text colour, white background and no
     * divider. As an inner class, each instance belongs to a RegPresenter.
     */
    public class TopTipsData {
        public String tx = "";
        public int txColorId = R.color.title_color_primary;
        public int bgColorId = R.color.white;
        public boolean isShowDivider = false;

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
     * A fresh instance shows the whole area and a function button with no reminder until
     * showFuncBtn changes its fields; for type "1", isShowAll is the only field showFuncBtn sets.
     */
    public class BotFuncData {
        public static final String cancelRes = "退约";
        public static final String cancelReg = "退号";
        public static final String pay = "支付";

        public boolean isShowAll = true;

        //消费金额
        public String totalFeeTx = "";

        //功能按钮（退约或支付）
        public String funcBtnTx = "";
        public int funcBtnBgColor = R.color.light_blue_bg;

        //是否展示功能按钮
        public boolean isShowFuncBtn = true;

        //提示信息
        public boolean isShowReminder = false;
        public String reminderTx = "";
        public int reminderTxColor = R.color.light_blue_tx;
    }
}
