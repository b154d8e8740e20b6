package com.garvato.common.utils.caton.core;

import com.garvato.common.utils.caton.log.CatonLogger;
import com.garvato.common.utils.caton.upload.CatonStackUploader;
import com.yy.sdk.crashreport.CatonReportFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Collects the stacks of stalls into a file in the report folder and asks the uploader to send
 * them once maxCount stalls are stored or the file passes fileSize kilobytes.
 */
public class CatonReportConfig {
    /** Whether stored stacks are handed to the uploader. */
    public static boolean uploadEnabled = false;
    /** Stalls stored before an upload is asked for. */
    public static int maxCount = 10;
    /** Stack lines kept per stall. */
    public static int maxStackDepth = 30;
    /** Size of the stack file, in kilobytes, that asks for an upload. */
    public static int fileSize = 50;

    private static final CatonReportConfig INSTANCE = new CatonReportConfig();

    private int count;
    private boolean uploading;

    public static CatonReportConfig getInstance() {
        return INSTANCE;
    }

    public static File getStackFile() {
        return new File(CatonReportFactory.getReportDirectory(), "caton_stack.txt");
    }

    public synchronized void setUploading(boolean uploading) {
        this.uploading = uploading;
        // A finished upload starts a new file.
        if (!uploading) {
            count = 0;
            getStackFile().delete();
        }
    }

    public synchronized void report(String stackTrace, String extra, long duration, long start, long end) {
        if (stackTrace == null || stackTrace.isEmpty()) {
            return;
        }
        String[] lines = stackTrace.split("\n");
        StringBuilder sb = new StringBuilder();
        sb.append("duration=").append(duration).append(" start=").append(start).append(" end=").append(end);
        if (extra != null && !extra.isEmpty()) {
            sb.append(' ').append(extra);
        }
        sb.append('\n');
        for (int i = 0; i < lines.length && i < maxStackDepth; i++) {
            sb.append(lines[i]).append('\n');
        }
        File file = getStackFile();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(sb.toString());
        } catch (IOException e) {
            CatonLogger.log("CatonReport", "write stack failed " + e);
            return;
        }
        count++;
        CatonLogger.log("CatonReport", "stall " + duration + "ms stored, count = " + count);
        if (uploadEnabled && !uploading && (count >= maxCount || file.length() >= fileSize * 1024L)) {
            uploading = true;
            CatonStackUploader.getInstance().requestUpload();
        }
    }
}
