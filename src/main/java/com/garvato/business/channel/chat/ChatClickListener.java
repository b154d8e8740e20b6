/*
 * Callback contract for clicks and long clicks on chat items. These cover sender nicknames,
 * notices, images, links, medals, tags, and user, lottery, gift, auction and broadcast entries.
 * Each method stands for one clickable element and receives whatever value or id the caller passes
 * for it.
 */
package com.garvato.business.channel.chat;

import android.view.View;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.message.ChannelGameLinkMessage;

public interface ChatClickListener {
    void onClickChannelInstructionItem();

    void onClickChannelNotice(View view, String str, String str2);

    void onClickChatSenderNick(ChannelUserInfo channelUserInfo);

    void onClickGameLinkItem(ChannelGameLinkMessage channelGameLinkMessage);

    void onClickImageMsg(String str);

    void onClickJump(String str);

    void onClickMedal(String str);

    void onClickShareLinkItem(String str);

    void onClickText(String str);

    void onClickUserValuedTag(int i);

    void onLongClickChatSenderNick(ChannelUserInfo channelUserInfo);

    void onClickAddRecommondFriend(long friendUid);

    void onClickSystemItemUser(long subSid);

    void onClickLotteryItemUser(long subSid);

    void onClickLotteryItemRecord(long subSid);

    void onClickSendGiftItemUser(long uid);

    void onClickAuctionDetail(long auctionId);

    void onClickBroadCast(long topSid, long subSid);
}
