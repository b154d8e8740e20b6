/*
 * Handles responses from the URI decoding path, which SvcWatcher uses for one svc type: the
 * decoded value is mapped to a pending operation id and the data is dispatched to that operation.
 */
package com.yy.yylivekit.services;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.utils.RequestEncoder;

class ResponseDecodeListener implements RequestEncoder.UriDecodeListener {
    final SvcWatcher watcher;

    ResponseDecodeListener(SvcWatcher svcWatcher) {
        this.watcher = svcWatcher;
    }

    @Override
    public void onDecodeSuccess(int max, byte[] data) {
        int opId = watcher.service.getOpIdByRespUri(max);
        // Only positive ids are dispatched; anything else is logged and dropped. The sub type is
        // passed as -1 because this path yields none.
        if (opId > 0) {
            int min = -1;
            watcher.service.dispatchResponse(opId, min, data);
        } else {
            YYSdkLogger.info("Service", "[decodeResponseUri] onDecodeSuccess() opId invalid");
        }
    }

    @Override
    public void onDecodeFailed() {
        YYSdkLogger.info("Service", "[decodeResponseUri] onDecodeFailed() called");
    }
}
