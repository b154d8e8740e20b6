// Stand-in for the sending part of the Hiido statistics SDK, which no registry serves: only what this project calls.
package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.LogHelper;

import java.util.Map;

/**
 * Sends statistics events to the statistics server. No such server is reached here: each event
 * is written to the SDK's log.
 */
public class StatisApi {
    private volatile Context context;
    private volatile InitConfig config;

    public void init(Context context, InitConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean isInited() {
        return context != null;
    }

    private void send(String act, Object... fields) {
        StringBuilder sb = new StringBuilder(act);
        for (Object field : fields) {
            sb.append(' ').append(field);
        }
        LogHelper.logger.debug(this, "%s", sb);
    }

    public void reportCountEvent(long timestamp, String eventId, String eventType, long value, String extra) {
        send("count", timestamp, eventId, eventType, value, extra);
    }

    public void reportEventAsync(String eventId, PropCoreImpl properties, boolean wifiOnly, boolean retry) {
        send("event", eventId, properties);
    }

    public void reportEventSync(String eventId, PropCoreImpl properties, boolean wifiOnly, boolean retry) {
        send("event", eventId, properties);
    }

    public void reportMultiParamEvent(long timestamp, String eventId, String param1, String param2, String param3, String param4) {
        send("multi", timestamp, eventId, param1, param2, param3, param4);
    }

    public void reportPropertyEvent(long timestamp, String eventId, String eventValue, Property property) {
        send("property", timestamp, eventId, eventValue, property);
    }

    public void reportReg(String eventId, String eventType, String eventValue, Map extras) {
        send("reg", eventId, eventType, eventValue, extras);
    }

    public void reportStatisticContent(String act, StatisContent content) {
        send(act, content);
    }

    public void reportStatisticContent(String act, StatisContent content, boolean wifiOnly, boolean retry) {
        send(act, content);
    }

    public void reportStartUp(long uid) {
        send("startup", uid);
    }

    public void reportRun(long uid) {
        send("run", uid);
    }

    public void reportCrash(long uid, Throwable error) {
        send("crash", uid, error);
    }
}
