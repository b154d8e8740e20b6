/*
 * Success consumer that ignores each group info it receives, so a stream subscribed with it runs
 * only for the work done upstream.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Consumer;

class FetchGroupListConsumer implements Consumer<ImGroupInfo> {

    final FetchGroupListHandler fetchGroupListHandler;

    FetchGroupListConsumer(FetchGroupListHandler fetchGroupListHandler) {
        this.fetchGroupListHandler = fetchGroupListHandler;
    }

    @Override
    public void accept(ImGroupInfo imGroupInfo) throws Exception {
        // do nothing
    }
}
