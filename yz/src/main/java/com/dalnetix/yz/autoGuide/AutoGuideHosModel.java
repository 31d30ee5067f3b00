/*
 * Maps the guide hospital-list response into a list of hospitals, each with a name, image address,
 * code, introduction and traffic text. Only the nested DataBean is Serializable, not the outer
 * model. That lets a single hospital be put into an Intent or Bundle as a Serializable extra.
 */
package com.dalnetix.yz.autoGuide;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 导医医院列表(queryHospital)
 */
public class AutoGuideHosModel {
    private int code;
    private String msg;
    /**
     * Null when the response carries no data array; otherwise it holds the hospitals in response
     * order.
     */
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String hosName;
        private String imgUrl;
        /**
         * Kept as a String, so compare codes with equals rather than parsing them as numbers.
         */
        private String hosCode;
        private String hosIntro;
        private String hosTraffic;

        public String getHosName() { return hosName; }
        public void setHosName(String hosName) { this.hosName = hosName; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getHosCode() { return hosCode; }
        public void setHosCode(String hosCode) { this.hosCode = hosCode; }
        public String getHosIntro() { return hosIntro; }
        public void setHosIntro(String hosIntro) { this.hosIntro = hosIntro; }
        public String getHosTraffic() { return hosTraffic; }
        public void setHosTraffic(String hosTraffic) { this.hosTraffic = hosTraffic; }
    }
}
