package com.dalnetix.yz.fragment.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 就诊人列表(getFamilyList，预约记录里切换就诊人)
 */
public class PatientFamilyBean {
    private int code;
    private String msg;
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String name;
        private String idCard;
        private String phone;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
    }
}
