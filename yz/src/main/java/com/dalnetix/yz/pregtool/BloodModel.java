/*
 * Serves two shapes: a blood-type response with code, msg and a data object of two string lists,
 * and, in PregBBActivity, one ultrasound reference row using btitle and number1 to number3 with
 * code, msg and data left unset. Each use reads only its own fields, so the others stay null or 0.
 */
package com.dalnetix.yz.pregtool;

import java.util.List;

/**
 * 血型遗传(bloodCalculator 的 impossible / probably)；B 超参考表的一行也用它(btitle 与三项数值)
 */
public class BloodModel {
    private int code;
    private String msg;
    private DataBean data;
    private String btitle;
    /**
     * PregBBActivity fills number1, number2 and number3 from the second, third and fourth
     * pipe-separated fields of a reference row, in that order.
     */
    private String number1;
    private String number2;
    private String number3;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public String getBtitle() { return btitle; }
    public void setBtitle(String btitle) { this.btitle = btitle; }
    public String getNumber1() { return number1; }
    public void setNumber1(String number1) { this.number1 = number1; }
    public String getNumber2() { return number2; }
    public void setNumber2(String number2) { this.number2 = number2; }
    public String getNumber3() { return number3; }
    public void setNumber3(String number3) { this.number3 = number3; }

    public static class DataBean {
        private List<String> impossible;
        private List<String> probably;

        public List<String> getImpossible() { return impossible; }
        public void setImpossible(List<String> impossible) { this.impossible = impossible; }
        public List<String> getProbably() { return probably; }
        public void setProbably(List<String> probably) { this.probably = probably; }
    }
}
