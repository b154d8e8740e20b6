/*
 * A page view event that adds the page id, referrer and an optional duration to the common fields.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.b.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面访问事件
 */
public final class PageViewEvent extends BaseEvent {
    String pageId;
    String referrer;
    Long duration = null;

    /**
     * The parameter l is the duration; it may be null when none was measured.
     */
    public PageViewEvent(Context context, String referrer, String pageId, int sessionId, Long l, StatConfig statConfig) {
        super(context, sessionId, statConfig);
        this.referrer = referrer;
        this.pageId = pageId;
        this.duration = l;
    }

    @Override
    public final boolean fillParams(JSONObject jsonObject) throws JSONException {
        JsonHelper.put(jsonObject, "pi", this.pageId);
        JsonHelper.put(jsonObject, "rf", this.referrer);
        Long l = this.duration;
        // "du" is written only when a duration was supplied.
        if (l != null) {
            jsonObject.put("du", l);
        }
        return true;
    }

    @Override
    public final EventType getType() {
        return EventType.PAGE_VIEW;
    }
}
