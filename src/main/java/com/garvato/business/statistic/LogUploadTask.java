package com.garvato.business.statistic;

import com.google.gson.GsonBuilder;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.statistic.model.LogData;
import com.garvato.business.statistic.model.LogUploadBody;

import java.io.IOException;

/**
 * 将日志数据序列化为 json 后上报。
 */
class LogUploadTask implements Runnable {
    final LogReporter owner;
    final LogData data;
    final LogReporter.ReportCallback callback;

    LogUploadTask(LogReporter owner, LogData data, LogReporter.ReportCallback callback) {
        this.owner = owner;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Only IOException is caught. Any runtime exception from serialisation or posting escapes
     * run() into the thread that executes this task.
     */
    @Override
    public void run() {
        try {
            LogUploadBody request = new LogUploadBody();
            request.project = "yy-zhuiyin";
            request.logStore = "err-logs";
            request.region = "cn-shenzhen";
            request.addContent(data);

            // The adapter is bound to the full generic type, so it applies only where Gson sees
            // exactly InfoList<LogInfoItem>. A raw InfoList field would not use it.
            String json = new GsonBuilder().registerTypeAdapter(new LogTypeToken(this).getType(),
                    new LogData.InfoListAdapter()).create().toJson(request);

            // The callback is handed to post. Whatever post returns is only logged here.
            String result = LogReporter.post("https://log-upload.example/api/log/zipPut", json, callback);

            MLog.info("LogReporter", "Log post result:%s", result);
        } catch (IOException e) {
            MLog.error("LogReporter", "Log post error:%s", e.getMessage());
        }
    }
}
