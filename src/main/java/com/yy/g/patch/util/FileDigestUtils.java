/*
 * Computes a file's SHA-1 digest as 40 lowercase hex characters, returning an empty string for a
 * missing or empty file or on any read error.
 */
package com.yy.g.patch.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * Get SHA1 stand data for file
 */
public class FileDigestUtils {
    public static String sha1OfFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            return "";
        }
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            StringBuilder builder = new StringBuilder(2 * 16);
            byte[] bytes = new byte[1024 * 100];
            int len;
            while ((len = fileInputStream.read(bytes)) != -1) {
                messageDigest.update(bytes, 0, len);
            }
            byte[] digest = messageDigest.digest();

            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps the leading zero:
                // byte 0x0A becomes 0x10A, "10a", then "0a".
                builder.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
