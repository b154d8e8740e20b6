package com.yy.mobile.yyprotocol.core;

/**
 * Thrown when a packet ends before the field being read.
 */
public class UnpackException extends RuntimeException {

    public UnpackException(String message) {
        super(message);
    }
}
