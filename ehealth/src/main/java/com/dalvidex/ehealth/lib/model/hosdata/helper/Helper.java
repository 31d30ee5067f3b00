/*
 * Derives which hospital features may be shown from hospital parameter rows. Subclasses supply the
 * current hospital through getData. loadParamList queries the rows stored under that hospital's
 * code and the rows stored under DEFAULT, then merges them in that order without duplicates.
 * funcShowMap reduces those rows to a map from parameter code to a show flag. Real-time
 * registration is enabled only when its own flag is "1" and the pay-method parameter names at
 * least one code in PayMethod.PAY_SUPPORT_ARR.
 */
package com.dalvidex.ehealth.lib.model.hosdata.helper;

import android.text.TextUtils;

import com.dalvidex.ehealth.lib.greendao.HosParamDao;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.model.hosdata.HosParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Helper {

    /*-----------------------------------------------------
   * 处理逻辑
   * -----------------------------------------------------*/

    public static final String DEFAULT = "isDefault";

    public static final String HOS_GL_GH_HINT = "3001";
    public static final String HOS_GL_JF_HINT = "3002";
    public static final String regCardSupport = "2010";
    public static final String resCardSupport = "2005";//是否支持办理就诊卡
    public static final String registerCode = "0001";//是否已经上线支持实时挂号功能
    public static final String payCode = "0003";//是否支持诊间缴费
    public static final String queueCode = "2008";//是否支持诊间排队候诊
    public static final String regReminderCode = "2018";//挂号预约是否弹窗提示：1：需要弹窗；0:不需要弹窗。
    public static final String resReminderCode = "2035";//预约成功后是否弹窗提示：1：需要弹窗；0:不需要弹窗。
    public static final String hospitalizedCode = "0004";//住院切换按钮
    public static final String reportCode = "2021";//报告单、检查单、检验单是否显示：空或0表示不显示，其他表示显示。
    public static final String DOCTOR_SELECT_HINT = "2019";
    public static final String payMethodCode = "2014";//所支持的支付方式，以|分隔


    public static final int TYPE_DEP = 0;
    public static final int TYPE_TIME = 1;

    /**
     * Codes recognised in the pipe-separated value of payMethodCode; a value counts as supported
     * when any one token equals an entry here exactly.
     */
    public static class PayMethod {
        /**
         * 银联支付
         */
        public static final String UPPAY = "01";
        /**
         * 银联支付WAP
         */
        public static final String UPPAY_WAP = "010";
        /**
         * 支付宝
         */
        public static final String ZHIFUBAO = "02";

        /*
        * 所支持的支付方式数组
        * */
        public static final String[] PAY_SUPPORT_ARR = {UPPAY, UPPAY_WAP, ZHIFUBAO};
    }

    /**
     * 当前医院数据
     */
    protected abstract Hos getData();

    /**
     * Every key starts false, so the caller gets an entry for each listed code even when no row
     * exists for it. Rows are read in list order, and a later row with the same code overwrites an
     * earlier one, so a default row not equal under HosParam.equals can override a hospital row.
     */
    public Map<String, Boolean> funcShowMap(HosParamMgt mgt) {
        List<HosParam> hosParamList = loadParamList(mgt);

        Map<String, Boolean> map = new HashMap<>();
        map.put(payCode, false);//用户诊间缴费
        // Same key as hospitalizedCode; the "0004" case below writes it through that constant.
        map.put("0004", false);//用户住院缴费

        // 有多配置状态的，单独处理
        map.put(registerCode, false);//是否上线实施功能（实时挂号）
        map.put(queueCode, false);//是否支持诊间排队候诊
        map.put(reportCode, false);//报告单、检查单、检验单等是否展示

        if (hosParamList != null) {
            boolean isShowReg = false;
            boolean isShowPay = false;
            // isShowReg and isShowPay are combined only after the loop because the register row
            // and the pay-method row can arrive in either order; register "1" with pay methods
            // "03|04" still yields false.
            for (HosParam p : hosParamList) {
                String value = p.getParamValue();
                switch (p.getParamCode()) {
                    case payCode:
                        map.put(payCode, value.equals("1"));
                        break;
                    case "0004":
                        map.put(hospitalizedCode, value.equals("1"));//住院切换按钮显示状态
                        break;
                    case registerCode:
                        isShowReg = value.equals("1");
                        break;
                    case payMethodCode:
                        //支持缴费
                        isShowPay = isPayMethodSupport(value);
                        break;
                    case queueCode:
                        map.put(queueCode, value.equals("1"));
                        break;
                    case reportCode:
                        // Any non-empty value other than "0" shows reports: "2" gives true, while
                        // "" or "0" gives false.
                        map.put(reportCode, !TextUtils.isEmpty(value) && !value.equals("0"));
                        break;
                }
            }

            //显示实时挂号逻辑：医院已开通并且符合支持的支付方式，才能使用
            map.put(registerCode, isShowReg && isShowPay);
        }
        return map;
    }


    /**
     * Trims the whole value, splits on a literal '|' and looks for any token equal to a supported
     * code. For example, "03|010" gives "03" and "010", and "010" matches UPPAY_WAP, so the result
     * is true. An empty string splits into one empty token and gives false.
     */
    private boolean isPayMethodSupport(String value) {
        String[] payArr = value.trim().split("\\|");

        ArrayList<String> list = new ArrayList<>();
        for (String p : payArr) {
            for (String s : PayMethod.PAY_SUPPORT_ARR)
                if (p.equals(s)) {
                    list.add(p);
                    break;
                }
        }
        return list.size() > 0;
    }

    /**
     * 获取参数列表（去重）
     */
    public List<HosParam> loadParamList(HosParamMgt hosParamMgt) {
        // getData must return a hospital here, since its code is read without a check.
        Hos data = getData();

        // Two separate queries: one for the hospital's own code and one for rows stored under
        // DEFAULT; a null result from either is skipped below.
        List<HosParam> hosParamList = hosParamMgt.queryAllBy(hosParamMgt.getQueryBuilder().where(HosParamDao.Properties.HospitalCode.eq(data.getHospitalCode())));
        List<HosParam> defHosParamList = hosParamMgt.queryAllBy(hosParamMgt.getQueryBuilder().where(HosParamDao.Properties.HospitalCode.eq(DEFAULT)));

        // 去重
        Set<HosParam> set = new LinkedHashSet<>();
        // Hospital rows are added before DEFAULT rows. LinkedHashSet keeps the first of any equal
        // pair and preserves insertion order, so hospital rows come first and win over equal
        // default rows.
        if (hosParamList != null)
            set.addAll(hosParamList);
        if (defHosParamList != null)
            set.addAll(defHosParamList);

        // Copied into a list so callers get ordered, indexable results rather than the set.
        ArrayList<HosParam> results = new ArrayList<>();
        results.addAll(set);

        return results;
    }
}
