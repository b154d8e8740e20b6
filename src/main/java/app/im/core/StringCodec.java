package app.im.core;

/**
 * Text read from packets: the wire text ends at its first NUL, as the server's C strings do.
 */
public class StringCodec {

    /** The text up to its first NUL; null becomes "". */
    public static String fromBytes(String text) {
        if (text == null) {
            return "";
        }
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }
}
