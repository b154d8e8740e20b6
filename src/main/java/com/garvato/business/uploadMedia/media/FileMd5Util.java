/*
 * Computes the MD5 of a file's contents by streaming it through MessageDigest in 4 KB blocks, and
 * renders a digest as lowercase hex; md5OfPath only wraps a path in a File.
 */
package com.garvato.business.uploadMedia.media;

import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件md5工具类
 *
 */

public class FileMd5Util {

    public static String md5OfPath(String path) {
        return fileMd5(new File(path));
    }

    /**
     * A null file gives null, but a failure while opening or reading is only logged and leaves
     * digest null, so the caller gets an empty string instead of an exception.
     */
    public static String fileMd5(File file) {
        if (file == null) {
            return null;
        }
        InputStream in = null;
        byte buffer[] = new byte[4096];
        int len;
        byte digest[] = null;

        try {
            in = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            digest = md.digest();
        } catch (Exception ex) {
            MLog.debug("Md5", "fileMd5 ex: %s", ex);
        } finally {
            // Closing in finally releases the stream on both the success and the failure path.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                MLog.debug("Md5", "fileMd5 ex: %s", e);
            }
        }
        return bytesToHex(digest);
    }


    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair:
                // byte 0x0A gives 10 + 256 = 266, "10a", then "0a"; the mask turns byte -1 into
                // 255, giving "ff".
                sb.append(Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1));
            }
        }
        return sb.toString();
    }
}
