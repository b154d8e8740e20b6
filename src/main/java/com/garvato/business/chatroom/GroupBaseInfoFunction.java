package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Function;

/**
 * Passes the id from the guard step on to queryRoomById, which asks for the room's info.
 */
class GroupBaseInfoFunction implements Function<Long, io.reactivex.MaybeSource<ImGroupInfo>> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    GroupBaseInfoFunction(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
    }

    @Override
    public io.reactivex.MaybeSource<ImGroupInfo> apply(Long $) throws Exception {
        return chatRoomBaseInfoHandler.queryRoomById($);
    }
}
