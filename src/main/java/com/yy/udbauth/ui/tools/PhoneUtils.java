package com.yy.udbauth.ui.tools;

/** International numbers written with the 00 prefix: 00, a country code and 6 to 15 more digits. */
public class PhoneUtils {
    public static boolean isValid(String number) {
        return number != null && number.matches("00\\d{7,17}");
    }
}
