package com.garvato.business.strategy;

import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * On error, fires a separate dismissGroup request for activeTopSid. It does not resubscribe, and
 * it does not rethrow the original error.
 */
class ActiveChatRoomRetryConsumer implements Consumer<Throwable> {

    final LegacyStrategyRepository owner;
    final long activeTopSid;

    ActiveChatRoomRetryConsumer(LegacyStrategyRepository owner, long activeTopSid) {
        this.owner = owner;
        this.activeTopSid = activeTopSid;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A topSid of 0 skips the dismiss request entirely.
        if (activeTopSid != 0) {
            CoreManager.getCore(ChatRoomGroupService.class).dismissGroup(activeTopSid)
                    .subscribe(new ActiveChatRoomSuccessConsumer(this), new ActiveChatRoomErrorConsumer(this));
        }
    }
}
