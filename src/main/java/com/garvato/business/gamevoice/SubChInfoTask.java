/*
 * Applies a sub-channel info event to the current channel. It records the channel's mode and type,
 * applies the event's entries to the current channel and sub list, and rebuilds the mobile channel
 * model. If a typed channel's mode changed, it reports the mode-change result and success and
 * requests the online members again; otherwise it updates the mic state. Either way, it finally
 * dispatches the updated mobile channel to IGameVoiceClient listeners.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelInfoUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfoUtils;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.bratevik.outlet.SessEvent;

class SubChInfoTask implements Runnable {
    final GameVoiceCoreImpl.GameVoiceHandler handler;
    final SessEvent.ETGetSubChInfoKeyVal subChInfo;

    SubChInfoTask(GameVoiceCoreImpl.GameVoiceHandler handler, SessEvent.ETGetSubChInfoKeyVal subChInfo) {
        this.handler = handler;
        this.subChInfo = subChInfo;
    }

    @Override
    public void run() {
        ChannelInfo.ChannelMode channelMode = handler.core.currentChannelInfo.channelMode; // 记录旧模式
        // Both values are read before applyChannelUpdates so they can be compared with the fields
        // after the update.
        ChannelInfo.ChannelType channelType = handler.core.currentChannelInfo.channelType;

        ChannelInfoUtils.applyChannelUpdates(subChInfo.chInfos, handler.core.currentChannelInfo, handler.core.getChannelSubList());
        MobileChannelInfoUtils.parseMobileChannelInfo(handler.core.currentChannelInfo, handler.core.getChannelSubList(), handler.core.currentMobileChannel);
        MLog.info("GameVoiceCoreImpl", "onSubChInfo updateMobileChannelInfo");
        // For example, a change from one mode to another takes this branch only if the prior type
        // was not NULL_TYPE; the same change on a NULL_TYPE channel goes to updateMicState
        // instead.
        if (channelType != ChannelInfo.ChannelType.NULL_TYPE && channelMode != handler.core.currentChannelInfo.channelMode) {
            //切换成功
            GameVoiceCoreImpl.callChangeModeResult(handler.core, handler.core.currentMobileChannel.speakModal);
            CoreManager.getCore(ICoreDispatcher.class).dispatch(
                    IGameVoiceClient.class,
                    "onChangeMobileChannelModeSuccess",
                    handler.core.currentMobileChannel.speakModal,
                    Boolean.valueOf(false)
            );
            // Online members are requested again after the switch, keyed by the top sid.
            handler.core.requestChannelOnline(handler.core.currentChannelInfo.topSid);
        } else {
            handler.core.updateMicState();
        }
        // Dispatched on both branches, after that branch's own calls.
        CoreManager.getCore(ICoreDispatcher.class).dispatch(
                IGameVoiceClient.class,
                "updateMobileChannelInfo",
                handler.core.currentMobileChannel
        );
    }
}
