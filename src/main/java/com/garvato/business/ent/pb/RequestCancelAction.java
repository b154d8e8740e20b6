/*
 * Serves as the doFinally action for sendMiddleStage. When the Maybe ends by success, error,
 * timeout or dispose, it clears the key's pending entry through removePending.
 */
package com.garvato.business.ent.pb;

import io.reactivex.functions.Action;

class RequestCancelAction implements Action {

    final PbServiceCoreImpl service;
    final String requestKey;

    RequestCancelAction(PbServiceCoreImpl service, String requestKey) {
        this.service = service;
        this.requestKey = requestKey;
    }

    @Override
    public void run() throws Exception {
        service.removePending(requestKey);
    }
}
