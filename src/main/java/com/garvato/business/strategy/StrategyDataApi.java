/*
 * Deprecated aggregate data interface that merges the chat room, config, account event, team game,
 * top tag, channel and moment APIs and the moment client into one type. It adds host,
 * config-by-key and splash lookups, each returning an Rx Maybe.
 */
package com.garvato.business.strategy;

import com.garvato.business.account.AccountEventListener;
import com.garvato.business.account.TopTagApi;
import com.garvato.business.channel.ChannelMarker;
import com.garvato.business.chatroom.ChatRoomApi;
import com.garvato.business.config.ConfigMarker;
import com.garvato.business.gamevoice.api.ConfigResult;
import com.garvato.business.message2.IMomentClient;
import com.garvato.business.message2.MomentApi;
import com.garvato.business.piazzacore.TeamGameRepository;
import com.garvato.business.splash.SplashInfo;

import io.reactivex.Maybe;

@Deprecated
public interface StrategyDataApi extends ChatRoomApi, ConfigMarker, AccountEventListener, TeamGameRepository, TopTagApi, ChannelMarker,
        MomentApi, IMomentClient {


    Maybe<String[]> getHosts();

    /**
     * 获取App 配置
     */
    Maybe<ConfigResult> getConfig(String key);


    /**
     * 获取闪屏广告页
     */
    Maybe<SplashInfo> getSplashInfo();

}
