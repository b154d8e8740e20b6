/*
 * Hashes a string or byte array with a MessageDigest and returns the hash as hex text. Strings are
 * turned into bytes first, the bytes are digested, and toHex renders every hash byte with
 * toHexRange. A null input, or any exception thrown while digesting, gives null.
 */
package tv.athena.util.digest;

import java.security.MessageDigest;

/**
 * 16进制格式的摘要
 */
public class HexDigest {

    /**
     * Uses the platform default charset, so the same text can hash differently on machines with
     * different defaults.
     */
    public static String digest(String s) {
        if (s == null) {
            return null;
        }

        // XXX: 这里你应该设定UTF-8
        return digest(s.getBytes());
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        return toHexRange(bytes, 0, bytes.length);
    }

    public static String digest(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Stays null if any step throws, so callers cannot tell a failed digest from a null input.
        String ret = null;
        try {
            // XXX: 这个是个非常常用的类，你可以写个static的成员变量，提高速度
            MessageDigest md = MessageDigest.getInstance("");
            md.update(bytes);

            byte[] digiest = md.digest();

            ret = toHex(digiest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 输出16进制格式
     *
     * @param data bytes
     * @param from from
     * @param cnt  cnt;
     * @return hex str;
     */
    private static String toHexRange(byte[] data, int from, int cnt) {
        if (data == null || from < 0 || cnt < 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(cnt * 2);
        // count is the exclusive end index: from 2 and cnt 3 cover indexes 2 to 4.
        int count = from + cnt;
        for (int i = from; i < count; ++i) {
            // Masking with 0xFF makes the byte unsigned, so byte -1 becomes 255 and prints "ff"
            // rather than "ffffffff".
            String s = Integer.toHexString(data[i] & 0xFF);
            if (s.length() == 1) {
                s = "" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
