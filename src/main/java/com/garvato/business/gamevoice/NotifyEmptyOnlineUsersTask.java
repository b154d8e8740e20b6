/*
 * Runnable posted when a user-info page has no entries. It sends the same four online-user events
 * as a non-empty page, in the same order, but with empty lists, using the page context and
 * position from the originating UserInfoPageTask.
 */
package com.garvato.business.gamevoice;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class NotifyEmptyOnlineUsersTask implements Runnable {
    final UserInfoPageTask handler;

    NotifyEmptyOnlineUsersTask(UserInfoPageTask handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // One empty list is shared by both uid events.
        List<Long> onlineUidList = new LinkedList<Long>();
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onUpdateOnlineUserIdList", onlineUidList, null);
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onGetOnlineUsers", Collections.emptyList());
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onGetOnlineUids", onlineUidList, handler.page.getCtx(), null);
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onGetPageUsers", handler.page.getCtx(), Integer.valueOf(handler.page.pos), Collections.EMPTY_LIST);
    }
}
