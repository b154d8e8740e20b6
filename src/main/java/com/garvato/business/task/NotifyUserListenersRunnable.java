/*
 * Posted to the main thread by RequestUserManager.notifyUsers. Each uid is looked up as an online
 * user through the manager's userService. Only when a user is found are that uid's callbacks taken
 * out and called, so a uid with no online user keeps its callbacks.
 */
package com.garvato.business.task;

import com.garvato.business.channel.ChannelUserInfo;

import java.util.List;

class NotifyUserListenersRunnable implements Runnable {
    final RequestUserManager manager;
    final List<Long> users;

    NotifyUserListenersRunnable(RequestUserManager manager, List<Long> users) {
        this.manager = manager;
        this.users = users;
    }

    @Override
    public void run() {
        for (Long uid : users) {
            if (uid == null) continue;
            ChannelUserInfo user = manager.userService.getOnlineUser(uid);
            if (user == null) continue;
            List<UserCallback> callbacks = manager.takeCallbacksByUid(uid);
            if (callbacks.isEmpty()) continue;
            for (UserCallback c : callbacks) {
                if (c != null) {
                    c.onGetUser(user);
                }
            }
        }
    }
}
