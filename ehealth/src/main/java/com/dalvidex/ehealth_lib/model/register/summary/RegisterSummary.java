/*
 * Holds a payment summary: a list of price lines plus method, signature, platform stream number,
 * status, total and chosen type. Every field is a string that starts empty, and each has a plain
 * getter and setter.
 */
package com.dalvidex.ehealth_lib.model.register.summary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegisterSummary implements Serializable {
    private static final long serialVersionUID = -1043855466469152009L;

    /**
     * One line of the price list; it carries only display text, so no amount is parsed here.
     */
    public static class PayList implements Serializable {
        /**
         * Needs its own serialVersionUID because instances are serialized as elements of payList.
         */
        private static final long serialVersionUID = 535983668525570456L;
        private String priceText = "";

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }
    }

    /**
     * Starts empty. The setter stores the given list reference, so the getter returns that same
     * object, and null can replace the default.
     */
    private List<PayList> payList = new ArrayList<>();

    private String payMethod = "";//支付方式
    private String paySign = "";//签名
    private String rcptStreamNo = "";//平台流水
    private String status = "";//支付状态1：支付成功，0：失败
    /**
     * A string, not a number; nothing here relates it arithmetically to payList.
     */
    private String total = "";//总费用
    private String typeId = "";//用户最终选择的支付方式
    private String xjzf = "";

    public List<PayList> getPayList() {
        return payList;
    }

    public void setPayList(List<PayList> payList) {
        this.payList = payList;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getRcptStreamNo() {
        return rcptStreamNo;
    }

    public void setRcptStreamNo(String rcptStreamNo) {
        this.rcptStreamNo = rcptStreamNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getXjzf() {
        return xjzf;
    }

    public void setXjzf(String xjzf) {
        this.xjzf = xjzf;
    }
}
