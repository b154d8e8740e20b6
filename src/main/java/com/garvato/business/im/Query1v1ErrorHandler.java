/*
 * Error consumer for a 1v1 message query. Besides logging, it posts an Im1v1MsgsLoadedEvent with
 * an empty list and the same buddyId and requestId, so listeners waiting on that request still get
 * a reply.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.Im1v1MsgsLoadedEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

class Query1v1ErrorHandler implements Consumer<Throwable> {

    final Im1v1CoreImpl owner;
    final long buddyId;
    final long requestId;

    Query1v1ErrorHandler(Im1v1CoreImpl im1v1CoreImpl, long buddyId, long requestId) {
        this.owner = im1v1CoreImpl;
        this.buddyId = buddyId;
        this.requestId = requestId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "query1v1MsgByIndex failed.", throwable);
        Im1v1MsgsLoadedEvent im1v1MsgsLoadedEvent = new Im1v1MsgsLoadedEvent(this.buddyId, new ArrayList(), this.requestId);
        RxBus.getDefault().post(im1v1MsgsLoadedEvent);
    }
}
