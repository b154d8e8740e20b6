/*
 * Success consumer for the unread-sender query. It passes the list to owner.onUnreadUserIdsQueried
 * with true, and then logs the list.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class UnreadSenderListHandler implements Consumer<List<Long>> {

    final Im1v1CoreImpl owner;

    UnreadSenderListHandler(Im1v1CoreImpl im1v1CoreImpl) {
        this.owner = im1v1CoreImpl;
    }

    @Override
    public void accept(List<Long> list) throws Exception {
        this.owner.onUnreadUserIdsQueried(true, list);
        MLog.verbose(this, "devuser,  queryUnreadFriendMsgSenderUidList senderUidList = " + list);
    }
}
