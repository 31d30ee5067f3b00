/*
 * Carries one server reply as an integer code, a message and a typed payload, and classifies the
 * code with two checks that callers combine as needed.
 */
package com.dalvidex.ehealth_lib.model;

import java.io.Serializable;

/**
 * 服务端应答信封：{"rspCode":1,"rspMsg":"...","rspData":{...}}
 * rspCode 1 为成功；其它正数为业务码，由调用方自行处理（如1035需监护人）；
 * 0 及负数为请求失败；RSP_SESSION_INVALID 为会话失效。
 */
public class Response<T> implements Serializable {

    public static final int RSP_SUCCESS = 1;
    public static final int RSP_SESSION_INVALID = 1004;

    private int rspCode;
    private String rspMsg = "";
    private T rspData;

    public int getRspCode() {
        return rspCode;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public T getRspData() {
        return rspData;
    }

    public void setRspData(T rspData) {
        this.rspData = rspData;
    }

    /**
     * True only for zero or negative codes, so RSP_SESSION_INVALID (1004) and other positive
     * business codes all return false here and must be checked separately.
     */
    public boolean isRspFailed() {
        return rspCode <= 0;
    }

    public boolean isSessionInvalid() {
        return rspCode == RSP_SESSION_INVALID;
    }
}
