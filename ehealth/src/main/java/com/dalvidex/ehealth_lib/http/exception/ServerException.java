/*
 * Checked exception carrying a user-facing server error message; the no-argument form supplies a
 * default retry-later notice.
 */
package com.dalvidex.ehealth_lib.http.exception;

public class ServerException extends Exception {
    private static final long serialVersionUID = 4238770462064794970L;

    public ServerException() {
        super("服务异常，请稍后再试");
    }

    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
