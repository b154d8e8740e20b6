/*
 * Forwards an event id and its PropCoreImpl listener to the static stats API's asynchronous
 * report, with both boolean flags set to true.
 */
package com.yy.hiidostatis.api;

class ReportEventAsyncTask implements Runnable {

    final HiidoSDK sdk;

    final String eventId;

    final PropCoreImpl listener;

    ReportEventAsyncTask(HiidoSDK sdk, String eventId, PropCoreImpl listener) {
        this.sdk = sdk;
        this.eventId = eventId;
        this.listener = listener;
    }

    @Override
    public void run() {
        HiidoSDK.statisApi.reportEventAsync(eventId, listener, true, true);
    }
}
