/*
 * Consumer that accepts each ImGroupInfo and does nothing, so a group-info stream can be
 * subscribed without handling its items.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Consumer;

class EmptyGroupInfoConsumer implements Consumer<ImGroupInfo> {
    final FetchGroupListHandler handler;

    EmptyGroupInfoConsumer(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(ImGroupInfo info) throws Exception {
        // the group info is ignored
    }
};
