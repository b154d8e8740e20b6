package com.yy.yylivekit.services.core;

/**
 * Thrown when a packet cannot be read.
 */
public class UnpackException extends RuntimeException {
    public UnpackException() {
    }
}
