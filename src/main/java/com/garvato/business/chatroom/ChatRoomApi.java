package com.garvato.business.chatroom;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;

/**
 * Chat room queries that each give one async result.
 */
public interface ChatRoomApi {

    io.reactivex.l<Long> requestJoin(long topsid, long chatId);

    io.reactivex.l<MobileChannelInfo> getChannelInfo(long chatId);

    io.reactivex.l<String> getRoomTitle(long groupId, int type);

    io.reactivex.l<Integer> getMemberCount(long groupId, int type);

    io.reactivex.l<Long> getChannelId(long chatId);
}
