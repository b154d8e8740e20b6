/*
 * Declares the live-broadcast service. Remote calls returning Maybe cover start, stop, status,
 * tags, permission and heartbeat, alongside setters and getters for local living state and calls
 * that start and stop heartbeats for a channel.
 */
package com.garvato.business.channel.live;

import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

public interface LiveCore extends CoreService {

    Maybe<String> stopLive();

    boolean isLiving();

    IsInLivingInfo getLivingInfo();

    Maybe<IsInLivingInfo> queryLivingInfoAsync();

    Maybe<StartLiveInfo> startLive(String title, String tag, String tagColor);

    void notifyLiveStarted(long subSid, long topSid, String title, String streamUrl, int spareStreamId);

    void setLivingInfo(IsInLivingInfo info);

    void setLiving(boolean isLiving);

    /**
     * Sends a single heartbeat; HeartBeatSender calls it for each incoming value.
     */
    Maybe<Object> sendHeartBeat(long subSid);

    void startHeartBeat(long subSid);

    void stopHeartBeat();

    void setLiveStatus(boolean streaming);

	/**
	 * 获取直播标签
	 */
	Maybe<List<StartLiveTagInfo>> queryLiveTags();

    /**
     * 是否允许直播
     */
    Maybe<Boolean> canLive();
}
