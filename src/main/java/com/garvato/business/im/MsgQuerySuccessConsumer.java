/*
 * Success consumer for a 1v1 message query. It wraps the loaded list, together with the buddyId
 * and requestId fixed at construction, into an Im1v1MsgsLoadedEvent and posts it on the default
 * RxBus.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.garvato.business.im.event.Im1v1MsgsLoadedEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

class MsgQuerySuccessConsumer implements Consumer<List<Im1v1MsgInfo>> {

    final Im1v1CoreImpl owner;
    final long buddyId;
    final long requestId;

    MsgQuerySuccessConsumer(Im1v1CoreImpl im1v1CoreImpl, long buddyId, long requestId) {
        this.owner = im1v1CoreImpl;
        this.buddyId = buddyId;
        this.requestId = requestId;
    }

    @Override
    public void accept(List<Im1v1MsgInfo> list) throws Exception {
        Im1v1MsgsLoadedEvent im1v1MsgsLoadedEvent = new Im1v1MsgsLoadedEvent(this.buddyId, list, this.requestId);
        RxBus.getDefault().post(im1v1MsgsLoadedEvent);
    }
}
