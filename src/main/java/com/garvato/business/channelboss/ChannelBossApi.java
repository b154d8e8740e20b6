/*
 * Declares the channel-boss service: a locally held ChannelBoss value with a getter and setter, a
 * one-shot fetch and a config update for the current channel, and a stream of pushed ChannelBoss
 * updates.
 */
package com.garvato.business.channelboss;

import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreService;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public interface ChannelBossApi extends CoreService {

    void setChannelBoss(YypSyRoomplay.ChannelBoss channelBoss);

    YypSyRoomplay.ChannelBoss getChannelBoss();

    /**
     * get{@link YypSyRoomplay.ChannelBoss}
     */
    Maybe<YypSyRoomplay.ChannelBoss> requestChannelBoss();

    /**
     * 配置频道富抱金额
     */
    Maybe<PbResponse> setChannelBossConfig(long amount, int expireTime);

    Flowable<YypSyRoomplay.ChannelBoss> observeChannelBoss();

}
