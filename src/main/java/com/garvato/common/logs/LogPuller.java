/*
 * Listens for a log-upload request from the IM layer and answers it by sending a feedback report
 * through ScheduledTask. When the request names a file, log files starting with that name are
 * zipped and attached, with the requested entry count passed to the zip step. Otherwise the report
 * goes out with no attachment.
 */
package com.garvato.common.logs;

import android.os.Looper;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.setting.SuggestService;

import app.im.handler.ImBaseHandler;
import app.sdk.ImCoreWrapper;

public class LogPuller extends CoreClientBase implements LogPullerService {
    /**
     * Built on the main looper, so the request handler runs there and only schedules the work.
     */
    private ImBaseHandler eventHandler = new ImBaseHandler(Looper.getMainLooper()) {
        @ImBaseHandler.MessageId(message = 30007)
        public void onUploadLogReq2(String reqFrom, String timeBegin, String timeEnd, int fromEntry, int maxEntries, String fileName, String moduleMask, int logLevel) {
            MLog.info("LogPuller", "IM EVENT onUploadLogReq: reqFrom:%s timeBegin:%s timeEnd:%sfromEntry:%d maxEntries:%d fileName:%s tag:%s module:%d", reqFrom, timeBegin, timeEnd, fromEntry, maxEntries, fileName, moduleMask, logLevel);
            // The requested file name is passed on as the file-name prefix to filter by.
            ScheduledTask.getInstance().scheduled(new FeedbackTask(fileName, maxEntries));
        }
    };

    /**
     * Both registrations happen in the constructor, so creating the object is enough to start
     * receiving requests.
     */
    public LogPuller() {
        CoreManager.registerAnnotatedClient(this);
        ImCoreWrapper.addHandler(this.eventHandler);
    }

    static class FeedbackTask implements Runnable {
        private String fileName;
        private int maxEntries;

        public FeedbackTask(String fname, int maxEntries2) {
            this.fileName = fname;
            this.maxEntries = maxEntries2;
        }

        @Override
        public void run() {
            MLog.debug("LogPuller", "sendFeedback");
            // An empty file name skips the zip step.
            if (!StringUtils.isEmpty(this.fileName)) {
                LogFileFilter filter = new LogFileFilter(this, this.fileName);
                int i = this.maxEntries;
                // The zip file is built first, then sent as the third argument, with the fixed
                // label plus the file name as the first argument.
                CoreManager.getCore(SuggestService.class).sendFeedback("自动拉取 file:" + this.fileName, null, CoreManager.getCore(SuggestService.class).generateLogZipFile(filter, i), null, null);
                return;
            }
            CoreManager.getCore(SuggestService.class).sendFeedback("自动拉取", null, null, null, null);
        }
    }
}
