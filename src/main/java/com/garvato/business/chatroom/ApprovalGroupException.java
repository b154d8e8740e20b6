/*
 * Unchecked exception carrying an int errorCode, with named constants for -1 and -2;
 * ApprovalGroupHandler also stores raw callback codes here.
 */
package com.garvato.business.chatroom;

public class ApprovalGroupException extends RuntimeException {
    public static final int CODE_ON_PROCESSING = -1;
    public static final int CODE_DISCONNECT = -2;

    public final int errorCode;

    public ApprovalGroupException(int code) {
        errorCode = code;
    }
}
