package com.yy.pushsvc;

import android.content.Context;

import com.yy.pushsvc.log.LogConfig;
import com.yy.pushsvc.log.LogcatHandler;
import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares the log settings between the app's process and the push processes: the app stores them
 * as "basePath|path|fileName|extra", the other processes read them back as a map.
 */
public class PushFileHelper {
    private static final PushFileHelper INSTANCE = new PushFileHelper();
    private static final String[] KEYS = {"basePath", "path", "fileName", "extra"};

    private Context mContext;

    public static PushFileHelper instance() {
        return INSTANCE;
    }

    public PushFileHelper init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    /** Stores the settings of the app's process. */
    public void setLogConfig(String config) {
        if (mContext != null && config != null) {
            PushConfig.getPushConfig().setLogConfig(mContext, config);
        }
    }

    public Map<String, String> getLogConfigFromFile(Context context) {
        Map<String, String> out = new HashMap<String, String>();
        String config = PushConfig.getPushConfig().getLogConfig(context, "");
        if (config == null || config.length() == 0) {
            return out;
        }
        String[] parts = config.split("\\|", -1);
        for (int i = 0; i < parts.length && i < KEYS.length; i++) {
            out.put(KEYS[i], parts[i]);
        }
        return out;
    }

    /** Sends this process's push log to the stored log folder. */
    public void setLogConfig(Map<String, String> config) {
        if (mContext == null || config == null || !config.containsKey("path")) {
            return;
        }
        LogConfig logConfig = new LogConfig("PushLog", LogConfig.DEFAULT_SINGLE_MAXSIZE, LogConfig.DEFAULT_CACHE_MAXSIZE,
                config.get("path"), true);
        PushLog.inst().init(mContext, new LogcatHandler(mContext, logConfig));
    }
}
