/*
 * Logs the received yyId and stores it in the static Im1v1CoreImpl.lastUserId, which all instances
 * share.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class OwnYYIdConsumer implements Consumer<Long> {
    final Im1v1CoreImpl owner;

    OwnYYIdConsumer(Im1v1CoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long yyId) throws Exception {
        MLog.info("Im1v1CoreImpl", "myYYId = " + yyId);
        Im1v1CoreImpl.lastUserId = yyId;
    }
}
