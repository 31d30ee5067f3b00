/*
 * Holds a response with an int code, a message and an optional data object of three strings;
 * responses that carry no data leave getData() null.
 */
package com.dalnetix.yz.fragment.mine.bean;

/**
 * 只看结果的接口返回(取消预约、评价)；评价详情的 data 是 score、score1、content
 */
public class ResultBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Scores are strings, so showing them as numbers means parsing and handling null or
         * non-numeric text.
         */
        private String score;
        private String score1;
        private String content;

        public String getScore() { return score; }
        public void setScore(String score) { this.score = score; }
        public String getScore1() { return score1; }
        public void setScore1(String score1) { this.score1 = score1; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
