/*
 * Dispatches messages on the looper it is built with to a LogCallback, so file creation, text
 * writes and uploads run one at a time on that looper's thread. LogManager posts the codes, and
 * msg.obj carries the text line for code 1 and the JSON object for code 2.
 */
package com.yy.udbauth.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LogHandler extends Handler {
    LogCallback callback;
    
    public LogHandler(final Looper looper, final LogCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(final Message msg) {
        // With a null callback every message is ignored, though the base handler still sees it.
        if (this.callback != null) {
            switch (msg.what) {
                case 1:
                    // 写文本日志
                    this.callback.writeEntry(msg.obj);
                    break;
                case 0:
                    // 创建日志文件
                    this.callback.createLogFile();
                    break;
                case 2:
                    // 上传客户端日志
                    this.callback.uploadEntry(msg.obj);
                    break;
                case 3:
                    // 上传缓存日志
                    this.callback.uploadPending();
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }

    public interface LogCallback {
        void writeEntry(Object data);

        void createLogFile();

        void uploadEntry(Object data);

        void uploadPending();
    }
}
