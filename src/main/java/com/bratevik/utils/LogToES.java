package com.bratevik.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the signal SDK's log to external storage, in a folder relative to its root.
 */
public class LogToES {
    private static String sLogFilePath = File.separator + "yysdk" + File.separator + "logs";

    /** The log folder, relative to the external storage root. */
    public static String getLogFilePath() {
        return sLogFilePath;
    }

    public static void setLogFilePath(String path) {
        if (path != null) {
            sLogFilePath = path;
        }
    }

    /** One file a day. */
    public static String getLogFileName() {
        return "yysdk-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".txt";
    }

    /** Appends one line to the file in the folder (relative to external storage). */
    public static void writeLogToFile(String path, String fileName, String text) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        FileWriter writer = new FileWriter(new File(dir, fileName), true);
        try {
            writer.write(text);
            writer.write('\n');
        } finally {
            writer.close();
        }
    }
}
