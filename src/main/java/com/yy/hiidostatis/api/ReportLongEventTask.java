/*
 * Reports an event value with its timestamp through the SDK's own reportEvent rather than calling
 * the stats API directly, passing null as the last argument.
 */
package com.yy.hiidostatis.api;

class ReportLongEventTask implements Runnable {

    final HiidoSDK sdk;

    final long timestamp;

    final String eventId;

    final String eventValue;

    ReportLongEventTask(HiidoSDK sdk, long timestamp, String eventId, String eventValue) {
        this.sdk = sdk;
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        sdk.reportEvent(timestamp, eventId, eventValue, null);
    }
}
