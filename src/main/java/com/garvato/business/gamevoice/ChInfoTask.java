/*
 * Rebuilds the core's channel list from a channel-info key/value event. It clears the cached
 * sub-channel infos, applies the event's entries to the top and sub channels, updates the current
 * channel from the resulting list and sorts it. It then derives the mobile channel model from that
 * list. When a current channel exists, it dispatches the updated mobile channel and requests the
 * top channel's online members. The raw event is passed on to ChannelInfoCore in every case.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelInfoUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfoUtils;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.bratevik.outlet.SessEvent;

import java.util.List;

class ChInfoTask implements Runnable {
    final GameVoiceCoreImpl.GameVoiceHandler handler;
    final SessEvent.ETGetChInfoKeyVal chInfo;

    ChInfoTask(GameVoiceCoreImpl.GameVoiceHandler handler, SessEvent.ETGetChInfoKeyVal chInfo) {
        this.handler = handler;
        this.chInfo = chInfo;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared first, so no entries from an earlier event remain while this event is applied.
        handler.core.subChannelInfos.clear();
        // Top-channel entries are applied before sub-channel entries; the current channel is
        // updated from the edited list only after both.
        ChannelInfoUtils.editTopChannels(chInfo.chInfos, handler.core.getCurrentChannelInfo(), handler.core.getChannelSubList());
        ChannelInfoUtils.editSubChannels(chInfo.chInfos, handler.core.getCurrentChannelInfo(), handler.core.getChannelSubList());
        List<ChannelInfo> channelList = handler.core.getChannelSubList();
        ChannelInfo channelInfo = handler.core.getCurrentChannelInfo();
        ChannelInfoUtils.editThisChannelInfo(channelList, channelInfo);
        ChannelInfoUtils.sortChannelsSafely(handler.core.getChannelSubList());
        long endTime = System.currentTimeMillis();
        // The logged time covers only the editing and sorting above; the mobile parse below is not
        // included.
        MLog.info("GameVoiceCoreImpl", "parse channel info, cost time " + (endTime - startTime) + "ms");

        // The mobile model is parsed into currentMobileChannel even when channelInfo is null; only
        // the dispatch and the online request depend on the null check.
        MobileChannelInfoUtils.parseMobileChannelInfo(channelInfo, handler.core.getChannelSubList(), handler.core.currentMobileChannel);
        if (channelInfo != null) {
            CoreManager.getCore(ICoreDispatcher.class).dispatch(
                    IGameVoiceClient.class,
                    "updateMobileChannelInfo",
                    handler.core.currentMobileChannel
            );
            //获取在线成员
            handler.core.requestChannelOnline(handler.core.currentChannelInfo.topSid);
        }
        // 通知ChannelInfoCore信息更新
        CoreManager.getCore(ChannelInfoCore.class).updateChannelInfo(chInfo);
    }
}
