/*
 * Holds a single generic payload named body, with plain accessors, and is Serializable like
 * Response.
 */
package com.dalvidex.ehealth_lib.model;

import java.io.Serializable;

/**
 * 应答数据体：{"body": ...}
 */
public class TBody<T> implements Serializable {

    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
