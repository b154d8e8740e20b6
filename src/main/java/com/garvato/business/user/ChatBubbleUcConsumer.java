/*
 * Rx consumer for chat-bubble pushes: stores the pushed bubble in UserCoreImpl.chatBubble,
 * replacing any value set by a response or an earlier push, and logs the push.
 */
package com.garvato.business.user;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;

import io.reactivex.functions.Consumer;

class ChatBubbleUcConsumer implements Consumer<YypCard.PbYypChatBubbleUC> {

    final UserCoreImpl userCore;

    ChatBubbleUcConsumer(UserCoreImpl userCore) {
        this.userCore = userCore;
    }

    @Override
    public void accept(YypCard.PbYypChatBubbleUC bc) throws Exception {
        userCore.chatBubble = bc.getChatBubble();
        MLog.info("UserCoreImpl", "PbYypChatBubbleUC[],bc = " + bc);
    }
}
