/*
 * Queued task that reports an event id with four string parameters and a timestamp through the
 * static stats API.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.inner.util.LogHelper;

class ReportMultiParamEventTask implements Runnable {

    final HiidoSDK sdk;

    final long timestamp;

    final String eventId;

    final String param1;

    final String param2;

    final String param3;

    final String param4;

    ReportMultiParamEventTask(HiidoSDK sdk, long timestamp, String eventId, String param1, String param2, String param3, String param4) {
        this.sdk = sdk;
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
    }

    @Override
    public void run() {
        // Like ReportContextEventTask, this skips the report and logs an error while appContext is
        // still null, meaning the SDK has not been initialised. The parameters captured at
        // creation are then discarded.
        if (sdk.appContext == null) {
            LogHelper.logger.error(this, "Input context is null,sdk is not init?");
            return;
        }
        HiidoSDK.statisApi.reportMultiParamEvent(timestamp, eventId, param1, param2, param3, param4);
    }
}
