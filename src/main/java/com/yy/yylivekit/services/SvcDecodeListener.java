/*
 * Routes decoded svc packets either to a pending request or to push handling. A tagged packet is a
 * reply to an operation; an untagged one is a server push for the event's svc type.
 */
package com.yy.yylivekit.services;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.utils.RequestEncoder;
import com.bratevik.outlet.SvcEvent;

class SvcDecodeListener implements RequestEncoder.DecodeListener {
    final SvcWatcher watcher;
    final SvcEvent.ETSvcData data;

    SvcDecodeListener(SvcWatcher svcWatcher, SvcEvent.ETSvcData data) {
        this.watcher = svcWatcher;
        this.data = data;
    }

    @Override
    public void onDecodeSuccess(int max, int min, String tag, byte[] packData) {
        YYSdkLogger.info("Service", "launch onDecodeSuccess() max:" + max + ",min:" + min);
        // Tagged packets without the YLK prefix are ignored; YLK-tagged ones are resolved to an op
        // id and dispatched with their sub type.
        if (tag != null) {
            if (watcher.isYlkTag(tag)) {
                Service service = watcher.service;
                int opId = service.getOpIdByYlkTag(tag);
                service.dispatchResponse(opId, min, packData);
            }
        } else {
            watcher.service.processPushSvcEvent(data.mSvcType, max, min, packData);
        }
    }

    @Override
    public void onDecodeFailed() {
        YYSdkLogger.info("Service", "onDecodeFailed() called");
    }
}
