package com.yy.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.yy.mobile.config.BasicConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The app's folders (temporary files, images, received IM images, music) and file helpers.
 * Everything lives under the app's external files folder, or its internal one when there is no
 * external storage.
 */
public class YYFileUtils {

    private static final String TEMP_DIR = "temp";
    private static final String IMAGE_DIR = "image";
    private static final String IM_RECEIVED_IMAGE_DIR = "im_image";
    private static final String MUSIC_DIR = "music";

    /** The app's root folder for its files. */
    public static File getDefaultExternalDir() {
        Context context = BasicConfig.getInstance().getAppContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File dir(String name) {
        File dir = new File(getDefaultExternalDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A file of that name in the temporary folder. */
    public static File getTempFile(String name) {
        return new File(dir(TEMP_DIR), name);
    }

    public static boolean isTempFile(String path) {
        return path != null && path.startsWith(dir(TEMP_DIR).getPath());
    }

    /** Where a copy of the image at the path is kept in the app's image folder. */
    public static String getYYImageFileLocalPath(String path) {
        return new File(dir(IMAGE_DIR), getFileName(path)).getPath();
    }

    public static String getYYImReceivedImageDir() {
        return dir(IM_RECEIVED_IMAGE_DIR).getPath();
    }

    public static String getMusicDir() {
        return dir(MUSIC_DIR).getPath();
    }

    public static String getDirOfFilePath(String path) {
        return BasicFileUtils.getDirOfFilePath(path);
    }

    /** The name part of the path. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf(File.separatorChar);
        return index < 0 ? path : path.substring(index + 1);
    }

    /** The extension with its dot, such as ".jpg"; "" when there is none. */
    public static String getFileExtension(String path) {
        return BasicFileUtils.getFileExt(path);
    }

    /** The name without its extension. */
    public static String dropExt(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    public static boolean removeFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Copies the file; false if that failed. */
    public static boolean copyFile(String src, String dest) {
        try {
            BasicFileUtils.copyFile(new File(src), new File(dest));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes the text to the file; false if that failed. */
    public static boolean saveToFile(String text, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            out.write(text == null ? "" : text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Saves the bitmap as a JPEG of quality 100; false if that failed. */
    public static boolean saveBitmapToJPG(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** The file's content; null when it cannot be read. */
    public static byte[] getBytes(File file) {
        return FileUtil.readBytes(file);
    }

    /** The bitmap as a PNG stream. */
    public static InputStream toInputStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
