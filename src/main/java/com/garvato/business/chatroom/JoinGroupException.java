/*
 * Unchecked exception that carries a join error code. The code is either one of the negative CODE_
 * constants or a non-200 result code from a join response, and toString shows it.
 */
package com.garvato.business.chatroom;

public class JoinGroupException extends RuntimeException {
    public static final int CODE_NEED_AUTH = -1;
    public static final int CODE_LACK_GROUP = -2;
    public static final int CODE_ON_PROCESSING = -3;
    public static final int CODE_ERROR_AUTH = -4;
    public static final int CODE_ALREADY_JOINED = -5;

    public final int errorCode;

    public JoinGroupException(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JoinGroupException{" +
                "errorCode=" + errorCode +
                '}';
    }
}
