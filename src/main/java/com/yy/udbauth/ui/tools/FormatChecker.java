package com.yy.udbauth.ui.tools;

/** Input format checks of the account screens. */
public class FormatChecker {
    public static boolean isMobileNumber(String mobile) {
        return MobileNumberChecker.isValidMobile(mobile);
    }
}
