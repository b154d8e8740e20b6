/*
 * Queued task that reports a count event, with its timestamp, id, type, long value and extra,
 * through the static stats API.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.inner.util.LogHelper;

class ReportContextEventTask implements Runnable {

    final HiidoSDK sdk;

    final long timestamp;

    final String eventId;

    final String eventType;

    final long longValue;

    final String extra;

    ReportContextEventTask(HiidoSDK sdk, long timestamp, String eventId, String eventType, long longValue, String extra) {
        this.sdk = sdk;
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.eventType = eventType;
        this.longValue = longValue;
        this.extra = extra;
    }

    @Override
    public void run() {
        // appContext is set during SDK init. A task that runs before then is dropped with an error
        // log instead of being reported, and the values it captured are lost.
        if (sdk.appContext == null) {
            LogHelper.logger.error(this, "Input context is null,sdk is not init?");
            return;
        }
        HiidoSDK.statisApi.reportCountEvent(timestamp, eventId, eventType, longValue, extra);
    }
}
