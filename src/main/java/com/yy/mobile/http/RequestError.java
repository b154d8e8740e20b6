package com.yy.mobile.http;

/**
 * A failed request, with the cause that made it fail.
 */
public class RequestError extends Exception {

    public RequestError(Throwable cause) {
        super(cause);
    }

    public RequestError(String message) {
        super(message);
    }
}
