package com.yy.sdk.patch.lib.util;

/** The patch SDK was used in a way it does not allow (such as before it was built). */
public class PatchSDKRuntimeException extends RuntimeException {
    public PatchSDKRuntimeException(String message) {
        super(message);
    }
}
