/*
 * Reports a long press on a sender's head info to the chat callback as a ChannelUserInfo. It fills
 * the same fields as HeadInfoClickListener but calls the callback directly, without the click
 * hook.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.message.BaseChannelMessageWithHeadInfo;

class HeadInfoLongClickListener implements View.OnLongClickListener {
    HeadInfoLongClickListener(BaseChannelMessageWithHeadItem item, BaseChannelMessageWithHeadInfo channelSenderInfo) {
        this.item = item;
        this.senderInfo = channelSenderInfo;
    }

    final BaseChannelMessageWithHeadInfo senderInfo;
    final BaseChannelMessageWithHeadItem item;

    @Override
    public boolean onLongClick(View v) {
        ChannelUserInfo info = new ChannelUserInfo();
        info.topSid = senderInfo.topSid;
        info.subSid = senderInfo.sid;
        info.userId = senderInfo.uid;
        info.name = senderInfo.nickname;
        info.logo = senderInfo.logoUrl;
        info.logoIndex = senderInfo.logoIndex;
        info.setRole(senderInfo.role);
        if (item.callback != null) {
            item.callback.onLongClickChatSenderNick(info);
        }
        // Returns true even with no callback, so the long press is always consumed and no normal
        // click follows it.
        return true;
    }
}
