/*
 * Holds a response of cities: an int code, a message and one data object wrapping an ArrayList of
 * entries, each pairing a city name with its address string.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.util.ArrayList;

/**
 * 都市圈挂号城市列表(getCityRound)
 */
public class MetropoListBean {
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
         * One level deeper than a bare list, so callers go through getData() then getList(),
         * checking each for null.
         */
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() { return list; }
        public void setList(ArrayList<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String city;
            /**
             * A raw address string; nothing checks its format.
             */
            private String cityUrl;

            public String getCity() { return city; }
            public void setCity(String city) { this.city = city; }
            public String getCityUrl() { return cityUrl; }
            public void setCityUrl(String cityUrl) { this.cityUrl = cityUrl; }
        }
    }
}
