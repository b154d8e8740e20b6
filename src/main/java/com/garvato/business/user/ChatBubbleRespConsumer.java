/*
 * Rx consumer that copies the chat bubble from a chat-bubble response into UserCoreImpl.chatBubble
 * and logs the response.
 */
package com.garvato.business.user;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;

import io.reactivex.functions.Consumer;

class ChatBubbleRespConsumer implements Consumer<YypCard.PbYypChatBubbleResp> {

    final UserCoreImpl userCore;

    ChatBubbleRespConsumer(UserCoreImpl userCore) {
        this.userCore = userCore;
    }

    @Override
    public void accept(YypCard.PbYypChatBubbleResp bc) throws Exception {
        // ChatBubbleUcConsumer writes the same field from pushes, so whichever arrives last wins.
        userCore.chatBubble = bc.getChatBubble();
        MLog.info("UserCoreImpl", "PbYypChatBubbleReq[],resp = " + bc);
    }
}
