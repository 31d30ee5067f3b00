/*
 * Extends Report so that one object can describe either kind of report and give the list and
 * detail screens one set of accessors. getType treats the record as 体检 whenever a tjbh is present.
 * Each show method and relatedId then read either the inherited TJReport getters or the Report
 * getters. detailUrl joins a base address from HSPSService with a query string built by one of the
 * two static builders. The builders URL-encode each value, put the values into a map and serialize
 * the map to JSON with fastjson.
 */
package com.dalvidex.ehealth_lib.model.report.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_lib.util.AppUtil;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 报告结果读取助手（包括普通检验报告，以及体检报告）
 */

public class Helper extends Report implements Serializable {

    /**
     * Kept fixed so that serialized Helper objects stay compatible.
     */
    private static final long serialVersionUID = 162091356314840845L;

    /**
     * Used only when getTjbh is empty. Otherwise getType returns 体检 whatever this field holds.
     */
    private ReportType type = ReportType.检查;

    public ReportType getType(){
        // A tjbh, if present, decides the result. For example, a record with tjbh "A1" is 体检 even
        // when type holds 检验.
        return !AppUtil.isEmpty(getTjbh()) ? ReportType.体检 : type;
    }

    public String showDate(){
        String date;
        // Only 体检 has its own branch. 检查 and 检验 both take the default and read the Report fields.
        switch (getType()){
            case 体检:
                date = getZjrq();
                break;
            default:
                date = getReportDate();
                break;
        }
        return date;
    }

    public String showHosName(){
        String date;
        switch (getType()){
            case 体检:
                date = getOrgName();
                break;
            default:
                date = getHospitalName();
                break;
        }
        return date;
    }

    public String showProject(){
        String project;
        switch (getType()){
            case 体检:
                project = getTcmc();
                break;
            default:
                project = getReportType();
                break;
        }
        return project;
    }

    public String relatedId(){
        String id;
        switch (getType()){
            case 体检:
                id = getTjbh();
                break;
            default:
                id = getReportId();
                break;
        }
        return id;
    }

    /**
     * For non-体检 records, isJCReport picks both the base address and the queryType. With true, the
     * call passes the pacs base and "2". With false, it passes the plain report base and "". If
     * the builder fails it returns "", and the url is then just the base address.
     */
    public String detailUrl(boolean isJCReport, HSPSService service, String sessionId){
        String url;
        switch (getType()){
            case 体检:
                // For 体检 the org code comes from getHosCode, not from any hospital field of
                // Report.
                url = service.getShowphysicalreport()+getReportDetailUrlTJ(getHosCode(), getTjbh(), getPatientName(), sessionId);
                break;
            default:
                url = (isJCReport ? service.getShowpacsreport() : service.getShowreport())+getReportDetailUrl(getHospitalCode(), getHospitalName(), isJCReport ? "2" : "", getReportId(), getPatientName(), sessionId);
                break;
        }
        return url;
    }

    /**
     * 获取报告单url
     *
     * @param hspCode   hsp code
     * @param hspName   hsp name
     * @param queryType query type
     * @param patientName patient name
     * @param sessionId   session id
     * @return url param
     */
    public static String getReportDetailUrl(String hspCode,
                                             String hspName, String queryType, String reportId, String patientName, String sessionId) {
        // Stays "" if any step below throws, so the caller receives an empty query string instead
        // of an exception.
        String result = "";

        try {
            // A null hspName, reportId or patientName is encoded as an empty string. For any other
            // null argument URLEncoder.encode throws NullPointerException; the catch below
            // absorbs it and the method returns "", so the caller gets a bare base URL.
            String urlHspCode = URLEncoder.encode(hspCode, "UTF-8");
            String urlHspName = URLEncoder.encode(hspName == null ? "" : hspName, "UTF-8");
            String urlReportId = URLEncoder.encode(reportId == null ? "" : reportId, "UTF-8");
            String urlPatientName = URLEncoder.encode(patientName == null ? "" : patientName, "UTF-8");
            String urlQueryType = URLEncoder.encode(queryType, "UTF-8");
            // A HashMap gives no fixed key order, so the key order in the JSON can vary between
            // runs.
            Map<String, String> params = new HashMap<>();
            params.put("hspCode", urlHspCode);
            params.put("hspName", urlHspName);
            params.put("queryType", urlQueryType);
            // Encoding null or "" gives "", so the patientName key is left out whenever no name
            // was given.
            if (!TextUtils.isEmpty(urlPatientName)) {
                params.put("patientName", urlPatientName);
            }
            params.put("reportId", urlReportId);
            // The session id goes in without URLEncoder. The JSON text is also appended to the URL
            // without further encoding.
            params.put("sid", sessionId);
            String jsonParam = JSON.toJSONString(params);
            // The result has the form ?appData={"hspCode":...,"sid":...}.
            result = "?appData=" + jsonParam;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same approach as getReportDetailUrl, but the keys are orgId and tjbh. A null reportId makes
     * URLEncoder throw, and the method then returns "".
     */
    public static String getReportDetailUrlTJ(String hspCode,String reportId,String patientName, String sessionId) {
        String result = "";

        try {
            String urlHspCode = URLEncoder.encode(hspCode == null ? "" : hspCode, "UTF-8");
            String urlReportId = URLEncoder.encode(reportId, "UTF-8");
            String urlPatientName = URLEncoder.encode(patientName == null ? "" : patientName, "UTF-8");
            Map<String, String> params = new HashMap<>();
            params.put("orgId", urlHspCode);
            params.put("tjbh", urlReportId);
            if (!TextUtils.isEmpty(urlPatientName)) {
                params.put("patientName", urlPatientName);
            }
            params.put("sid", sessionId);
            String jsonParam = JSON.toJSONString(params);
            // The prefix here is transData, not appData.
            result = "?transData=" + jsonParam;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
