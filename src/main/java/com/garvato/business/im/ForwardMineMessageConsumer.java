/*
 * Hands each QueryUnreadMsgCountEventArgs the stream emits straight to
 * ImMyMessageCoreImpl.handleFriendUnreadEvent, so the unread-count result is processed by the
 * message core.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class ForwardMineMessageConsumer
        implements Consumer<QueryUnreadMsgCountEventArgs> {
    final ImMyMessageCoreImpl myMessageCore;

    ForwardMineMessageConsumer(ImMyMessageCoreImpl immymessagecoreimpl) {
        myMessageCore = immymessagecoreimpl;
    }

    @Override
    public void accept(QueryUnreadMsgCountEventArgs queryunreadmsgcounteventargs)
            throws Exception {
        myMessageCore.handleFriendUnreadEvent(queryunreadmsgcounteventargs);
    }
}
