/*
 * Loads an optional text config from external storage at /yysdk/config.txt. readConfig checks
 * existence and size with isFileExist, reads through readSDFile, and turns every failure into an
 * empty string.
 */
package com.bratevik.misc;

import android.os.Environment;
import android.util.Log;

import com.bratevik.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class ConfigLoader {
    private static final String CONFIG_FILE_DIR = "/yysdk/";

    private static final String CONFIG_FILE_NAME = "config.txt";

    /**
     * Returns "" when the file is missing, when it is empty, and when reading throws, so callers
     * cannot tell these cases from an empty config.
     */
    public static String readConfig() {
        String filepath = Environment.getExternalStorageDirectory().getPath() + CONFIG_FILE_DIR + CONFIG_FILE_NAME;

        boolean e = isFileExist(filepath);
        if (e) {
            try {
                return readSDFile(filepath);
            } catch (Throwable th) {
                Log.e("YYSDK", "loadConfig.readSDFile exception, " + th);
                return "";
            }
        } else {
            Log.i("YYSDK", "loadConfig.readSDFile file not exist");
            return "";
        }
    }

    /**
     * Reads available() bytes in one read and decodes them as UTF-8; IOException goes to the
     * caller.
     */
    public static String readSDFile(String filepath) throws IOException {

        File f = new File(filepath);
        FileInputStream fis = new FileInputStream(f);

        int length = fis.available();

        byte[] buffer = new byte[length];
        fis.read(buffer);

        String res = EncodingUtils.getString(buffer, "UTF-8");

        fis.close();

        return res;
    }

    public static Boolean isFileExist(String file) {
        if (StringUtils.isNullOrEmpty(file)) {
            return false;
        }
        Boolean ret = false;
        try {
            File lf = new File(file);
            // A zero-length file counts as absent, so readConfig never reads an empty file.
            if (lf.exists() && lf.length() > 0) {
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }
}
