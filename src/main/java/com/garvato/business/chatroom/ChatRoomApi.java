/*
 * Declares Rx Maybe calls keyed by chat id or top sid: requesting a join, loading channel info,
 * using or counting @ mentions by role, and resolving a chat id.
 */
package com.garvato.business.chatroom;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;

public interface ChatRoomApi {

    io.reactivex.Maybe<Long> requestJoin(long topsid, long chatId);

    io.reactivex.Maybe<MobileChannelInfo> getChannelInfo(long chatId);

    io.reactivex.Maybe<String> useAt(long chatId, int role);

    io.reactivex.Maybe<Integer> getAtNum(long chatId, int role);

    io.reactivex.Maybe<Long> getChatId(long topSid);
}
