/*
 * Final step of the join-channel invite flow. It holds the recipients and channel captured at
 * request time and, once ChannelInviteManager has built the message, sends it to users first, then
 * to groups, with that channel's top and sub ids.
 */
package com.garvato.business.channel;

import com.yy.mobile.util.FP;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请消息最终分发的回调类
 */
class InviteDispatchCallback implements ChannelInviteManager.MessageCallback{
    final ChannelInviteManager manager;
    final List uids;
    final MobileChannelInfo channelInfo;
    final HashMap groupIds;

    InviteDispatchCallback(ChannelInviteManager manager,List u, MobileChannelInfo c, HashMap g) {
        this.manager = manager;
        uids = u;
        channelInfo = c;
        groupIds = g;
    }

    @Override
    public void onMessage(String message) {
        // Either target set may be empty; each branch is skipped on its own.
        if(!FP.empty(uids)) {
            manager.sendInvite2User(message, uids, channelInfo.getTopSid(), channelInfo.getSubSid());
        }

        if(!FP.empty(groupIds)) {
            manager.sendInvite2Group(message, groupIds, channelInfo.getTopSid(), channelInfo.getSubSid());
        }
    }
}
