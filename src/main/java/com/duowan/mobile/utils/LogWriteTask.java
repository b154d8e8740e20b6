package com.duowan.mobile.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends one log line to the SDK log file under the log directory of {@link LogPaths}.
 */
class LogWriteTask implements Runnable {
    private static final String FILE_NAME = "yysdk.txt";
    private final String log;

    LogWriteTask(String log) {
        this.log = log;
    }

    @Override
    public void run() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + LogPaths.getRelativeLogPath());
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, FILE_NAME), true);
            writer.write(log);
            writer.write('\n');
        } catch (IOException ignored) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
