/*
 * Error consumer for querying unread friend-message senders in Im1v1CoreImpl. It only logs the
 * throwable at error level.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UnreadSenderErrorHandler implements Consumer<Throwable> {

    final Im1v1CoreImpl owner;

    UnreadSenderErrorHandler(Im1v1CoreImpl im1v1CoreImpl) {
        this.owner = im1v1CoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "queryUnreadFriendMsgSenderUidList onError ", throwable);
    }
}
