package com.garvato.business.channel.live;

import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;

import io.reactivex.l;

import java.util.List;

/**
 * Remote live endpoints; getLiveStreamUrl sends a stop-living request despite its name.
 */
public interface LiveApi{
	/**
	 * 结束直播
	 */
	l<String> getLiveStreamUrl();

	/**
	 * 查询是否正在直播
	 */
	l<IsInLivingInfo> getLivingInfo();

	/**
	 * 开始直播
	 */
	l<StartLiveInfo> startLive(String title, String tag, String tagColor);

	/**
	 * 发送心跳
	 */
	l<Object> sendHeartBeat(long sid);

	/**
	 * 获取直播标签
	 */
	l<List<StartLiveTagInfo>> queryLiveTags();

	/**
	 * 是否允许直播
	 */
	l<Boolean> canLive();
}
