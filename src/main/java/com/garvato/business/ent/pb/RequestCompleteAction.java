/*
 * Serves as the doFinally action for buildRequest's Maybe. On any termination or dispose it
 * removes the request context's pending entry through removePending.
 */
package com.garvato.business.ent.pb;

import io.reactivex.functions.Action;

class RequestCompleteAction implements Action {

    final PbServiceCoreImpl service;
    final String requestKey;
    RequestCompleteAction(PbServiceCoreImpl service, String requestKey) {
        this.service = service;
        this.requestKey = requestKey;
    }

    @Override
    public void run() throws Exception {
        service.removePending(requestKey);
    }
}
