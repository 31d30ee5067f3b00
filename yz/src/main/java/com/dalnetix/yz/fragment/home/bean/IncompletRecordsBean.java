/*
 * Holds a response envelope made of a code, a message, a success flag, a time value and a data
 * payload. The payload carries a total count and a list of vaccination records. Every field is
 * private and reached through a plain getter and setter pair with no logic. Only the innermost
 * record type implements Serializable, so a single record can go through Java serialization but
 * the envelope and payload cannot.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer object exposes only field access; nothing here checks code against success, so callers
 * decide which one to trust.
 */
public class IncompletRecordsBean {

    /**
     * An unset int defaults to 0, so a missing code reads the same as a code of 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Defaults to false when not set, so an envelope that was never filled in reads as a failure.
     */
    private boolean success;
    /**
     * Stored as a raw long with no conversion; this class does not fix its unit.
     */
    private long time;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Payload wrapper; it returns whatever was set and builds no list itself.
     */
    public static class DataBean {

        /**
         * Nothing ties total to dataList.size(); the two can disagree, for example when the server
         * pages its results.
         */
        private int total;
        /**
         * Stays null until it is set, so getDataList() can return null as well as an empty list.
         */
        private List<DataListBean> dataList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * This is the only type in the file that implements Serializable, and it declares no
         * serialVersionUID, so its serialized form depends on the class as compiled.
         */
        public static class DataListBean implements Serializable{

            /**
             * Every field, including dates, fees, prices and flags, is a String, and no getter
             * parses or validates it; callers must convert them and handle nulls themselves.
             */
            private String birthday;
            private String corpCode;
            private String corpName;
            /**
             * The ifEffec, ifDelete and ifFree flags are Strings rather than booleans, so their
             * values are compared as text by callers.
             */
            private String ifEffec;
            private String evalResu;
            private String idcardNo;
            private String ifDelete;
            private String rid;
            /**
             * The price is kept as text, so any arithmetic needs parsing and a check for null or
             * malformed values.
             */
            private String vaccPrice;
            /**
             * The date is kept as unparsed text, with no format enforced here.
             */
            private String inocDate;
            private String ifFree;
            private String inocVaccCode;//疫苗代碼,
            private String inocVaccName;//疫苗名稱,
            private String inocDose;//接種劑次代碼
            private String organForm;//機構類型
            private String cardType;//證件類型
            private String chilCode;//兒童代碼
            private String stoTraFee;//儲運費
            private String inocDocIdcatd;//接種醫生身份證號
            private String vaccBatchNo;//疫苗批號
            private String inocDocName;//接種醫生姓名
            private String vacSerFee;//疫苗服務費
            private String inocOrganName;//接種單位名稱
            private String inocOrganCode;//接種單位編碼
            private String inocRoute;//接種途徑代碼
            private String inocSite;//接種部位代碼

            /**
             * The getters and setters follow a different order from the field declarations, so
             * look fields up by name, not by position.
             */
            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getInocDate() {
                return inocDate;
            }

            public void setInocDate(String inocDate) {
                this.inocDate = inocDate;
            }

            public String getIfFree() {
                return ifFree;
            }

            public void setIfFree(String ifFree) {
                this.ifFree = ifFree;
            }

            public String getEvalResu() {
                return evalResu;
            }

            public void setEvalResu(String evalResu) {
                this.evalResu = evalResu;
            }

            public String getIdcardNo() {
                return idcardNo;
            }

            public void setIdcardNo(String idcardNo) {
                this.idcardNo = idcardNo;
            }

            public String getIfDelete() {
                return ifDelete;
            }

            public void setIfDelete(String ifDelete) {
                this.ifDelete = ifDelete;
            }

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getVaccPrice() {
                return vaccPrice;
            }

            public void setVaccPrice(String vaccPrice) {
                this.vaccPrice = vaccPrice;
            }

            public String getCorpCode() {
                return corpCode;
            }

            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode;
            }

            public String getChilCode() {
                return chilCode;
            }

            public void setChilCode(String chilCode) {
                this.chilCode = chilCode;
            }

            public String getStoTraFee() {
                return stoTraFee;
            }

            public void setStoTraFee(String stoTraFee) {
                this.stoTraFee = stoTraFee;
            }

            public String getInocVaccName() {
                return inocVaccName;
            }

            public void setInocVaccName(String inocVaccName) {
                this.inocVaccName = inocVaccName;
            }

            public String getIfEffec() {
                return ifEffec;
            }

            public void setIfEffec(String ifEffec) {
                this.ifEffec = ifEffec;
            }

            public String getInocRoute() {
                return inocRoute;
            }

            public void setInocRoute(String inocRoute) {
                this.inocRoute = inocRoute;
            }

            public String getInocOrganName() {
                return inocOrganName;
            }

            public void setInocOrganName(String inocOrganName) {
                this.inocOrganName = inocOrganName;
            }

            public String getInocVaccCode() {
                return inocVaccCode;
            }

            public void setInocVaccCode(String inocVaccCode) {
                this.inocVaccCode = inocVaccCode;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCorpName() {
                return corpName;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public String getInocDocName() {
                return inocDocName;
            }

            public void setInocDocName(String inocDocName) {
                this.inocDocName = inocDocName;
            }

            public String getVaccBatchNo() {
                return vaccBatchNo;
            }

            public void setVaccBatchNo(String vaccBatchNo) {
                this.vaccBatchNo = vaccBatchNo;
            }

            public String getInocSite() {
                return inocSite;
            }

            public void setInocSite(String inocSite) {
                this.inocSite = inocSite;
            }

            public String getInocDose() {
                return inocDose;
            }

            public void setInocDose(String inocDose) {
                this.inocDose = inocDose;
            }

            public String getVacSerFee() {
                return vacSerFee;
            }

            public void setVacSerFee(String vacSerFee) {
                this.vacSerFee = vacSerFee;
            }

            public String getInocDocIdcatd() {
                return inocDocIdcatd;
            }

            public void setInocDocIdcatd(String inocDocIdcatd) {
                this.inocDocIdcatd = inocDocIdcatd;
            }

            public String getInocOrganCode() {
                return inocOrganCode;
            }

            public void setInocOrganCode(String inocOrganCode) {
                this.inocOrganCode = inocOrganCode;
            }

            public String getOrganForm() {
                return organForm;
            }

            public void setOrganForm(String organForm) {
                this.organForm = organForm;
            }
        }
    }
}
