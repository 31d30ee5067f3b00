/*
 * Holds a decoded response as a numeric code, a message and a nested data object carrying a status
 * string and a double BMI value. Getters and setters expose each field so a caller or a
 * reflection-based JSON mapper can fill and read it.
 */
package com.dalnetix.yz.BMI;

/**
 * BMI 计算(BMICalculator):status 体重状况，bmi 指数
 */
public class BMIModel {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Payload of the response, reached through getData; it is null until something sets it.
     */
    public static class DataBean {
        private String status;
        private double bmi;

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public double getBmi() { return bmi; }
        public void setBmi(double bmi) { this.bmi = bmi; }
    }
}
