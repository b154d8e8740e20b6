package com.yy.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** File helpers for log upload. */
public class FileUtils {
    /** The file path/name, created (with its folders) when missing; null when it can't be. */
    public static File alwaysCreateFile(String path, String name) {
        try {
            File dir = new File(path);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File f = new File(dir, name);
            if (!f.exists() && !f.createNewFile()) {
                return null;
            }
            return f;
        } catch (IOException e) {
            return null;
        }
    }

    /** The existing file path/name, or null. */
    public static File getFile(String path, String name) {
        File f = new File(path, name);
        return f.isFile() ? f : null;
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Zips srcPath/srcName into zipPath/zipName; false when that fails. */
    public static boolean zip(String srcPath, String srcName, String zipPath, String zipName) {
        File src = new File(srcPath, srcName);
        File dst = alwaysCreateFile(zipPath, zipName);
        if (!src.isFile() || dst == null) {
            return false;
        }
        ZipOutputStream out = null;
        InputStream in = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(dst));
            out.putNextEntry(new ZipEntry(srcName));
            in = new FileInputStream(src);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.closeEntry();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
