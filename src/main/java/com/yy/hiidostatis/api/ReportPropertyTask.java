/*
 * Reports an event id and value, together with a Property object and a timestamp, through the
 * static stats API. Unlike the count and multi-param tasks, it does not check for init first.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.defs.obj.Property;

class ReportPropertyTask implements Runnable {

    final HiidoSDK sdk;

    final long timestamp;

    final String eventId;

    final String eventValue;

    final Property property;

    ReportPropertyTask(HiidoSDK sdk, long timestamp, String eventId, String eventValue,
                       Property property) {
        this.sdk = sdk;
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.eventValue = eventValue;
        this.property = property;
    }

    @Override
    public void run() {
        HiidoSDK.statisApi.reportPropertyEvent(timestamp, eventId, eventValue, property);
    }
}
