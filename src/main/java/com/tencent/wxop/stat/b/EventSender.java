package com.tencent.wxop.stat.b;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Sends an event to the statistics server. No such server is here: the event is only logged. */
public class EventSender {
    private final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    public void send(JSONObject event, Thread thread) {
        Log.d("EventSender", String.valueOf(event));
    }
}
