/*
 * Runs as the map step of the channel-switch query. It records the query time on the core, stores
 * the result as the core's cached channel switch info, and broadcasts that info to game-voice
 * clients. It then passes the data through unchanged.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.functions.Function;

class ChannelSwitchMapper implements Function<ChannelSwitchInfo, ChannelSwitchInfo> {
    final UserSwitchCoreImpl core;

    ChannelSwitchMapper(UserSwitchCoreImpl core) {
        this.core = core;
    }

    @Override
    public ChannelSwitchInfo apply(ChannelSwitchInfo data) throws Exception {
        MLog.info("UserSwitchCoreImpl", "queryChannelSwitch: %s", data);
        this.core.recordCurTime();
        this.core.channelSwitchInfo = data;
        CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "updateChannelSwitchInfo", this.core.channelSwitchInfo);
        return data;
    }
}
