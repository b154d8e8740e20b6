/*
 * Sends a registration event (id, type, value and an extras map) first to the static stats API and
 * then to HStaticApi.instante, so the same data reaches both channels.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.track.HStaticApi;

import java.util.Map;

class ReportRegisterTask implements Runnable {

    final HiidoSDK sdk;

    final String eventId;

    final String eventType;

    final String eventValue;

    final Map extras;

    ReportRegisterTask(HiidoSDK sdk, String eventId, String eventType, String eventValue, Map extras) {
        this.sdk = sdk;
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.extras = extras;
    }

    @Override
    public void run() {
        HiidoSDK.statisApi.reportReg(eventId, eventType, eventValue, extras);
        HStaticApi.instante.reportReg(eventId, eventType, eventValue, extras);
    }
}
