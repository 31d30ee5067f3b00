/*
 * Serializable message that records the sender's class, a type tag class and a payload.
 */
package com.dalvidex.ehealth_lib.model;

import java.io.Serializable;

/**
 * 事件类.
 * <p>
 * .from 活动
 * .tag 事件类型
 * .obj 对象
 */
public class Event implements Serializable {
    private Class from;
    private Class tag;
    private Object obj;

    public Event(Object from, Class tag, Object obj) {
        // Only the sender's class is kept, and a null sender throws NullPointerException here.
        this.from = from.getClass();
        this.tag = tag;
        this.obj = obj;
    }

    public Class getFrom() {
        return from;
    }

    public Object getObj() {
        return obj;
    }

    public Class getTag() {
        return tag;
    }

}
