/*
 * A session environment event that adds the network type, an optional config object and a Wi-Fi
 * flag. It creates its own EventSender and sends the JSON from within fillParams, so each
 * serialization also sends.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.b.CommonUtil;
import com.tencent.wxop.stat.b.EventSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话事件
 */
public final class SessionEnvEvent extends BaseEvent {
    private JSONObject config = null;
    private EventSender dataSender;

    public SessionEnvEvent(Context context, int sessionId, JSONObject config, StatConfig statConfig) {
        super(context, sessionId, statConfig);
        this.dataSender = new EventSender(context);
        this.config = config;
    }

    @Override
    public final EventType getType() {
        return EventType.SESSION_ENV;
    }

    @Override
    public final boolean fillParams(JSONObject jsonObject) throws JSONException {
        // "ut" is put again with the same value the common fields already wrote.
        if (this.networkInfo != null) {
            jsonObject.put("ut", this.networkInfo.getNetworkType());
        }
        if (this.config != null) {
            // The config is nested as a JSON object under "cfg", not flattened.
            jsonObject.put("cfg", this.config);
        }
        if (CommonUtil.isWifi(this.context)) {
            // "ncts" is written only on Wi-Fi; otherwise the key is absent.
            jsonObject.put("ncts", 1);
        }
        // The object is sent when fillParams runs, before toJsonString returns, and each further
        // serialization sends it again.
        this.dataSender.send(jsonObject, null);
        return true;
    }
}
