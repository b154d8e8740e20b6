/*
 * Allows a dismiss only when dismissEmitters has no entry for this group id, so dismisses of
 * different groups can run side by side.
 */
package com.garvato.business.chatroom;

import java.util.concurrent.Callable;

class DismissGroupIdleCallable implements Callable<Boolean> {

    final DismissGroupHandler dismissGroupHandler;

    final long groupId;

    DismissGroupIdleCallable(DismissGroupHandler dismissGroupHandler, long groupId) {
        this.dismissGroupHandler = dismissGroupHandler;
        this.groupId = groupId;
    }

    @Override
    public Boolean call() throws Exception {
        return !dismissGroupHandler.dismissEmitters.containsKey(groupId);
    }
}
