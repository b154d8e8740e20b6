package com.garvato.business.auth;

import android.util.SparseArray;

/**
 * Messages for the login error codes (CoreError.Domain.Auth) that the login failure toast does not
 * handle case by case. Unknown codes have no message: the caller then shows the generic text with the
 * code.
 */
public class AuthErrorCodes {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        // Raised when the user backs out of the verification page.
        MESSAGES.put(1006, "取消验证");
    }

    public static String getErrorMessage(int code) {
        return MESSAGES.get(code);
    }
}
