package com.yy.mobile.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the recent logcat output of this process to a file.
 */
public class LogcatCollector {

    /** Writes at most maxBytes of the logcat dump (its end) to the path; false if that failed. */
    public static boolean collectLogCat(String path, long maxBytes) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time",
                    "--pid=" + android.os.Process.myPid()});
            byte[] all;
            try (InputStream in = process.getInputStream()) {
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    buffer.write(buf, 0, n);
                }
                all = buffer.toByteArray();
            }
            int start = (int) Math.max(0, all.length - maxBytes);
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(all, start, all.length - start);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
