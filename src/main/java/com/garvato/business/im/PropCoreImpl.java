package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Answers a request for a buddy's unread count: counts the buddy's messages in the database, which
 * posts the count when it is read.
 */
class PropCoreImpl implements Consumer<RequestUnreadMsgCountEventArgs> {

    final Im1v1CoreImpl owner;

    PropCoreImpl(Im1v1CoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(RequestUnreadMsgCountEventArgs args) throws Exception {
        owner.imDbApi.countMsgsSince(args.getBuddyId(), CoreManager.getAuthCore().getUserId())
                .subscribe(Functions.emptyConsumer(), new QueryErrorLogConsumer(owner));
    }
}
