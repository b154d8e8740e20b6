package com.yy.pushsvc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Pattern;

/** String helpers of the push service. */
public class StringUtil {
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True for null, empty, "null" and an empty JSON object or array. */
    public static boolean isNullJSON(String s) {
        if (s == null) {
            return true;
        }
        String t = s.trim();
        return t.length() == 0 || t.equals("null") || t.equals("{}") || t.equals("[]");
    }

    public static boolean isIp(String s) {
        return s != null && IPV4.matcher(s.trim()).matches();
    }

    /** The stack trace of a throwable as text. */
    public static String exception2String(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String inStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }

    /** Converts hex text ("0a1B..") to its bytes; a trailing odd digit is ignored. */
    public static byte[] hexStringConvert(byte[] hexText) {
        if (hexText == null) {
            return null;
        }
        String hex = new String(hexText);
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
