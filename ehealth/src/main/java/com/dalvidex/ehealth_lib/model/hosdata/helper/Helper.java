/*
 * Works out which hospital features to show from stored HosParam rows. loadParamList queries the
 * rows for the hospital returned by the subclass's getData plus the rows stored under DEFAULT, and
 * funcShowMap walks that combined list to turn selected parameter codes into on/off flags.
 * Registration is shown only when its own flag is on and the pay-method parameter names at least
 * one code in PayMethod.PAY_SUPPORT_ARR.
 */
package com.dalvidex.ehealth_lib.model.hosdata.helper;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 辅助类
 */

public abstract class Helper {

    public static final String HOS_GL_GH_HINT = "3001";

    public static final String DOCTOR_SELECT_HINT = "2019";

    //默认参数所用的医院编码
    public static final String DEFAULT = "isDefault";

    public static final String hospitalizedCode = "0004";

    //是否支持缴费
    public static final String payCode = "0003";
    //是否支持挂号
    public static final String registerCode = "0001";

    public static final String queueCode = "2008";

    public static final String payMethodCode = "2014";

    public static final String resCardSupport = "2005";

    public static final String regCardSupport = "2010";

    public static final String regReminderCode = "2018";//预约挂号提醒设置

    public static final String resReminderCode = "2035";//检查预约提醒设置

    public static final String reportCode = "2021";//报告查询

    public static final int TYPE_DEP = 0;
    public static final int TYPE_TIME = 1;

    /**
     * Supplies the hospital whose code scopes the per-hospital query in loadParamList.
     */
    protected abstract Hos getData();

    static public class PayMethod {
        public static final String UPPAY = "01";
        public static final String UPPAY_WAP = "010";
        public static final String ZHIFUBAO = "02";

        public static final String[] PAY_SUPPORT_ARR = new String[]{UPPAY, UPPAY_WAP, ZHIFUBAO};
    }

    /**
     * Starts the five reported codes at false so a missing row leaves a feature hidden, and a null
     * list leaves all of them false. When a code appears more than once, the row processed last
     * sets its value.
     */
    public Map<String, Boolean> funcShowMap(HosParamMgt paramMgt) {

        List<HosParam> list = loadParamList(paramMgt);

        Map<String, Boolean> map = new HashMap<>();
        map.put(payCode, false);
        map.put(hospitalizedCode, false);
        map.put(registerCode, false);
        map.put(queueCode, false);
        map.put(reportCode, false);

        if (list != null) {
            boolean regFlag = false;
            boolean payMethodFlag = false;

            for (HosParam temp : list) {
                String paramValue = temp.getParamValue();
                switch (temp.getParamCode()) {
                    case payCode:
                        map.put(payCode, paramValue.equals("1"));
                        break;
                    case hospitalizedCode:
                        map.put(hospitalizedCode, paramValue.equals("1"));
                        break;
                    case registerCode:
                        regFlag = paramValue.equals("1");
                        break;
                    case payMethodCode:
                        payMethodFlag = isPayMethodSupport(paramValue);
                        break;
                    case queueCode:
                        map.put(queueCode, paramValue.equals("1"));
                        break;
                    case reportCode:
                        // Any non-empty value other than "0" counts as on, e.g. "2" gives true
                        // while "" or "0" give false; the other flags need exactly "1".
                        map.put(reportCode, !TextUtils.isEmpty(paramValue) && !paramValue.equals("0"));
                        break;
                }
            }

            // 挂号需同时开通挂号并支持至少一种支付方式
            map.put(registerCode, false);

            // The registration flag comes only from this combined check, e.g. registration "1"
            // with pay methods "03" stays false.
            if (regFlag && payMethodFlag) {
                map.put(registerCode, true);
            }

        }

        return map;

    }

    /**
     * Splits on '|' and matches each part exactly against PAY_SUPPORT_ARR: "03|02" gives true
     * through "02", "03" gives false, and "010" matches only UPPAY_WAP. Only the whole value is
     * trimmed, so spaces around a '|' prevent a match.
     */
    private boolean isPayMethodSupport(String paramValue) {
        String[] payMethods = paramValue.trim().split("\\|");
        List<String> strings = new ArrayList<>();
        for (String method : payMethods) {
            for (String supportMethod : PayMethod.PAY_SUPPORT_ARR) {
                if (method.equals(supportMethod)) {
                    strings.add(method);
                    break;
                }
            }
        }

        if (strings.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Hospital rows come first and default rows after; the LinkedHashSet keeps that order and
     * drops a row only when HosParam's equals finds it equal to one already added. A null result
     * from either query is skipped.
     */
    public List<HosParam> loadParamList(HosParamMgt mgt) {
        Hos hos = getData();
        List<HosParam> params = mgt.queryAllBy(mgt.getQueryBuilder().where(HosParamDao.Properties.HospitalCode.eq(hos.getHospitalCode())));
        List<HosParam> defParams = mgt.queryAllBy(mgt.getQueryBuilder().where(HosParamDao.Properties.HospitalCode.eq(DEFAULT)));

        Set<HosParam> hosParamSet = new LinkedHashSet<>();

        if (params != null) {
            hosParamSet.addAll(params);
        }

        if (defParams != null) {
            hosParamSet.addAll(defParams);
        }

        List<HosParam> paramList = new ArrayList<>();
        paramList.addAll(hosParamSet);

        return paramList;
    }
}
