/*
 * Computes MD5 digests as lowercase hex strings for a file, a string or a byte array. Each entry
 * point gets a fresh MessageDigest. Failures are logged through DelegatingLogger and reported as
 * null rather than thrown, except that opening or closing the file can throw IOException. Every
 * path ends in digestToHex, which pads each byte to two hex digits, so a result is 32 characters
 * long.
 */
package com.duowan.appupdatelib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import com.duowan.appupdatelib.logger.DelegatingLogger;

public class Md5Utils {
    public static String md5OfFile(File file)
            throws IOException {
        String md5 = null;
        // A null or missing file returns null without opening anything.
        if ((file != null) && (file.exists())) {
            // The stream is opened before the digest is fetched, so both the digest branch and the
            // else branch must close it.
            FileInputStream in = new FileInputStream(file);
            MessageDigest digester = null;
            try {
                digester = MessageDigest.getInstance("MD5");
            } catch (Throwable t) {
                DelegatingLogger.INSTANCE.e("MD5Utils", "get message digest failed! ", t);
            }
            if (digester != null) {
                try {
                    byte[] bytes = new byte[1024];
                    int byteCount;
                    // Reads in 1024-byte chunks and feeds only byteCount bytes. A short final
                    // read, for example 300 bytes, therefore never hashes leftover bytes from the
                    // previous chunk.
                    while ((byteCount = in.read(bytes)) != -1) {
                        digester.update(bytes, 0, byteCount);
                    }
                    byte[] digest = digester.digest();
                    md5 = digestToHex(digest);
                } catch (Throwable t) {
                    DelegatingLogger.INSTANCE.e("MD5Utils", t);
                } finally {
                    in.close();
                }
            } else {
                in.close();
            }
        }

        return md5;
    }

    private static String digestToHex(byte[] digest) {
        if (digest == null) {
            return null;
        }
        return bytesToHex(digest, 0, digest.length);
    }

    public static String md5(String string) {
        if (string == null) {
            return null;
        } else {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so the same
            // text gives the same hash there.
            return md5(string.getBytes());
        }
    }

    public static String md5(byte[] bytes) {
        String md5 = null;
        if (bytes == null) {
            return null;
        }
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (Throwable t) {
            DelegatingLogger.INSTANCE.e("MD5Utils", "get message digest failed! ", t);
        }
        if (digester != null) {
            try {
                digester.update(bytes);
                byte[] digest = digester.digest();
                md5 = digestToHex(digest);
            } catch (Throwable t) {
                DelegatingLogger.INSTANCE.e("MD5Utils", t);
            }
        }
        return md5;
    }

    private static String bytesToHex(byte[] bytes, int startIndex, int length) {
        if ((bytes == null) || (startIndex < 0) || (length < 0)) {
            return null;
        }

        // Capacity is two hex characters per byte.
        StringBuilder hexString = new StringBuilder(length * 2);
        for (int i = startIndex; i < startIndex + length; i++) {
            // Masking with 0xFF maps a negative byte into 0–255. For example, byte -1 gives ff,
            // and byte 10 gives a, which is then padded to 0a.
            String byteString = Integer.toHexString(bytes[i] & 0xFF);
            if (byteString.length() == 1) {
                byteString = "0" + byteString;
            }
            hexString.append(byteString);
        }
        return hexString.toString();
    }
}
