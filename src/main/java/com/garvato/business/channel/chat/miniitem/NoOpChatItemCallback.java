/*
 * Implements ChatClickListener with empty bodies for most of its methods, so the clicks they
 * receive do nothing.
 */
package com.garvato.business.channel.chat.miniitem;

import android.view.View;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelGameLinkMessage;

public class NoOpChatItemCallback implements ChatClickListener {
    @Override
    public void onClickMedal(String medal) {

    }

    @Override
    public void onClickText(String text) {
        throw null;
    }

    @Override
    public void onClickUserValuedTag(int clickPos) {

    }

    @Override
    public void onClickShareLinkItem(String shareLinkUrl) {

    }

    @Override
    public void onClickGameLinkItem(ChannelGameLinkMessage msg) {

    }

    @Override
    public void onClickChatSenderNick(ChannelUserInfo channelUserInfo) {

    }

    @Override
    public void onClickChannelNotice(View tvPlayNotice, String chShortName, String instructionUrl) {

    }

    @Override
    public void onClickLotteryItemUser(long uid) {

    }

    @Override
    public void onClickLotteryItemRecord(long uid) {

    }

    @Override
    public void onClickAddRecommondFriend(long uid) {

    }

    @Override
    public void onClickSendGiftItemUser(long uid) {

    }

    @Override
    public void onClickSystemItemUser(long uid) {

    }

    @Override
    public void onClickChannelInstructionItem() {

    }

    @Override
    public void onClickAuctionDetail(long uid) {

    }

    @Override
    public void onClickBroadCast(long topSid, long subSid) {
        throw null;
    }

    public void onClickInviteTipItem() {
    }

    @Override
    public void onClickImageMsg(String imageUrl) {
    }

    @Override
    public void onLongClickChatSenderNick(ChannelUserInfo user) {
    }

    public void onClickJoinPlatformLottery(long lotteryId, long topSid, long subSid) {
    }

    @Override
    public void onClickJump(String text) {
    }
}
