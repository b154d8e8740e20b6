/*
 * Error callback for sendRequest3's send, which discards the reply. It only logs the request at
 * warn level, so network errors and timeouts never reach the caller.
 */
package com.garvato.business.ent.pb;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.pb.codec.PbRequest;

class SendErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    final PbServiceCoreImpl service;
    final PbRequest request;

    SendErrorConsumer(PbServiceCoreImpl service, PbRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("PbServiceCoreImpl", "sentToServer failed:" + request);
    }
}
