package com.yy.pushsvc.log;

import android.content.Context;
import android.util.Log;

/** Writes the push service's log lines to logcat under the config's tag. */
public class LogcatHandler implements ILogHandler {
    private final String mTag;

    public LogcatHandler(Context context, LogConfig config) {
        mTag = config == null ? "PushLog" : config.getProcessTag();
    }

    @Override
    public void i(String log) {
        Log.i(mTag, log);
    }
}
