package com.yy.patch;

/**
 * Applies a binary diff (bsdiff) patch with the native library "yypatch". Where that library is
 * not present, patching fails with -1.
 */
public class YYPatch {
    private static boolean loaded;

    static {
        try {
            System.loadLibrary("yypatch");
            loaded = true;
        } catch (Throwable t) {
            loaded = false;
        }
    }

    /** 0 on success. */
    public static int patch(String oldFilePath, String newFilePath, String patchFilePath) {
        if (!loaded) {
            return -1;
        }
        return nativePatch(oldFilePath, newFilePath, patchFilePath);
    }

    private static native int nativePatch(String oldFilePath, String newFilePath, String patchFilePath);
}
