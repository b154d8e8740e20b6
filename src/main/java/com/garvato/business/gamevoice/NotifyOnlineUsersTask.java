/*
 * Runnable posted once a user-info page has been parsed. It marks an online-user update as pending
 * on the core. It then publishes the page's uid list and ChannelUserInfo list through four events
 * in a fixed order, the last of them tagged with the page context and position.
 */
package com.garvato.business.gamevoice;

import java.util.List;

class NotifyOnlineUsersTask implements Runnable {
    final UserInfoPageTask handler;
    final List uidList;
    final List userList;

    NotifyOnlineUsersTask(UserInfoPageTask handler, List uidList, List userList) {
        this.handler = handler;
        this.uidList = uidList;
        this.userList = userList;
    }

    @Override
    public void run() {
        // Set before any event is sent; the empty-page task leaves this flag unchanged.
        handler.handler.core.pendingOnlineUserUpdate = true;
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onUpdateOnlineUserIdList", uidList, null);
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onGetOnlineUsers", userList);
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onGetOnlineUids", uidList, handler.page.getCtx(), null);
        handler.handler.core.notifyCoreEvent(IGameVoiceClient.class, "onGetPageUsers", handler.page.getCtx(), Integer.valueOf(handler.page.pos), userList);
    }
}
