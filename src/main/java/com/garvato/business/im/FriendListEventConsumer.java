/*
 * Handles a buddy-list event by logging the sizes of its id list, owner friend uids and targets,
 * dispatching an UpdateFriendListAction built from those three to ImStore, and calling the owner's
 * handleBuddyListRes. It then subscribes to Im1v1Core changes, so each emission requeries all mine
 * messages through ImMessageCore.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.event.IdListEventArgs;
import com.garvato.business.im.model.action.UpdateFriendListAction;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class FriendListEventConsumer implements Consumer<IdListEventArgs> {
    final ImFriendCoreImpl owner;

    FriendListEventConsumer(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(IdListEventArgs args) throws Exception {
        MLog.info("ImFriendCoreImpl", "getBuddyList BlockedList size: %d, getFriends size:%d, BlackList size: %d",
                args.getIds().size(), args.getOwner().getFriendUids().size(), args.getTargets().size());
        ImStore.instance.dispatch(new UpdateFriendListAction(args.getIds(), args.getOwner(), args.getTargets()));
        owner.handleBuddyListRes();
        CoreManager.getCore(Im1v1Core.class).observeChanges().subscribe((Consumer<Boolean>) b -> {
            CoreManager.getCore(ImMessageCore.class).queryAllMineMessages();
        });
    }
}
