/*
 * Records a throwable's printed stack trace as "er" and an error level as "ea". The StatConfig
 * constructor uses level 99; the thread constructor uses level 2, no config, and keeps the thread.
 * For levels 2 and 3, fillParams also passes the JSON and thread to an EventSender, so serializing
 * such an event sends it.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.b.EventSender;
import com.tencent.wxop.stat.b.JsonHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录异常事件
 */
public final class ErrorEvent extends BaseEvent {
    private String stackTrace = null;
    private int errorLevel;
    private Thread thread = null;
    private int maxLength = 100;

    public ErrorEvent(Context context, int sessionId, Throwable throwable, StatConfig statConfig) {
        super(context, sessionId, statConfig);
        // With a null throwable nothing is recorded: the stack trace stays null and the level
        // stays 0.
        recordError(99, throwable);
    }

    public ErrorEvent(Context context, int sessionId, Throwable throwable, Thread thread) {
        super(context, sessionId, null);
        // The thread is stored even when the throwable is null.
        recordError(2, throwable);
        this.thread = thread;
    }

    @Override
    public final EventType getType() {
        return EventType.ERROR;
    }

    @Override
    public final boolean fillParams(JSONObject jsonObject) throws JSONException {
        JsonHelper.put(jsonObject, "er", this.stackTrace);
        jsonObject.put("ea", this.errorLevel);

        // Level 99 events are never sent here, while a level 2 event is sent again on every
        // serialization.
        if (errorLevel == 2 || errorLevel == 3) {
            EventSender sender = new EventSender(this.context);
            sender.send(jsonObject, this.thread);
        }
        return true;
    }

    private void recordError(int level, Throwable throwable) {
        if (throwable != null) {
            StringWriter w = new StringWriter();
            PrintWriter pw = new PrintWriter(w);
            throwable.printStackTrace(pw);
            this.stackTrace = w.toString();
            this.errorLevel = level;
            // The writer is closed only after its text has been copied out.
            pw.close();
        }
    }
}
