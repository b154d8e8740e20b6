package com.yy.g.patch.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

/** Files of the patch client: its folder, deleting it, closing streams. */
public class PatchFileUtil {

    /** The patch folder in the app's private files, made when missing. */
    public static String getPatchDir(Context context) {
        File dir = new File(context.getFilesDir(), "patch");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean deleteDir(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
