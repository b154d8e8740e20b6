/*
 * Unchecked exception with an optional message; TestExceptionIntercept claims this type.
 */
package com.yy.mobile.crash.exception;

public class TestException extends RuntimeException {

    public TestException() {
        super();
    }

    public TestException(String value) {
        super(value);
    }
}
