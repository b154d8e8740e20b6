package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Reports of the chat-room and game-link actions.
 */
public interface StatisticCore extends CoreService {

    void reportChatRoomWelcome();

    void reportChatRoomInvite(String type);

    void reportGameLinkSend(boolean sent);
}
