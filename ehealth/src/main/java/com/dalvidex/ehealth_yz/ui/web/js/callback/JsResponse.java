/*
 * A generic reply that carries an error code, an error message and a payload of type T, each set
 * on its own. Nothing here stops all three from being filled or from being left null, so the
 * caller decides which side it fills.
 */
package com.dalvidex.ehealth_yz.ui.web.js.callback;

/**
 * 回给网页的应答：成功时带 data，失败时带 errCode/errMsg
 */
public class JsResponse<T> {
    private String errCode;
    private String errMsg;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
