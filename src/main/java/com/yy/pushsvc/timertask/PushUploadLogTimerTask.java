package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.UploadLog;
import com.yy.pushsvc.log.LogConfig;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

/**
 * Zips the push log for upload and records when that was done ("PushCmdUploadLog"), so it is done
 * at most once a day.
 */
public class PushUploadLogTimerTask extends PushTimerTask {
    public PushUploadLogTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(final PushService pushService) {
        try {
            String logPath = LogConfig.getDefault(pushService).getLogpath();
            UploadLog upload = new UploadLog();
            upload.setOriLog(logPath, "PushLog.txt");
            upload.setDstZip(pushService.getCacheDir().getAbsolutePath(), "pushlog.zip");
            boolean ok = upload.uploadLogDirectly();
            PushLog.inst().log("PushUploadLogTimerTask.run zipped log=" + ok);
            long now = PushTimeCalculator.getCurrentTimeSecond();
            pushService.getDB().updateCmdTimeTable("PushCmdUploadLog", 0, now);
        } catch (Throwable t) {
            PushLog.inst().log("PushUploadLogTimerTask.run error=" + t);
        }
    }
}
