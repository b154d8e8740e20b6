package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a buddy's unread count; the count itself is posted by the database (UnreadCountPoster).
 */
class UnreadCountConsumer implements Consumer<Long> {
    final Im1v1CoreImpl im1v1Core;
    final long uid;

    UnreadCountConsumer(Im1v1CoreImpl im1v1Core, long uid) {
        this.im1v1Core = im1v1Core;
        this.uid = uid;
    }

    @Override
    public void accept(Long count) throws Exception {
        MLog.info("Im1v1CoreImpl", "queryUnread1v1Count uid = " + uid + ", count = " + count);
    }
}
