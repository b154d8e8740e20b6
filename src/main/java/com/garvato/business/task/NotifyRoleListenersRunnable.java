/*
 * Posted to the main thread by RequestRoleManager.dispatchToListeners. For each non-null user it
 * takes the callbacks waiting for that user's id out of the manager and calls onGetUser on each
 * non-null one.
 */
package com.garvato.business.task;

import com.garvato.business.channel.ChannelUserInfo;

import java.util.List;

class NotifyRoleListenersRunnable implements Runnable {
    final RequestRoleManager manager;
    final List<ChannelUserInfo> users;

    NotifyRoleListenersRunnable(RequestRoleManager manager, List<ChannelUserInfo> users) {
        this.manager = manager;
        this.users = users;
    }

    @Override
    public void run() {
        for (ChannelUserInfo user : users) {
            if (user == null) continue;
            List<UserCallback> callbacks = manager.takeCallbacksByUid(user.userId);
            if (callbacks.isEmpty()) continue;
            for (UserCallback c : callbacks) {
                if (c != null) {
                    c.onGetUser(user);
                }
            }
        }
    }
}
