package com.yy.udbauth.ui.tools;

/** A mobile number: 11 digits starting with 1, or an international number with the 00 prefix. */
public class MobileNumberChecker {
    public static boolean isValidMobile(String mobile) {
        return mobile != null && (mobile.matches("1\\d{10}") || PhoneUtils.isValid(mobile));
    }
}
