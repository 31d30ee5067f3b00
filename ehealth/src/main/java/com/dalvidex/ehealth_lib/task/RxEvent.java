/*
 * Pairs an event type string with a message. Both are set once in the constructor and exposed only
 * through getters.
 */
package com.dalvidex.ehealth_lib.task;

/**
 * 界面事件：类型加消息，例如 new RxEvent("session_invalid", rspMsg)
 */
public class RxEvent {
    private String type;
    private String msg;

    public RxEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
