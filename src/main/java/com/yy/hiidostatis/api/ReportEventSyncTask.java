/*
 * Works like ReportEventAsyncTask, but calls reportEventSync on the static stats API, again with
 * both boolean flags set to true.
 */
package com.yy.hiidostatis.api;

class ReportEventSyncTask implements Runnable {

    final HiidoSDK sdk;

    final String eventId;

    final PropCoreImpl listener;

    ReportEventSyncTask(HiidoSDK sdk, String eventId, PropCoreImpl listener) {
        this.sdk = sdk;
        this.eventId = eventId;
        this.listener = listener;
    }


    @Override
    public void run() {
        HiidoSDK.statisApi.reportEventSync(eventId, listener, true, true);
    }

}
