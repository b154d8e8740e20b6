/*
 * One poll step: collects timed-out speakers and requests roles for uids without one. If changed
 * uids exist, it filters and notifies them and then clears them. Finally it reposts the owner's
 * pollTask after 800 ms.
 */
package com.garvato.business.gamevoice;

class OnlineUserRefreshTask implements Runnable {
    final OnlineUserCoreImpl owner;

    OnlineUserRefreshTask(OnlineUserCoreImpl impl) {
        this.owner = impl;
    }

    @Override
    public void run() {
        this.owner.collectTimedOutSpeakers();
        this.owner.joinCounter++;
        // Counter values 4, 8, 12 and so on trigger the role request, so it runs about every 3.2
        // seconds of polling.
        if (this.owner.joinCounter % 4 == 0) {
            this.owner.requestUserRoles(this.owner.noRoleUids);
        }

        if (!this.owner.changedUids.isEmpty()) {
            this.owner.filterOnlineUsers();
            this.owner.notifyUiOnlineUsers(this.owner.changedUids);
            this.owner.changedUids.clear();
        }

        this.owner.mainHandler.postDelayed(this.owner.pollTask, 800L);
    }
}
