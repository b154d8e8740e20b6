/*
 * Runs the owner's online-user check, then re-posts the owner's checkTask 3000 ms later, forming a
 * repeating loop.
 */
package com.garvato.business.gamevoice;

class CheckOnlineUsersTask implements Runnable {
    final ChannelJoinTimeCoreImpl owner;

    CheckOnlineUsersTask(ChannelJoinTimeCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.checkOnlineUsers();
        owner.handler.postDelayed(owner.checkTask, 3000);
    }
}
