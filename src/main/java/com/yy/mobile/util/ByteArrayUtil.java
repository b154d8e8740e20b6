package com.yy.mobile.util;

/**
 * Byte array helpers.
 */
public class ByteArrayUtil {

    /** The bytes as upper-case hex, two digits each; "" for null. */
    public static String bytesToHexString2(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
